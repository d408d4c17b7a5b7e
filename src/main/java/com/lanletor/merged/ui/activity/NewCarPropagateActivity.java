package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.bean.GoodCarListBean;
import com.lanletor.merged.ui.adapter.NewCarPropagateLandAdapter;
import com.lanletor.merged.ui.adapter.NewCarPropagatePortraitAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新车专场 (HomeFragment2's centre banner): the new cars in a vertical list (the first three) and a
 * two-column grid (the next two), like BMPropagateActivity. Tapping a car opens its details.
 */
public class NewCarPropagateActivity extends BaseActivity implements View.OnClickListener,
        NewCarPropagateLandAdapter.OnItemClickListener, NewCarPropagatePortraitAdapter.OnItemClickListener {

    private NewCarPropagatePortraitAdapter portraitAdapter;
    private NewCarPropagateLandAdapter landAdapter;
    private List<GoodCarBean> mData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bm_propagate;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("新车专场");
        findViewById(R.id.iv_back).setOnClickListener(this);

        portraitAdapter = new NewCarPropagatePortraitAdapter(this);
        portraitAdapter.setOnItemClickListener(this);
        RecyclerView recyclerViewPortrait = (RecyclerView) findViewById(R.id.recycler_view_portrait);
        recyclerViewPortrait.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewPortrait.setAdapter(portraitAdapter);

        landAdapter = new NewCarPropagateLandAdapter(this);
        landAdapter.setOnItemClickListener(this);
        RecyclerView recyclerViewLand = (RecyclerView) findViewById(R.id.recycler_view_land);
        recyclerViewLand.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerViewLand.setAdapter(landAdapter);

        getData();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void getData() {
        Api.getApiService().getGoodCarList(1, 10, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodCarListBean>>(this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodCarListBean> carBaseBean) {
                        if (carBaseBean.success() && carBaseBean.getData() != null
                                && carBaseBean.getData().getCarList() != null) {
                            setData(carBaseBean.getData().getCarList());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /** The first three cars go to the list, the fourth and fifth to the grid. */
    private void setData(List<GoodCarBean> list) {
        mData = list;
        portraitAdapter.setData(list.subList(0, Math.min(3, list.size())));
        portraitAdapter.notifyDataSetChanged();
        if (list.size() > 3) {
            landAdapter.setData(list.subList(3, Math.min(5, list.size())));
            landAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPorClick(int position) {
        openDetails(mData.get(position));
    }

    @Override
    public void onLandClick(int position) {
        // The grid starts at the fourth car.
        openDetails(mData.get(position + 3));
    }

    private void openDetails(GoodCarBean bean) {
        Intent intent = new Intent(this, GoodCarDetailsActivity.class);
        intent.putExtra("id", bean.getCarId());
        intent.putExtra("sourceString", "首页-新车专场点击进入");
        startActivity(intent);
    }
}
