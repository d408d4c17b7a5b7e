/*
 * Shows six category pages in a scrollable tab strip above a swipeable pager, and builds them only
 * after the masters list request is answered. initView starts the request, and either callback
 * calls inintFragment. inintFragment adds the tabs, creates the six page fragments and connects
 * the pager adapter, the pager and the tab strip. The first two pages get the fetched list, or
 * null after an error. The tab and vp fields are filled in by the binding class in this package.
 */
package com.lanletor.merged.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lanletor.merged.R;
import com.lanletor.merged.api.carapi.GoodMasterApi;
import com.lanletor.merged.base.GoodCarBaseBean;
import com.lanletor.merged.bean.GoodMasterBean;
import com.lanletor.merged.ui.activity.ConversationListActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodMasterFragment extends BaseFragment {

    private MasterPagerAdapter mAdapter;
    TabLayout tab;
    ViewPager vp;
    /**
     * Tab titles indexed by page position; getPageTitle reads the same array, so it must have at
     * least as many entries as the fragments list.
     */
    private String[] title = {"故障咨询", "买车卖车", "保养护理", "用车咨询", "配件咨询", "车辆改装"};

    @Override
    protected void initView() {
        // The first two categories are handed the masters list, so the pages are built once it is
        // answered (without it on an error).
        GoodMasterApi.getApiService().getGoodMasterList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<GoodCarBaseBean<List<GoodMasterBean>>>(getActivity(), true) {
                    @Override
                    protected void _onNext(GoodCarBaseBean<List<GoodMasterBean>> bean) {
                        // The data is passed on without a success check; both list pages show
                        // nothing when handed a null or empty list.
                        inintFragment(bean.getData());
                    }

                    @Override
                    protected void _onError(String message) {
                        inintFragment(null);
                    }
                });
    }

    /**
     * Each call appends six tabs without clearing the strip first.
     */
    private void inintFragment(List<GoodMasterBean> masters) {
        tab.addTab(tab.newTab().setText(title[0]));
        tab.addTab(tab.newTab().setText(title[1]));
        tab.addTab(tab.newTab().setText(title[2]));
        tab.addTab(tab.newTab().setText(title[3]));
        tab.addTab(tab.newTab().setText(title[4]));
        tab.addTab(tab.newTab().setText(title[5]));

        List<Fragment> fragments = new ArrayList<>();
        // Only this page is given a type code, and it keeps masters whose fields contain "001";
        // the second page filters on "002" itself.
        fragments.add(new GoodMasterSelectFragment(masters, "001"));
        fragments.add(new GoodMasterSelectFragment2(masters));
        // This page takes no list because it requests the masters list on its own.
        fragments.add(new GoodMasterSelectFragment3());
        fragments.add(new GoodMasterSelectFragment4());
        fragments.add(new GoodMasterSelectFragment5());
        fragments.add(new GoodMasterSelectFragment6());

        // Uses this fragment's child fragment manager, so the pages belong to this fragment rather
        // than to the activity.
        mAdapter = new MasterPagerAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(mAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter, so the visible labels come from
        // getPageTitle rather than from the tabs added above.
        tab.setupWithViewPager(vp);
        // 设置 TabLayout 样式
        tab.setTabGravity(TabLayout.GRAVITY_FILL);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Selects position 0 explicitly so the strip and the pager start on the first page.
        tab.getTabAt(0).select();
    }

    /**
     * Called through the binding's debounced listener on the message-list icon; any other view id
     * falls through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_message_list:
                startActivity(ConversationListActivity.class);
                break;
        }
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_good_master;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * FragmentPagerAdapter keeps each page fragment it has created in the child manager and only
     * detaches its view when the page leaves the offscreen range.
     */
    class MasterPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MasterPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of throwing.
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Reads the outer fragment's title array, so position must stay below its length of
            // six.
            return title[position];
        }
    }

}
