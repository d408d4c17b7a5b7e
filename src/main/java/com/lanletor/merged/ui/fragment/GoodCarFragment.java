/*
 * Hosts four child tabs in a ViewPager, lets the user pick a city from a server-supplied province
 * list, and reports per-tab viewing time and tab selections to the children. fragmentList, titles
 * and the 0 to 3 cases in handleUMPointClick and handleUMPointTime must share one order, because
 * each maps a pager position to one child. startTime, endTime and currentPage are shared by
 * onPageSelected, the public uMPointTime and handleUMPointTime: each report credits the span to
 * the tab being left and then restarts startTime. Province data is fetched on the first tap of the
 * address view, kept in provinceBean and cityList, and reused by later taps.
 */
package com.lanletor.merged.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.ProvinceBean;
import com.lanletor.merged.ui.adapter.TabPagerAdapter;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.base.BaseHomeFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonwidget.StatusBarCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodCarFragment extends BaseHomeFragment {

    @BindView(R.id.good_car_tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.good_car_view_pager)
    ViewPager viewPager;
    @BindView(R.id.good_car_tv)
    TextView textView;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    private GoodCarNewCarFragment newCarFragment;           //新车fragment
    private GoodCarUsedCarFragment usedCarFragment;         //二手车fragment
    private DisinfectPurifyFragment disinfectPurifyFragment;//消毒净化
    private OptionsPickerView pvOptions;                    // 自定义控件--地址选择器
    private AutoServiceFragment autoServiceFragment;        //保养fragment
    private ProvinceBean provinceBean;
    /**
     * One title per child fragment, in the same order as fragmentList.
     */
    private String[] titles = new String[]{"新车", "二手车", "众信良品", "汽车服务",};     //viewPager标题
    /**
     * Second picker column: row i holds the city names of province i, in the same order as
     * getList.
     */
    private ArrayList<ArrayList<String>> cityList = new ArrayList<>();
    /**
     * Pager position whose viewing time is being measured; it changes only in onPageSelected,
     * after that tab's time has been reported.
     */
    private int currentPage;
    private long startTime, endTime;

    @Override
    protected void initView() {
        // Starts timing the first tab, which is selected below.
        startTime = System.currentTimeMillis();
        List<BaseFragment> fragmentList = new ArrayList<>();
        newCarFragment = new GoodCarNewCarFragment();
        fragmentList.add(newCarFragment);
        usedCarFragment = new GoodCarUsedCarFragment();
        fragmentList.add(usedCarFragment);
        disinfectPurifyFragment = new DisinfectPurifyFragment();
        fragmentList.add(disinfectPurifyFragment);
        autoServiceFragment = new AutoServiceFragment();
        fragmentList.add(autoServiceFragment);
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(), fragmentList, titles);

        viewPager.setAdapter(adapter);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                StatusBarCompat.getStatusBarHeight(getContext()));
        textView.setLayoutParams(layoutParams);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.getTabAt(0).select();
        // Matches the tab selected just above, so the first time report goes to position 0.
        currentPage = 0;
        // The listener is added after the initial selection, so selecting tab 0 above sends no
        // report.
        viewPager.addOnPageChangeListener(pageChangeListener);


    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Calls setAndroidNativeLightStatusBar with true each time this fragment is shown again
        // after being hidden.
        if (!hidden) {
            setAndroidNativeLightStatusBar(getActivity(), true);
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            endTime = System.currentTimeMillis();
            // The time goes to currentPage, still the tab being left, before it is updated: with a
            // start at 0 ms and a switch from tab 0 to tab 2 at 5000 ms, tab 0 gets (0, 5000),
            // startTime restarts at about 5000, and tab 2 gets its click event.
            handleUMPointTime(currentPage);
            currentPage = position;
            handleUMPointClick(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void handleUMPointClick(int position) {
        // Positions outside 0 to 3 send nothing.
        switch (position) {
            case 0:
                newCarFragment.uMPointClick();
                break;
            case 1:
                usedCarFragment.uMPointClick();
                break;
            case 2:
                disinfectPurifyFragment.uMPointClick();
                break;
            case 3:
                autoServiceFragment.uMPointClick();
                break;
        }
    }

    @OnClick({R.id.tv_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                // The first tap fetches provinces; a failed fetch leaves provinceBean null, so the
                // next tap tries again.
                if (provinceBean == null) {
                    getProvinceInfo();
                } else {
                    showProvince(provinceBean);
                }
                break;
        }
    }


    //展示省份地址信息
    private void showProvince(final ProvinceBean provinceBean) {

        // getList returns null when there are no provinces.
        if (getList() == null || getList().size() == 0) {
            showShortToast("城市获取失败");
        } else {
            pvOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {

                    // options1 picks the province and option2 the city within it; the city text
                    // plus the 市 suffix becomes the shown address and is handed to
                    // autoServiceFragment.
                    String address = provinceBean.getCityData().get(options1).getChildren().get(option2).getText() + "市";
                    tvAddress.setText(address);
                    if(autoServiceFragment!=null){
                        autoServiceFragment.setCurrentCity(address);
                    }
                }
            })
                    .setTextColorCenter(getResources().getColor(R.color.text_default_color))
                    .build();
            // getList supplies the first column and cityList the second, both indexed by province
            // in the same order.
            pvOptions.setPicker(getList(), cityList);
            pvOptions.show();
        }
    }


    //获得省机构名
    private List<String> getList() {
        List<String> list = new ArrayList<>();
        // Returns null rather than an empty list, which showProvince checks for.
        if (provinceBean == null || provinceBean.getCityData().size() == 0) {
            return null;
        }
        for (int i = 0; i < provinceBean.getCityData().size(); i++) {
            list.add(provinceBean.getCityData().get(i).getText());
        }
        return list;
    }

    public void setSelectFragment(int number) {
        viewPager.setCurrentItem(number);
    }

    //设置TabLayout的底部选中 0：新车 1：二手车 3：汽车服务
    public void setTabLayoutSelect(int index) {
        // Index 2 only selects its tab; indexes 0, 1 and 3 also mark their fragment as opened from
        // the home page before the selection.
        if (index == 0) {
            newCarFragment.setFromHomePage(true);
        } else if (index == 1) {
            usedCarFragment.setFromHomePage(true);
        } else if (index == 3) {
            autoServiceFragment.setFromHomePage(true);
        }
        tabLayout.getTabAt(index).select();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_good_car;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * These lifecycle overrides only call through to the base class.
     */
    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //将获取到的城市名称存入参数
    private void getCityList(ProvinceBean provinceBean) {

        // Appends one row per province to cityList; row i holds the city names of province i,
        // matching the order of getList.
        for (int i = 0; i < provinceBean.getCityData().size(); i++) {
            ArrayList<String> list = new ArrayList<>();
            for (int j = 0; j < provinceBean.getCityData().get(i).getChildren().size(); j++) {
                list.add(provinceBean.getCityData().get(i).getChildren().get(j).getText());
            }
            cityList.add(list);
        }
    }

    //获取城市列表服务
    public void getProvinceInfo() {
        Api.getApiService().getProvinceInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<ProvinceBean>>(getContext(), true) {
                    @Override
                    protected void _onNext(CarBaseBean<ProvinceBean> bean) {
                        // A success reply with null data does nothing; a failed reply shows the
                        // service error toast.
                        if (bean.success()) {
                            if (bean.getData() != null) {
                                provinceBean = bean.getData();
                                // cityList must be filled before showProvince, which passes it to
                                // the picker.
                                getCityList(provinceBean);
                                showProvince(provinceBean);
                            }
                        } else {
                            showShortToast(R.string.toast_service_error);
                        }
                    }

                    // Network errors are ignored; provinceBean stays null, so the next address tap
                    // retries.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    public void uMPointTime(long startTime, long endTime) {
        // Lets the host supply its own span for the current tab; handleUMPointTime then restarts
        // startTime at the current time.
        this.startTime = startTime;
        this.endTime = endTime;
        handleUMPointTime(currentPage);
    }

    private void handleUMPointTime(int currentPage) {
        switch (currentPage) {
            case 0:
                newCarFragment.uMPointTime(startTime, endTime);
                break;
            case 1:
                usedCarFragment.uMPointTime(startTime, endTime);
                break;
            case 2:
                disinfectPurifyFragment.uMPointTime(startTime, endTime);
                break;
            case 3:
                autoServiceFragment.uMPointTime(startTime, endTime);
                break;
        }
        // Restarts the clock so the next report covers only time after this one.
        startTime = System.currentTimeMillis();
    }
}
