/*
 * Shows the car pictures whose cfgType is "0002" in a grid, read from the GoodCarInfoBean passed
 * through newInstance's arguments. Tapping a cell opens PreviewCarImageActivity with the whole
 * filtered address list and the tapped position. The adapter is attached before any data, so the
 * grid stays empty when the bean is absent or has no pictures.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodCarInfoBean;
import com.lanletor.merged.ui.activity.PreviewCarImageActivity;
import com.lanletor.merged.ui.adapter.CarImageAdapter;
import com.lanletor.merged.view.MyGridView;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.ArrayList;

public class CarImage2Fragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    MyGridView gridView;
    private GoodCarInfoBean mData;
    private CarImageAdapter adapter;
    private ArrayList<String> list;

    public static CarImage2Fragment newInstance(GoodCarInfoBean data) {
        CarImage2Fragment fragment = new CarImage2Fragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_image;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mData = (GoodCarInfoBean) getArguments().getSerializable("data");
        adapter = new CarImageAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Only entries with cfgType "0002" are kept, in their original order, so grid positions
        // index straight into list.
        if (mData != null && mData.getCarPicture().size() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < mData.getCarPicture().size(); i++) {
                if ("0002".equals(mData.getCarPicture().get(i).getCfgType())) {
                    list.add(mData.getCarPicture().get(i).getPteAdr());
                }
            }
            // The adapter receives the same list instance that the click handler later sends, so
            // both see identical contents.
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The full list and the tapped index travel together, so the preview can start at the
        // tapped image and page through the rest. For example, tapping the third cell passes
        // position 2.
        if (list.size() != 0) {
            Intent intent = new Intent(getActivity(),PreviewCarImageActivity.class);
            intent.putStringArrayListExtra("images",list);
            intent.putExtra("position",position);
            startActivity(intent);

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
