/*
 * Displays the car pictures with cfgType "0001" as a grid, using the GoodCarInfoBean that
 * newInstance placed in the arguments. Clicking a cell starts PreviewCarImageActivity with the
 * filtered addresses and the clicked position. The adapter and click listener are attached first,
 * so the grid is empty when the bean is missing or holds no pictures.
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

public class CarImageFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    MyGridView gridView;
    private GoodCarInfoBean mData;
    private CarImageAdapter adapter;
    private ArrayList<String> list;

    public static CarImageFragment newInstance(GoodCarInfoBean data) {
        CarImageFragment carImageFragment = new CarImageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        carImageFragment.setArguments(bundle);
        return carImageFragment;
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
        // getArguments() is non-null only when the fragment was made through newInstance, which
        // this line depends on.
        mData = (GoodCarInfoBean) getArguments().getSerializable("data");
        adapter = new CarImageAdapter(getActivity());
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        // Pictures of any other cfgType are dropped, and the kept addresses stay in their original
        // order. Grid position n therefore maps to list.get(n).
        if (mData != null && mData.getCarPicture().size() != 0) {
            list = new ArrayList<>();
            for (int i = 0; i < mData.getCarPicture().size(); i++) {
                if ("0001".equals(mData.getCarPicture().get(i).getCfgType())) {
                    list.add(mData.getCarPicture().get(i).getPteAdr());
                }
            }
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Passes the whole filtered list and the clicked index, so the preview opens at that
        // picture and can move through the rest. For example, clicking the first cell sends
        // position 0.
        if (list.size() != 0) {
            Intent intent = new Intent(getActivity(), PreviewCarImageActivity.class);
            intent.putStringArrayListExtra("images", list);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

}
