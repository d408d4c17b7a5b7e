/*
 * Builds a back button, a title and a tab strip over a ViewPager of fragments, and measures how
 * long each page stays selected. initView first asks the subclass for the title and, through
 * addTabs, for the pages. addTab keeps the pages in two parallel lists that are handed to the
 * pager only after they are filled. Each page change closes the interval of the page being left
 * and passes it, with that page's fragment, to pointTime before a new interval starts.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.adapter.TabPagerAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A title bar over tabs of fragments, on GoodMasterManagerActivity's layout. The subclass gives the
 * title and adds the tabs; the int extra "position" picks the tab shown first. The time on each
 * page goes to pointTime, where a subclass hands it to the fragment that reports it.
 */
public abstract class TabFragmentActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    /**
     * Titles and fragments share an index, so entry i of each list is tab i; both lists grow
     * together only through addTab.
     */
    private List<String> titles = new ArrayList<>();
    protected List<BaseFragment> mFragments = new ArrayList<>();
    /**
     * Index of the page whose viewing time is being measured; it moves only after that time has
     * been reported.
     */
    private int currentTag;

    protected abstract String getTitleText();

    /** Calls addTab once for each tab. */
    protected abstract void addTabs();

    protected void addTab(String title, BaseFragment fragment) {
        titles.add(title);
        mFragments.add(fragment);
    }

    /**
     * Does nothing by default, so a subclass that does not override it drops the timings.
     */
    protected void pointTime(BaseFragment fragment, long start, long end) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23, where it draws dark status icons over
        // the light title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The lists must be filled before the adapter below is built, since the adapter receives
        // them when it is constructed.
        addTabs();
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        ViewPager vp = (ViewPager) findViewById(R.id.vp);
        vp.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), mFragments, titles.toArray(new String[0])));
        // ViewPager clamps an out-of-range extra, e.g. position 7 with three tabs opens page 2, so
        // currentTag is read back from the pager rather than from the extra.
        vp.setCurrentItem(getIntent().getIntExtra("position", 0));
        currentTag = vp.getCurrentItem();
        tab.setupWithViewPager(vp);
        // More than four tabs scroll, e.g. five titles give MODE_SCROLLABLE, while four or fewer
        // share the width.
        tab.setTabMode(titles.size() > 4 ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
        // Registered after the first page is chosen, so opening on that tab does not count as a
        // page change.
        vp.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int position) {
        // Reporting comes before currentTag moves, so the interval is credited to the page being
        // left.
        endTime = System.currentTimeMillis();
        uMPointTime();
        currentTag = position;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        pointTime(mFragments.get(currentTag), startTime, endTime);
        // The next interval starts at the moment the last one was reported.
        startTime = System.currentTimeMillis();
    }
}
