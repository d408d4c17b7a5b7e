/*
 * Shows a paged list of merchants, filtered by a service code picked from a title drop-down and by
 * a city picked from a two-level province and city picker. Every change ends in getMerchantList,
 * which builds the request map for the presenter. returnMerchantListResult passes each page to
 * setDatas, which appends it to tempDatas (or replaces tempDatas when footer is true) and advances
 * pageNum. Drop-down choices arrive as messages on mHandler, and province data is fetched through
 * the presenter until one reply arrives, then kept.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarAppInfoBean;
import com.lanletor.merged.bean.GridSelectBean;
import com.lanletor.merged.bean.MerchantDetailBean;
import com.lanletor.merged.bean.MerchantListBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.adapter.MerchantListAdapter;
import com.lanletor.merged.ui.contact.MerchantListContact;
import com.lanletor.merged.ui.model.MerchantListModel;
import com.lanletor.merged.ui.presenter.MerchantListPresenter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.ToastUtils;
import com.lanletor.merged.view.OrderStatePopupwindow;
import com.jaydenxiao.common.base.BaseActivity;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantListActivity extends BaseActivity<MerchantListPresenter, MerchantListModel> implements MerchantListContact.View {
    /**
     * These views are assigned by MerchantListActivity_ViewBinding and nulled again by its unbind.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;
    ImageView iv_right;
    ImageView iv_title;
    XRecyclerView mRecyclerView;

    private CarAppInfoBean appInfoBean;
    private String[] titles, titlesCode;
    private String longitude, latitude;
    private List<GridSelectBean> serviceList = new ArrayList<>();
    /**
     * mDatas holds only the last page received, while tempDatas accumulates every page shown; it
     * is the list given to the adapter and the one item clicks index into.
     */
    private List<MerchantDetailBean> mDatas, tempDatas = new ArrayList<>();

    private MerchantListAdapter mAdapter;
    private OptionsPickerView pvOptions;
    /**
     * code is the service code sent with each request; it is replaced by the launching intent's
     * extra and later by the titlesCode entry picked in the drop-down.
     */
    private String currentCity,code = "-1";
    private String title;

    private ProvinceBean provinceBean;
    private OrderStatePopupwindow popupWindow;

    /**
     * Message what value that mHandler accepts from the drop-down popup, which receives mHandler
     * when it is constructed.
     */
    public static final int MERCHANT_LIST_RESULT = 97;
    private List<String> list;
    private ArrayList<ArrayList<String>> cityList = new ArrayList<ArrayList<String>>();
    /**
     * When true, the next non-empty reply replaces tempDatas instead of appending to it; refresh
     * and a city change set it, and load-more clears it.
     */
    private boolean footer = false;
    /**
     * Number of the next page to request; setDatas increments it only after a non-empty page
     * arrives.
     */
    private int pageNum = 1;
    private String pageSize = "15";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @Override
    public void initView() {
        // On API 23 and above this requests dark status bar icons suited to a light background.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        titlesCode = getResources().getStringArray(R.array.merchant_list_server_code);

        title = getIntent().getStringExtra("title");
        code = getIntent().getStringExtra("code");
        currentCity = getIntent().getStringExtra("currentCity");

        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageDrawable(mContext.getResources().getDrawable(R.drawable.merchant_location_icon));
        appInfoBean = SharedPreferencesUtil.getCarAppInfo(mContext);
        //-----------------获取经纬度
        longitude = (String) SharedPreferencesUtil.getData(mContext, "LONGITUDE", "121.628908");//上海
        // Coordinates are read once as strings from SharedPreferences, with fixed defaults, and
        // sent unchanged with every list request, so a stored change takes effect only when this
        // screen is opened again.
        latitude = (String) SharedPreferencesUtil.getData(mContext, "LATITUDE", "31.211164");

        tv_title.setText(title);
        tv_right.setText(currentCity);
        // titles must be loaded before getData builds the drop-down entries, which marks the entry
        // equal to the launch title as selected; drop-down positions are later used as indexes
        // into titlesCode.
        titles = mContext.getResources().getStringArray(R.array.loan_home_title);
        popupWindow = new OrderStatePopupwindow(mContext, mHandler, getData(title));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mAdapter = new MerchantListAdapter(mContext);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingListener(new xRecyclerViewListener());
        mAdapter.setOnItemClickListener(new MerchantdetailListener());
        // The first load runs with footer false and pageNum 1, so that page is appended to the
        // empty list and pageNum becomes 2.
        getMerchantList(code, currentCity, pageNum);
    }

    public void headerOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Returns the possibly changed city to the caller along with RESULT_OK.
                Intent intent = new Intent();
                intent.putExtra("currentCity", currentCity);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.title_Layout:
                popupWindow.showAsDropDown(tv_title);
                // The arrow switches to the up icon while the drop-down is open; titleRefreshData
                // switches it back.
                iv_title.setImageDrawable(getResources().getDrawable(R.drawable.merchant_order_up_icon));
                break;
            case R.id.tv_right:
                appInfoBean = SharedPreferencesUtil.getCarAppInfo(mContext);
                // Provinces are requested only while none has been received yet; after that the
                // kept provinceBean opens the picker directly.
                if (provinceBean == null) {
                    mPresenter.getProvinceInfo();
                } else {
                    showProvince(provinceBean);
                }
                break;
        }
    }

    /**
     * Built with the no-argument constructor, so it handles messages on the thread that creates
     * the activity; any other what value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == MERCHANT_LIST_RESULT) {
                String title = (String) msg.obj;
                int position = msg.arg1;
                titleRefreshData(title,position);
            }

        }
    };

    /**
     * position picks the matching code in titlesCode, so that array must follow the same order as
     * the drop-down titles. The list is emptied and redrawn at once, and then page 1 is requested;
     * since tempDatas is already empty, footer does not change how that reply is applied.
     */
    private void titleRefreshData(String title ,int position) {
        tv_title.setText(title);
        popupWindow.dismiss();
        iv_title.setImageDrawable(getResources().getDrawable(R.drawable.merchant_order_down_icon));
        code = titlesCode[position];
        pageNum = 1;
        if (tempDatas.size() != 0) {
            tempDatas.clear();
        }
        mAdapter.notifyDataSetChanged();
        getMerchantList(code, currentCity, pageNum);
    }

    /**
     * 获取省份
     *
     * @param bean
     */
    @Override
    public void returnProvinceInfoResult(CarBaseBean<ProvinceBean> bean) {
        // A successful reply with null data neither keeps nor shows anything; only a failed reply
        // shows the error toast.
        if (bean.success()) {
            if (bean.getData() != null) {
                provinceBean = bean.getData();
                // getCityList must run before showProvince, because the picker's second level
                // reads cityList, built in the same province order as getList.
                getCityList(provinceBean);
                showProvince(provinceBean);
            }
        } else {
            showShortToast(R.string.toast_service_error);
        }
    }

    /**
     * 获取门店列表
     *
     * @param bean
     */
    @Override
    public void returnMerchantListResult(CarBaseBean<MerchantListBean> bean) {
        if (bean.success()) {
            if (bean.getData() != null) {
                mDatas =bean.getData().getShopList();
                setDatas(mDatas);
            }
        }
        // Both indicators are stopped whatever the outcome, so a failed request does not leave a
        // refresh or load-more spinner running.
        loadingComplete();
    }

    @Override
    public void showLoading(String s) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String s) {

    }
    public void loadingComplete() {
        mRecyclerView.loadMoreComplete();
        mRecyclerView.refreshComplete();
    }

    private void getMerchantList(String code, String currentCity, int pageNum) {
        Map<String, String> map = new HashMap<>();

        map.put("city", currentCity);
        map.put("code", code);
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        // All map values are strings; for page 2 this puts "2".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", pageSize);

        mPresenter.getMerchantList(map);
    }

    class MerchantdetailListener implements MerchantListAdapter.OnItemClickListener {
        @Override
        public void onClick(int position) {
            // position indexes tempDatas, so this relies on the adapter showing rows in tempDatas
            // order; an item with an empty id does not open the details screen.
            if (!TextUtils.isEmpty(tempDatas.get(position).getId())) {
                Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                intent.putExtra("id", tempDatas.get(position).getId());
                startActivity(intent);

            }
        }
    }

    class xRecyclerViewListener implements XRecyclerView.LoadingListener {
        @Override
        public void onRefresh() {
            // Refresh restarts at page 1 and marks the reply to replace the accumulated list.
            footer = true;
            pageNum = 1;
            getMerchantList(code, currentCity, pageNum);
        }

        @Override
        public void onLoadMore() {
            // Load-more asks for the current pageNum, which setDatas has already moved past the
            // last page shown.
            footer = false;
            getMerchantList(code, currentCity, pageNum);
        }
    }

    /**
     * Example: with pageNum 2 and footer false, a 15-row reply is appended and pageNum becomes 3;
     * an empty reply shows a toast and leaves pageNum at 2, so the next load-more asks for page 2
     * again.
     */
    private void setDatas(List<MerchantDetailBean> list) {
        if(list.size() != 0){
            if (tempDatas.size() != 0 && footer) {
                tempDatas.clear();
            }
            pageNum +=1;
            tempDatas.addAll(list);
            mAdapter.setData(tempDatas);
            mAdapter.notifyDataSetChanged();

        }else {
            showShortToast("没有更多了");
        }
    }

    /**
     * Adds one entry per title to the serviceList field and returns that same field.
     */
    private List<GridSelectBean> getData(String title) {
        for (int i = 0; i < titles.length; i++) {
            GridSelectBean serviceBean = new GridSelectBean();
            serviceBean.setName(titles[i]);
            if (titles[i].equals(title)) {
                serviceBean.setSelected(true);
            } else {
                serviceBean.setSelected(false);
            }
            serviceList.add(serviceBean);
        }
        return serviceList;
    }

    private void showProvince(final ProvinceBean provinceBean) {

        // getList returns null when no provinces are loaded or there are none, and then only a
        // toast is shown and no picker is built.
        if (getList() == null || getList().size() == 0) {
            ToastUtils.show(mContext, "城市获取失败");
            return;
        }

        pvOptions = new OptionsPickerView.Builder(this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 picks the province and options2 a city within it; the city text
                        // gets the 市 suffix before it is shown and sent as the city filter.
                        String tx = provinceBean.getCityData().get(options1).getChildren().get(options2).getText() + "市";
                        tv_right.setText(tx);
                        currentCity = tx;

                        if (tempDatas.size() != 0) {
                            tempDatas.clear();
                        }
                        mAdapter.notifyDataSetChanged();
                        // A new city always restarts at page 1 and replaces the list.
                        footer = true;
                        pageNum = 1;
                        getMerchantList(code,currentCity,1);
                    }
                })
                .setTextColorCenter(getResources().getColor(R.color.text_default_color))
                .build();
        // The first level is the province names from getList; the second is cityList, one list of
        // city names per province, matched by index.
        pvOptions.setPicker(getList(), cityList);
        pvOptions.show();


    }

    private List<String> getList() {
        // list is rebuilt on every call, walking every province.
        list = new ArrayList<>();
        if (provinceBean == null || provinceBean.getCityData().size() == 0) {
            return null;
        }
        for (int i = 0; i < provinceBean.getCityData().size(); i++) {
            list.add(provinceBean.getCityData().get(i).getText());

        }
        return list;

    }

    /**
     * Appends one list of city names per province to cityList, in getCityData order.
     */
    private void getCityList(ProvinceBean bean) {
        for (int i = 0; i < bean.getCityData().size(); i++) {
            //城市名字
            ArrayList<String> cityDataList = new ArrayList<>();
            for (int j = 0; j < bean.getCityData().get(i).getChildren().size(); j++) {
                cityDataList.add(bean.getCityData().get(i).getChildren().get(j).getText());
            }

            cityList.add(cityDataList);
        }
    }
}
