/*
 * Shows two tabbed pages of received items, each a fragment, in a ViewPager linked to a TabLayout.
 * Selecting a page logs a Umeng click event for it and closes the timing window of the page being
 * left. endTime is set, uMPointTime passes startTime and endTime to that page's fragment, and
 * startTime is reset for the new page. currentTag records which page owns the current window, and
 * it changes only after the report so the time is credited to the page that was left.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.fragment.GoodMasterReceiveCommentFragment;
import com.lanletor.merged.ui.fragment.GoodMasterReceiveNewFragment;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodMasterManagerActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.vp)
    ViewPager vp;
    
    /**
     * Tab labels; each index lines up with the fragment list and with getPageTitle.
     */
    private String[] title = {"收到的评价", "收到的留言"};
    private OrderPagerAdapter mPagerAdapter;
    /**
     * Index of the page whose time is being measured; it starts at 0, the first page.
     */
    private int currentTag;
    private GoodMasterReceiveCommentFragment receiveCommentFragment;
    private GoodMasterReceiveNewFragment receiveNewFragment;
    
    @Override
    public void initPresenter() {
        
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }
    
    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_good_master_manager));
        tab.addTab(tab.newTab().setText(title[0]));
        tab.addTab(tab.newTab().setText(title[1]));
        List<Fragment> mFragments = new ArrayList<>();
    
        receiveCommentFragment = new GoodMasterReceiveCommentFragment();
        mFragments.add(receiveCommentFragment);
       
        receiveNewFragment = new GoodMasterReceiveNewFragment();
        mFragments.add(receiveNewFragment);
        mPagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), mFragments);
        // Linking the TabLayout to the ViewPager makes tab taps switch pages and page swipes move
        // the tab indicator.
        vp.setAdapter(mPagerAdapter);
        tab.setupWithViewPager(vp);
        tab.setTabMode(TabLayout.MODE_FIXED);
        vp.addOnPageChangeListener(this);
    }
    
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }
    
    @Override
    public void onPageScrolled(int i, float v, int i1) {
    
    }
    
    @Override
    public void onPageSelected(int position) {
        // Only positions 0 and 1 exist, and each has its own event name.
        if (position==0){
            MobclickAgent.onEvent(this, "click-personal-center-good-master-management-evaluation-received");
        }
        if (position==1){
            MobclickAgent.onEvent(this, "click-personal-center-good-master-management-messages-received");
        }
    
         endTime = System.currentTimeMillis();
         uMPointTime();
         currentTag = position;
         
    }
    
    @Override
    public void onPageScrollStateChanged(int i) {
    
    }
    
    /**
     * Serves the two fragments in the order given. Titles come from the outer title array, so the
     * two lists must stay the same length.
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        
        private List<Fragment> fragments;
        
        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }
        
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        
        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return fragments == null ? 0 : fragments.size();
        }
        
        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
    
    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        handlePointTime();
    }
    
    /**
     * 处理各自界面的友盟时间统计
     */
    private void handlePointTime() {
       
        // Any index other than 0 is reported to receiveNewFragment.
        if (currentTag==0){
            receiveCommentFragment.uMPointTime(startTime,endTime);
        }else{
            receiveNewFragment.uMPointTime(startTime,endTime);
        }
        
        // Restarting the clock here means the next page's time is counted from this switch.
        startTime = System.currentTimeMillis();
    }
    
}
