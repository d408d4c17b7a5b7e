/*
 * Shows a two-column, page-by-page list of items, ten per page, from one of two endpoints chosen
 * by the isFromCar flag, and opens either a detail screen or a WeChat mini program when an item is
 * tapped. newInstance stores levelOneId and the flag as arguments; initView reads them, builds the
 * adapter and grid, and loads page 1. Load-more, onRefresh and refreshData all go through getData,
 * which replaces mData on page 1, appends on later pages, and steps pageNum back on error. mData
 * is shared by setData, the network callbacks and onClick, which indexes into it by tap position.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.bean.GoodCarListBean;
import com.lanletor.merged.bean.PurchaseBean;
import com.lanletor.merged.bean.PurchaseListBean;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.adapter.HotRecommendAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeHotSaleFragment extends BaseFragment implements HotRecommendAdapter.OnItemClickListener{


    XRecyclerView recyclerView;
    private HotRecommendAdapter adapter;
    /**
     * 1-based page sent to the server; reset to 1 by refresh and raised by load-more.
     */
    private int pageNum = 1;
    private String levelOneId;
    /**
     * Backing list for the adapter and for onClick lookups; null until a load succeeds or setData
     * supplies one.
     */
    private ArrayList<PurchaseBean> mData;
    /**
     * Chooses both the endpoint in getData and the tap action in onClick.
     */
    private boolean isFromCar;

    /**
     * Arguments survive fragment re-creation, so initView reads them from there rather than from
     * fields set here.
     */
    public static HomeHotSaleFragment newInstance(String levelOneId, boolean isCar) {
        HomeHotSaleFragment fragment = new HomeHotSaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("levelOneId", levelOneId);
        bundle.putBoolean("isFromCar", isCar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Before initView creates the adapter this only stores the list, and a successful page-1 load
     * in initView then replaces it.
     */
    public void setData(ArrayList<PurchaseBean> data) {
        this.mData = data;
        if(adapter != null) {
            adapter.setData(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home_hot_sale;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Without arguments levelOneId stays null and isFromCar false, so the product endpoint and
        // the mini-program tap action are used.
        if (getArguments() != null) {
            levelOneId = getArguments().getString("levelOneId");
            isFromCar = getArguments().getBoolean("isFromCar");
        }
        adapter = new HotRecommendAdapter(getContext());

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(22);//设置刷新样式
        recyclerView.setLoadingMoreProgressStyle(22);
        // With pull-to-refresh off, reloads reach getData through refreshData or the listener, and
        // loading more comes from scrolling.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerViewListener());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        // Starting at page 1 makes getData replace mData rather than append.
        pageNum = 1;
        getData();
    }

    @Override
    public void onClick(int number) {
        if (mData != null) {
            if (mData.get(number) != null) {
                if (isFromCar) {
                    if (!TextUtils.isEmpty(mData.get(number).getId()))
                    goBuyActivity(mData.get(number).getId(),"首页-热卖推荐点击进入",GoodCarDetailsActivity.class);
                } else {
                    if (!TextUtils.isEmpty(mData.get(number).getProgramDetail()))
                        openWXProgram(mData.get(number).getProgramDetail(), mData.get(number).getProgramId());
                }

            }

        }
    }

    class XRecyclerViewListener implements XRecyclerView.LoadingListener {

        @Override
        public void onRefresh() {
            pageNum = 1;
            getData();
        }

        @Override
        public void onLoadMore() {
            // The page advances only once something is loaded; with mData null or empty it
            // requests page 1 again, which replaces the list.
            if(mData!=null&& mData.size() !=0){
                pageNum++;
            }
            getData();
        }
    }

    /**
     * Called after every response, success or error, so neither spinner stays visible.
     */
    public void loadingComplete(){
        recyclerView.loadMoreComplete();
        recyclerView.refreshComplete();
    }


    public void refreshData(){
        pageNum=1;
        getData();
    }

    private void getData() {
        try {
            if(!isFromCar) {
            // Arguments are an empty first filter, levelOneId, the page number and a page size of
            // "10", all as strings.
            Api.getApiService().getProductList("", levelOneId, String.valueOf(pageNum), "10")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean<PurchaseListBean>>(this.getContext(), false) {

                        @Override
                        protected void _onNext(CarBaseBean<PurchaseListBean> carBaseBean) {
                            // A failed or empty-bodied response changes nothing in the list but
                            // still ends loading below.
                            if (carBaseBean.success() && carBaseBean.getData() != null&&carBaseBean.getData().getList()!=null) {
                                // Later pages append; an empty later page leaves the list as it is
                                // and shows a "no more" toast.
                                if (pageNum > 1) {
                                    if(carBaseBean.getData().getList().size() > 0) {
                                        mData.addAll(carBaseBean.getData().getList());
                                        adapter.setData(mData);
                                        adapter.notifyDataSetChanged();
                                    }else {
                                        showShortToast("没有更多了");
                                    }
                                } else {
                                    mData = (ArrayList<PurchaseBean>) carBaseBean.getData().getList();
                                    adapter.setData(mData);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            loadingComplete();
                        }

                        @Override
                        protected void _onError(String message) {
                            // Stepping back means the next load-more asks for the same page again,
                            // for example a failed page 3 leaves pageNum at 2, so the next scroll
                            // raises it to 3 once more.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            loadingComplete();
                        }
                    });
            }else{
                Api.getApiService().getGoodCarList(pageNum,10,"")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscriber<CarBaseBean<GoodCarListBean>>(getActivity(),false) {
                            @Override
                            protected void _onNext(CarBaseBean<GoodCarListBean> listCarBaseBean) {
                                // Car results are converted to PurchaseBean so one adapter and one
                                // click handler serve both modes.
                                if (listCarBaseBean.success()) {
                                    if (pageNum>1){
                                        if (listCarBaseBean.getData().getCarList().size()>0) {
                                            mData.addAll(handleNewCarData(listCarBaseBean.getData().getCarList()));
                                            adapter.setData(mData);
                                            adapter.notifyDataSetChanged();
                                        }else{
                                            showShortToast("没有更多了");
                                        }
                                    }else{
                                        // An empty first page makes handleNewCarData return null,
                                        // so mData becomes null and load-more then stays on page
                                        // 1.
                                        mData = handleNewCarData(listCarBaseBean.getData().getCarList());
                                        adapter.setData(mData);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                                loadingComplete();
                            }

                            @Override
                            protected void _onError(String message) {
                                if (pageNum > 1) {
                                    pageNum--;
                                }
                                loadingComplete();
                            }
                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies carId, carPreNew, carName and pteAddr into id, sellPrice, name and imgPath; program
     * fields stay unset, which fits because car-mode taps use only the id. Returns null, not an
     * empty list, for null or empty input.
     */
    private ArrayList<PurchaseBean> handleNewCarData(List<GoodCarBean> carList) {
        if (carList==null || carList.size()==0){
            return null;
        }
        ArrayList<PurchaseBean> purchases =new ArrayList<>();
        for (GoodCarBean goodCarBean:carList) {
            PurchaseBean purchase = new PurchaseBean();
            purchase.setId(goodCarBean.getCarId());
            purchase.setSellPrice(goodCarBean.getCarPreNew());
            purchase.setName(goodCarBean.getCarName());
            purchase.setImgPath(goodCarBean.getPteAddr());

            purchases.add(purchase);
        }
        return purchases;
    }

    /**
     * The target activity receives the item under "id" and where the tap came from under
     * "sourceString".
     */
    private void goBuyActivity(String productId, String sourceStr, Class<?> classz) {
        Intent intent=new Intent(getActivity(), classz);
        intent.putExtra("id",productId);
        intent.putExtra("sourceString",sourceStr);
        startActivity(intent);
    }

    /**
     * Builds the page path by appending the id as a query, for example "pages/detail" with id "42"
     * gives "pages/detail?id=42", and sends the launch request through the WeChat SDK.
     */
    private void openWXProgram(String programFirstUrl, String id) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 小程序原始id
        req.path = programFirstUrl+"?id="+id;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
    }

}
