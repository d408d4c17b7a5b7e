/*
 * Lets the user pick a car brand, passes the choice to a model screen and relays that screen's
 * result back to the caller. getData loads a nested brand tree and an image base path, initDatas
 * flattens the tree into mDatas, and setData gives that one list to the adapter, the IndexBar and
 * the SuspensionDecoration so rows, index letters and headers stay aligned. The search button
 * narrows mDatas by name, and emptying the search box restores the full list. A tapped row opens
 * CarTypeActivity, and its OK result, with carName and carImagePath added, is returned before this
 * screen finishes.
 */
package com.lanletor.merged.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarBrandBean;
import com.lanletor.merged.bean.CarBrandListBean;
import com.lanletor.merged.ui.adapter.CarBrandAdapter;
import com.lanletor.merged.view.DividerItemDecoration;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择车品牌
 */
public class CarBrandActivity extends BaseActivity {

    private static final String TAG = "CarBrandActivity";

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;


    private SuspensionDecoration mDecoration;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;

    private CarBrandAdapter mAdapter;
    /**
     * The list on screen; adapter positions index into it, including after a search narrows it.
     */
    private List<CarBrandBean> mDatas;
    private LinearLayoutManager mManager;
    private List<CarBrandBean> searchDatas;


    //获取车品牌
    private List<List<CarBrandListBean.BrandTreeBean>> data;
    /**
     * Base path from the brand response; a row's image path is appended to it for carImagePath,
     * and it goes to the adapter with every list.
     */
    private String path;
    private String carName;
    private String carImagePath;
    private String flag = "";
    private String type;
    private static final int REQUEST_CODE = 18;


    @Override
    public int getLayoutId() {
        // Pans the window instead of resizing it when the search keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_car_brand;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //设置状态栏的颜色是白色的所以状态栏上的字体白色是看不到的所以需要设置状态栏字体的颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_car_brand));

        flag = getIntent().getStringExtra("flag");
        // type is only forwarded to CarTypeActivity; CarAssessActivity sends "0".
        type = getIntent().getStringExtra("type");

        mManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mManager);
        mAdapter = new CarBrandAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CarBrandItemListener());

        // mDatas is still null here; the decoration gets the real list later through setData's
        // setmDatas call.
        mDecoration = new SuspensionDecoration(this, mDatas);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));


        getData();

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only an emptied box restores the full list; typing does not filter until the
                // search button is pressed, and nothing happens before brand data has loaded.
                if (editable.length() == 0) {
                    if (data == null || data.size() == 0) {

                    } else {
                        initDatas(data, path);
                    }
                }
            }
        });
    }

    private void getData() {
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // initDatas may touch the views.
        Api.getApiService().getCarBrand()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<CarBrandListBean>>(mContext, true) {

                    @Override
                    protected void _onNext(CarBaseBean<CarBrandListBean> carBaseBean) {
                        // Only a successful answer is used; _onError leaves the list as it was.
                        if (carBaseBean.success()) {
                            data = carBaseBean.getData().getBrandTree();
                            path = carBaseBean.getData().getPath();
                            initDatas(data, path);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void initDatas(List<List<CarBrandListBean.BrandTreeBean>> listList, String path) {
        // A new list on each call, so earlier search results are discarded; groups flatten in
        // order, e.g. [[A1, A2], [B1]] becomes A1, A2, B1, each copied as name, id and image path.
        mDatas = new ArrayList<>();

        for (int i = 0; i < listList.size(); i++) {
            for (int j = 0; j < listList.get(i).size(); j++) {
                CarBrandBean carBrandBean = new CarBrandBean();
                carBrandBean.setCarBrand(listList.get(i).get(j).getTypeName(), listList.get(i).get(j).getId(), listList.get(i).get(j).getImgPath());
                mDatas.add(carBrandBean);
            }
        }

        setData(mDatas, path);
    }

    private void setData(List<CarBrandBean> list, String path) {
        // The index bar reads the same list and scrolls through mManager, with mTvSideBarHint as
        // its pressed-state hint view.
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)
                .setNeedRealIndex(true)
                .setmLayoutManager(mManager)
                .setmSourceDatas(list)
                .invalidate();
        mAdapter.setDatas(list, path);
        mAdapter.notifyDataSetChanged();
        mDecoration.setmDatas(list);
    }

    @OnClick({R.id.iv_back, R.id.iv_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_search:
                if (data == null || data.size() == 0) {

                } else {
                    initDatas(data, path);
                    searchDatas = new ArrayList<>();
                    for (int i = 0; i < mDatas.size(); i++) {
                        // contains is a case-sensitive substring test; an empty query keeps every
                        // brand.
                        if (mDatas.get(i).getName().contains(et_search.getText().toString())) {
                            searchDatas.add(mDatas.get(i));
                        }
                    }
                    // Filtering narrows mDatas in place; each search starts from the full list
                    // rebuilt above.
                    mDatas.clear();
                    for (int j = 0; j < searchDatas.size(); j++) {
                        CarBrandBean searchCarBrandBean = new CarBrandBean();
                        searchCarBrandBean.setCarBrand(searchDatas.get(j).getName(),
                                searchDatas.get(j).getId(), searchDatas.get(j).getPath());
                        mDatas.add(searchCarBrandBean);
                    }
                    setData(mDatas, path);
                }
                break;
            default:
                break;

        }
    }


    class CarBrandItemListener implements CarBrandAdapter.OnItemClickListener {

        @Override
        public void onClick(int position) {
            if (mDatas.size() == 0) {

            } else {
                // position comes from the adapter, which holds this same mDatas, so it stays valid
                // for a filtered list.
                String typeId = mDatas.get(position).getId();
                carName = mDatas.get(position).getName();
                // A row with an empty id opens nothing.
                if (TextUtils.isEmpty(typeId)) {

                } else {
                    // Kept in fields because onActivityResult adds carName and carImagePath to the
                    // returned result later.
                    carImagePath = path + mDatas.get(position).getPath();
                    Intent intent = new Intent(mContext, CarTypeActivity.class);
                    intent.putExtra("id", typeId);
                    intent.putExtra("type", type);
                    intent.putExtra("carName", mDatas.get(position).getName());
                    startActivityForResult(intent, REQUEST_CODE);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String modelName = data.getStringExtra("modelName");
            // The model screen's extras are written back onto the same Intent unchanged; only
            // carName and carImagePath are new, and the caller reads modelName, modelId, date and
            // mileage from it.
            data.putExtra("modelName", modelName);
            data.putExtra("modelId", data.getStringExtra("modelId"));
            data.putExtra("date", data.getStringExtra("date"));
            data.putExtra("mileage", data.getStringExtra("mileage"));
            data.putExtra("carName", carName);
            data.putExtra("carImagePath", carImagePath);
            data.putExtra("typeName", data.getStringExtra("typeName"));
            data.putExtra("carInfo", data.getStringExtra("carInfo"));
            setResult(Activity.RESULT_OK, data);
            // Finishing after setResult delivers the result to the screen that opened this one; a
            // cancelled model screen leaves this list open.
            finish();
        }
    }

}
