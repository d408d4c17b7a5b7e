/*
 * Shows the user's collected cars in a ListView and opens a car's details when a row is tapped.
 * initView makes the status bar light on Android M and later, wires the adapter and item click
 * listener, then calls getData once. A successful reply replaces mData, which the adapter displays
 * and onItemClick indexes by position. Errors are ignored. uMPointTime reports a viewing duration
 * whose start and end are supplied by the caller.
 */
package com.lanletor.merged.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodCarBean;
import com.lanletor.merged.bean.MineCollectCarBean;
import com.lanletor.merged.ui.activity.GoodCarDetailsActivity;
import com.lanletor.merged.ui.adapter.GoodCarAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCollectCarFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Only ever 1 in this class, so getData always fetches the first page of 20.
     */
    private int page = 1;
    private GoodCarAdapter mAdapter;
    private List<GoodCarBean> mData;
    @BindView(R.id.default_layout)
    RelativeLayout default_layout;
    @BindView(R.id.tv_default)
    TextView tv_default;
    @BindView(R.id.listView)
    ListView listView;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine_collect_car;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Requests dark status-bar icons. The flag only exists from Android M, hence the version
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        mAdapter = new GoodCarAdapter(getActivity());
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);

        getData();
    }

    private void getData() {
        Api.getApiService().getCarCollectList(String.valueOf(page), "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MineCollectCarBean>>(getActivity(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<MineCollectCarBean> mineCollectCarBeanCarBaseBean) {
                        // The rows are replaced only on a successful reply that carries data.
                        // Other replies leave the list as it was.
                        if (mineCollectCarBeanCarBaseBean.isSuccess()) {
                            if (mineCollectCarBeanCarBaseBean != null && mineCollectCarBeanCarBaseBean.getData() != null) {
                                mData = mineCollectCarBeanCarBaseBean.getData().getCarQueryDtoList();
                                mAdapter.setData(mData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Logged for every reply that reaches _onNext, whether it succeeded or
                        // not.
                        MobclickAgent.onEvent(getContext(), "show-personal-center-collection-car-list");

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // mData stays null until the first successful reply, so earlier taps do nothing. The
        // position indexes straight into mData.
        if (mData != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("goods-id", mData.get(position).getCarId());
            MobclickAgent.onEventObject(getContext(), "click-personal-center-collection-car-list", map);
            Intent intent = new Intent(getActivity(), GoodCarDetailsActivity.class);
            intent.putExtra("id", mData.get(position).getCarId());
            intent.putExtra("sourceString", "个人中心-收藏夹进入");
            startActivity(intent);
        }

    }

    /**
     * Sends the gap from start to end, formatted by StringUtils.handleHMSTime, or "0" when end is
     * not after start. For example, start 1000 and end 4000 formats 3000.
     */
    public void uMPointTime(long start, long end) {
        Map<String, Object> map = new HashMap<>();
        String userId = UserUtils.getUMPointUserId(getContext());
        map.put("user-id", userId);
        String time = end > start ? StringUtils.handleHMSTime(end - start) : "0";
        map.put("time", time);
        MobclickAgent.onEventObject(getContext(), "show-time-personal-center-collection-car-list", map);
    }
}
