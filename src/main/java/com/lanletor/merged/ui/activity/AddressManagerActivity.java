/*
 * Loads the address list from the API and shows it in a ListView, or shows an add-address panel
 * when the server returns no list. The two add buttons and the adapter's edit callback all open
 * SaveAddressActivity under one REQUEST_CODE, and a RESULT_OK return from it reloads the list.
 * When the activity is started with the isShouldReturnData extra set, tapping a row hands that
 * address back to the caller and closes the screen. mDatas is shared by the adapter, the edit
 * callback and the row click, so both callbacks depend on a load having finished. Analytics events
 * are sent for the add buttons, for each list response and for time spent on the page.
 */
package com.lanletor.merged.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MineAddressBean;
import com.lanletor.merged.ui.adapter.MineAddressManagerAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 地址管理
 */
public class AddressManagerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.list_layout)
    RelativeLayout list_layout;

    @BindView(R.id.add_layout)
    LinearLayout add_layout;

    /**
     * Shared by the add and edit launches, so onActivityResult cannot tell them apart and reloads
     * the list after either one.
     */
    private static final int REQUEST_CODE = 0x10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_address_manager;
    }


    private MineAddressManagerAdapter mAdapter;

    /**
     * Null until the first successful load that carries data. The edit callback and the row click
     * index into it by adapter position, so it must stay the same list that was last given to the
     * adapter.
     */
    private List<MineAddressBean> mDatas;

    /**
     * Read once from the launching intent in initView and defaults to false, so a plain launch
     * never returns a result.
     */
    private boolean isShouldReturnData; // 是否需要返回数据

    /**
     * Sent unchanged as the Source attribute of the list-display event; it is null if the caller
     * sent no such extra.
     */
    private String sourceString;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.mine_address_mannger));
        isShouldReturnData = getIntent().getBooleanExtra("isShouldReturnData", false);
        listView.setOnItemClickListener(this);
        mAdapter = new MineAddressManagerAdapter(mContext);
        mAdapter.setEditClickListener(editClickListener);
        listView.setAdapter(mAdapter);
        sourceString = getIntent().getStringExtra("sourceString");
        // This is the initial load; later reloads come only from onActivityResult.
        getMineAddressList();
    }

    @OnClick({R.id.iv_back, R.id.tv_addAddress, R.id.iv_addAddress2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both add controls log the same event and open SaveAddressActivity with no data
            // extra, which tells it apart from the edit path.
            case R.id.iv_addAddress2:
            case R.id.tv_addAddress:
                MobclickAgent.onEvent(AddressManagerActivity.this,"click-address-management");
                startActivityForResult(SaveAddressActivity.class, REQUEST_CODE);
                break;
        }
    }

    private void getMineAddressList() {
        // Fetches on the IO scheduler and delivers on the main thread, because _onNext changes
        // view visibility and the adapter.
        Api.getApiService().showAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<List<MineAddressBean>>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<List<MineAddressBean>> listBean) {
                        // A failed response leaves the views and mDatas as they were, but the
                        // display event below still fires.
                        if (listBean.success()) {
                            // Only a null list switches to the add panel. An empty list still
                            // shows the list layout, with no rows.
                            if (listBean.getData() == null) {
                                add_layout.setVisibility(View.VISIBLE);
                                list_layout.setVisibility(View.GONE);
                            } else {
                                // mDatas is replaced before the adapter gets the same list, so
                                // that positions in later clicks match the shown rows.
                                mDatas = listBean.getData();
                                add_layout.setVisibility(View.GONE);
                                list_layout.setVisibility(View.VISIBLE);
                                mAdapter.setData(mDatas);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                        // Fires after every response that reaches _onNext, whether it succeeded or
                        // not. Errors go to the empty _onError, so no event is sent then.
                        uMPointShow();

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when SaveAddressActivity reports RESULT_OK; a cancelled edit or add leaves
        // the list unchanged.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            getMineAddressList();
        }
    }

    /**
     * 编辑地址
     */
    MineAddressManagerAdapter.EditClickListener editClickListener = new MineAddressManagerAdapter.EditClickListener() {
        @Override
        public void setEditClick(int position) {
            // Passes the chosen address so the save screen edits it instead of creating a new one.
            // MineAddressBean is put into a Bundle as a Parcelable in onItemClick, so this cast
            // only selects the Parcelable overload of putExtra.
            Intent intent = new Intent(mContext, SaveAddressActivity.class);
            intent.putExtra("data", (Parcelable) mDatas.get(position));
            startActivityForResult(intent, REQUEST_CODE);
        }
    };

    /**
     * 选中地址返回
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Does nothing before the first load or when the caller asked for no result. Otherwise it
        // returns the tapped address under the key addressBean with RESULT_OK.
        if (mDatas != null && isShouldReturnData) {
            Intent intent = new Intent();
            MineAddressBean mineAddressBean = mDatas.get(position);
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("addressBean", mineAddressBean);
            intent.putExtras(mBundle);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

    }

    /***
     * U盟计算页面时间
     */
    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        Map<String,Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(AddressManagerActivity.this));
        // startTime and endTime come from the base class. For example, a start of 1000 and an end
        // of 4000 pass a difference of 3000 to handleHMSTime, while an end at or before the start
        // reports "0" instead of formatting zero or a negative value.
        long timeDiff = endTime - startTime;
        map.put("time",endTime <= startTime?"0":StringUtils.handleHMSTime(timeDiff));
        MobclickAgent.onEventObject(AddressManagerActivity.this, "show-time-address-management", map);
    }

    private void uMPointShow(){
        Map<String,Object> map = new HashMap<>();
        map.put("Source",sourceString);
        MobclickAgent.onEventObject(AddressManagerActivity.this, "show-address-management-add-an-address", map);

    }
}
