/*
 * Shows a product list fetched once at start-up and lets the user open any shown product in a
 * WeChat mini program. initView sets up a vertical list and a two-column grid, then calls getData,
 * whose successful response reaches setData on the main thread. setData puts the first three items
 * in the vertical list and items at index 3 and 4 in the grid. Both adapters report taps back to
 * this activity, which finds the item in mPurchaseBean and launches the mini program with its path
 * and id. Two Umeng analytics events are sent: one when the list request returns, and one that
 * carries the time spent on the screen.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.PurchaseListBean;
import com.lanletor.merged.ui.adapter.BMPropagateLandAdapter;
import com.lanletor.merged.ui.adapter.BMPropagatePortraitAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as the tap listener for both adapters; initView registers this activity with each one.
 */
public class BMPropagateActivity extends BaseActivity implements BMPropagateLandAdapter.OnItemClickListener,
        BMPropagatePortraitAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more_goods)
    TextView tvMoreGoods;
    @BindView(R.id.recycler_view_portrait)
    RecyclerView recyclerViewPortrait;
    @BindView(R.id.recycler_view_land)
    RecyclerView recyclerViewLand;

    private BMPropagatePortraitAdapter portraitAdapter;
    private BMPropagateLandAdapter landAdapter;

    /**
     * Last applied response, which the tap handlers use to map a position back to its item; it
     * stays null until a response with a non-null list arrives.
     */
    private PurchaseListBean mPurchaseBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bm_propagate;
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
        // The light status bar flag exists only from API 23 on, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText("海博贝马专场");

        portraitAdapter = new BMPropagatePortraitAdapter(this);
        portraitAdapter.setOnItemClickListener(this);
        recyclerViewPortrait.setAdapter(portraitAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewPortrait.setLayoutManager(manager);

        landAdapter = new BMPropagateLandAdapter(this);
        landAdapter.setOnItemClickListener(this);
        recyclerViewLand.setAdapter(landAdapter);
        // Two columns, which fits the at most two items that setData puts in the grid.
        GridLayoutManager manager2 = new GridLayoutManager(this, 2);
        recyclerViewLand.setLayoutManager(manager2);

        getData();
    }

    private void getData() {
        // The request runs on the io scheduler and its callbacks on the main thread, because
        // setData updates views.
        Api.getApiService().getProductList("海博贝马", "", "1", "10")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<PurchaseListBean>>(this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<PurchaseListBean> carBaseBean) {
                        // Data is applied only when the call succeeded and both the payload and
                        // its list are non-null; in every other case the screen stays empty, but
                        // the show event is still logged.
                        if (carBaseBean.success() && carBaseBean.getData()!=null
                                && carBaseBean.getData().getList()!=null) {
                            setData(carBaseBean.getData());
                        }
                        uMPointShow();
                    }

                    // This handler does nothing on error, so no show event is logged for a failed
                    // load.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * With 3 or fewer items, all of them go to the vertical list and the more-goods label is
     * hidden. With more, items 0–2 go to the vertical list and items from index 3 up to, but not
     * including, index 5 go to the grid. For example, 4 items put item 3 alone in the grid, while
     * 8 items put items 3 and 4 there and show none of items 5–7.
     */
    public void setData(PurchaseListBean bean) {
        mPurchaseBean = bean;

        tvMoreGoods.setVisibility(View.VISIBLE);
        if (bean.getList() != null) {
            if (bean.getList().size() <= 3) {
                portraitAdapter.setData(bean.getList());
                portraitAdapter.notifyDataSetChanged();
                tvMoreGoods.setVisibility(View.GONE);
            } else {
                tvMoreGoods.setVisibility(View.VISIBLE);
                // subList returns a view backed by the response list, so both adapters read from
                // the same list that mPurchaseBean holds.
                portraitAdapter.setData(bean.getList().subList(0, 3));
                portraitAdapter.notifyDataSetChanged();
                if (bean.getList().size() > 5) {
                    landAdapter.setData(bean.getList().subList(3, 5));
                } else {
                    landAdapter.setData(bean.getList().subList(3, bean.getList().size()));
                }
                landAdapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Adds 3 to the grid position to get the index in the full list, because the grid starts at
     * list index 3; for example, grid position 1 opens list item 4.
     */
    @Override
    public void onLandClick(int position) {
        // Does nothing until data has arrived. The grid shows the full list from index 3 on.
        position += 3;
        if (mPurchaseBean != null && mPurchaseBean.getList() != null &&
                mPurchaseBean.getList().get(position) != null) {
            openWXProgram(mPurchaseBean.getList().get(position).getProgramDetail(),
                    mPurchaseBean.getList().get(position).getProgramId());
        }
    }

    /**
     * Needs no offset, because the vertical list holds items 0–2 of the same list in the same
     * order.
     */
    @Override
    public void onPorClick(int position) {
        if (mPurchaseBean != null && mPurchaseBean.getList() != null &&
                mPurchaseBean.getList().get(position) != null) {
            openWXProgram(mPurchaseBean.getList().get(position).getProgramDetail(),
                    mPurchaseBean.getList().get(position).getProgramId());
        }
    }

    /**
     * Builds a launch request for the release build of a mini program whose page path is the
     * item's detail path with its id appended as an id query parameter; for example, "pages/a"
     * with id "7" gives "pages/a?id=7". A new API object is created on each tap.
     */
    private void openWXProgram(String programDetai,String programId) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = programDetai+"?id="+programId;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        // sendReq hands the request to WeChat; its return value is not used here.
        api.sendReq(req);
    }

    private void uMPointShow() {
        MobclickAgent.onEvent(this, "show-home-beima-special");
    }

    /**
     * Reports the time on this screen together with the user id; endTime and startTime are
     * inherited from BaseActivity, and when endTime is not after startTime the time is sent as "0"
     * instead of a formatted value.
     */
    @Override
    protected void uMPointTime() {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long time = endTime - startTime;
        map.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time));
        MobclickAgent.onEventObject(this, "show-time-home-beima-special", map);
    }



}
