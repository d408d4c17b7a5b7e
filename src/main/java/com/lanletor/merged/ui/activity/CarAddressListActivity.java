/*
 * Lists the stores for the car id passed in the carID extra, page by page, using the saved
 * longitude and latitude, and returns the tapped store as an activity result. Pull-to-refresh and
 * load-more both call getCarStoreAddress. setDatas merges each returned page into tempDatas, which
 * backs both the adapter and the click handler. The footer flag tells setDatas whether a page
 * replaces the list or is appended, and pageNum holds the next page to request.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarStoreAddressBean;
import com.lanletor.merged.bean.CarStoreAddressListBean;
import com.lanletor.merged.ui.adapter.CarAddressAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CarAddressListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Only the most recently returned page; tempDatas holds everything that is shown.
     */
    private List<CarStoreAddressBean> mData;
    /**
     * All loaded stores in display order; the adapter and MerchantdetailListener both read it.
     */
    private List<CarStoreAddressBean> tempDatas = new ArrayList<>();

    private CarAddressAdapter mAdapter;
    private String longitude;
    private String latitude;
    private String carId;

    /**
     * Next page to request; it starts at 1, and setDatas moves it forward after each non-empty
     * page.
     */
    private int pageNum = 1;

    // true while refreshing, so the next page replaces the old list
    private boolean footer = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_address;
    }

    @Override
    public void initPresenter() {
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_goodcar_address));

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mAdapter = new CarAddressAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(22);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());
        mAdapter.setOnItemClickListener(new MerchantdetailListener());

        // Saved location, with fixed fallback coordinates when none is stored; both are sent with
        // every request as strings.
        longitude = (String) SharedPreferencesUtil.getData(mContext, "LONGITUDE", "121.628908");
        latitude = (String) SharedPreferencesUtil.getData(mContext, "LATITUDE", "31.211164");

        carId = getIntent().getStringExtra("carID");
        // Without a car id no request is made and the list stays empty.
        if (!TextUtils.isEmpty(carId)) {
            getCarStoreAddress(carId, pageNum);
        }

    }

    /**
     * For example, the first load gets page 1 and pageNum goes from 1 to 2, and a load-more
     * appends page 2 and makes it 3. A refresh sets footer, so pageNum drops back to 1, the old
     * items are cleared and replaced by page 1, and pageNum ends at 2 again. An empty page only
     * shows the toast, apart from that reset to 1 on refresh.
     */
    private void setDatas(List<CarStoreAddressBean> list) {
        if (footer) pageNum = 1;
        if (list.size() != 0) {
            // Clearing only while refreshing keeps the earlier pages during a load-more.
            if (tempDatas.size() != 0 && footer) {
                tempDatas.clear();
            }
            pageNum++;
            tempDatas.addAll(list);
            mAdapter.setData(tempDatas);
            mAdapter.notifyDataSetChanged();
        } else {
            showShortToast("没有更多了");
        }
    }

    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    private void getCarStoreAddress(String carID, int pageNum) {
        // The page comes from the parameter, not the field, so onRefresh can ask for page 1 before
        // pageNum is reset.
        Api.getApiService().getCarMoreAddress(carID, latitude, longitude, String.valueOf(pageNum), "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<CarStoreAddressListBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<CarStoreAddressListBean> bean) {
                        // Stops both indicators before the result is checked, so they end even
                        // when the response is not a success.
                        loadingComplete();
                        if (bean.success() && bean.getData() != null) {
                            mData = bean.getData().getSteList();
                            setDatas(mData);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure, neither the list nor pageNum changes, so the next load-more
                        // asks for the same page again.
                        loadingComplete();
                        showShortToast(message);
                    }
                });
    }

    class xRecyclerViewListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            footer = true;
            // Restarts from the first page; setDatas resets pageNum once it arrives.
            getCarStoreAddress(carId, 1);
        }

        @Override
        public void onLoadMore() {
            // Cleared so that setDatas appends the next page instead of replacing the list.
            footer = false;
            getCarStoreAddress(carId, pageNum);
        }
    }

    /**
     * position indexes tempDatas, which is the list the adapter was given.
     */
    class MerchantdetailListener implements CarAddressAdapter.OnItemClickListener {

        @Override
        public void onClick(int position) {
            // Ignores taps while nothing has loaded.
            if (tempDatas.size() == 0) {
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("storeName", tempDatas.get(position).getSteName());
            intent.putExtra("storeID", tempDatas.get(position).getSteId());
            intent.putExtra("distance", tempDatas.get(position).getDistance());
            // The caller receives the store name, id and distance through RESULT_OK and these
            // extras.
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
