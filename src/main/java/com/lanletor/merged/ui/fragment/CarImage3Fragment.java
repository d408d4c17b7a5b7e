/*
 * Lists the car pictures tagged with cfgType "0003" in a grid, taking them from the
 * GoodCarInfoBean stored in the arguments by newInstance. A tap sends the filtered address list
 * and the tapped index to PreviewCarImageActivity. With no bean or no pictures, the adapter stays
 * empty and list stays null.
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

public class CarImage3Fragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    MyGridView gridView;
    private GoodCarInfoBean mData;
    private CarImageAdapter adapter;
    private ArrayList<String> list;

    public static CarImage3Fragment newInstance(GoodCarInfoBean data) {
        CarImage3Fragment fragment = new CarImage3Fragment();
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
        // Filtering keeps the original order, so an address's index in list equals its grid
        // position. For example, if the pictures have types 0001, 0003, 0003, the grid shows the
        // last two as positions 0 and 1.
        if (mData != null && mData.getCarPicture().size() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < mData.getCarPicture().size(); i++) {
                if ("0003".equals(mData.getCarPicture().get(i).getCfgType())) {
                    list.add(mData.getCarPicture().get(i).getPteAdr());
                }
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The preview gets every filtered address plus the tapped index, so it can open on that
        // image and page through the others.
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
