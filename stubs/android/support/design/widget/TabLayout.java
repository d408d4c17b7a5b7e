// Stand-in for the design library's TabLayout: a row of tabs (text or a custom view) with a line under the selected one, fixed or scrollable, that can follow a ViewPager both ways.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {
    public static final int MODE_SCROLLABLE = 0;
    public static final int MODE_FIXED = 1;
    public static final int GRAVITY_FILL = 0;

    private final List<Tab> mTabs = new ArrayList<>();
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    private final LinearLayout mStrip;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private ColorStateList mTextColors;
    private int mMode;
    private int mGravity = GRAVITY_FILL;
    private Tab mSelected;
    private ViewPager mViewPager;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            if (position < mTabs.size() && mTabs.get(position) != mSelected) {
                selectTab(mTabs.get(position));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        mStrip = new LinearLayout(context) {
            @Override
            protected void dispatchDraw(Canvas canvas) {
                super.dispatchDraw(canvas);
                if (mSelected != null) {
                    View tab = mSelected.mView;
                    canvas.drawRect(tab.getLeft(), getHeight() - mIndicatorHeight, tab.getRight(), getHeight(), mIndicatorPaint);
                }
            }
        };
        mStrip.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(mStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TypedArray accent = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        TypedArray a = CoordinatorLayout.styled(context, attrs, "tabIndicatorColor");
        mIndicatorPaint.setColor(a.getColor(0, accent.getColor(0, Color.BLACK)));
        a.recycle();
        accent.recycle();
        a = CoordinatorLayout.styled(context, attrs, "tabIndicatorHeight");
        mIndicatorHeight = a.getDimensionPixelSize(0, dp(2));
        a.recycle();
        a = CoordinatorLayout.styled(context, attrs, "tabTextColor");
        mTextColors = a.getColorStateList(0);
        a.recycle();
        a = CoordinatorLayout.styled(context, attrs, "tabSelectedTextColor");
        if (a.hasValue(0)) {
            int normal = mTextColors != null ? mTextColors.getDefaultColor() : Color.GRAY;
            mTextColors = new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{a.getColor(0, 0), normal});
        }
        a.recycle();
        a = CoordinatorLayout.styled(context, attrs, "tabMode");
        setTabMode(a.getInt(0, MODE_FIXED));
        a.recycle();
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        addTab(tab, mTabs.isEmpty());
    }

    private void addTab(Tab tab, boolean select) {
        // A tab made by another TabLayout is added here without complaint; the design library
        // throws for it.
        tab.mPosition = mTabs.size();
        mTabs.add(tab);
        mStrip.addView(tab.mView, tabParams());
        if (select) {
            selectTab(tab);
        }
    }

    public int getTabCount() {
        return mTabs.size();
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= mTabs.size() ? null : mTabs.get(index);
    }

    private void removeAllTabs() {
        mTabs.clear();
        mStrip.removeAllViews();
        mSelected = null;
    }

    public void setTabMode(int mode) {
        mMode = mode;
        applyMode();
    }

    public void setTabGravity(int gravity) {
        mGravity = gravity;
        applyMode();
    }

    /** Fixed tabs fill the width (shared equally with GRAVITY_FILL); scrollable ones keep their own width. */
    private void applyMode() {
        setFillViewport(mMode == MODE_FIXED);
        for (Tab tab : mTabs) {
            tab.mView.setLayoutParams(tabParams());
        }
    }

    private LinearLayout.LayoutParams tabParams() {
        boolean fill = mMode == MODE_FIXED && mGravity == GRAVITY_FILL;
        return new LinearLayout.LayoutParams(fill ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, fill ? 1 : 0);
    }

    /** Tabs from the pager's adapter titles; the selected tab and the current page follow each other. */
    public void setupWithViewPager(ViewPager viewPager) {
        // A null pager throws a NullPointerException here, while the design library treats null as
        // detaching; the page listener is also left on any previous pager, and later adapter
        // changes do not rebuild the tabs.
        if (viewPager != mViewPager) {
            viewPager.addOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        removeAllTabs();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(newTab().setText(adapter.getPageTitle(i)), false);
        }
        if (!mTabs.isEmpty()) {
            selectTab(mTabs.get(Math.min(viewPager.getCurrentItem(), mTabs.size() - 1)));
        }
    }

    void selectTab(Tab tab) {
        Tab old = mSelected;
        if (old == tab) {
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onTabReselected(tab);
            }
            return;
        }
        mSelected = tab;
        for (Tab t : mTabs) {
            t.mView.setSelected(t == tab);
        }
        mStrip.invalidate();
        smoothScrollTo(tab.mView.getLeft() + tab.mView.getWidth() / 2 - getWidth() / 2, 0);
        if (old != null) {
            for (int i = 0; i < mListeners.size(); i++) {
                mListeners.get(i).onTabUnselected(old);
            }
        }
        for (int i = 0; i < mListeners.size(); i++) {
            mListeners.get(i).onTabSelected(tab);
        }
        if (mViewPager != null && mViewPager.getCurrentItem() != tab.mPosition) {
            mViewPager.setCurrentItem(tab.mPosition);
        }
    }

    public static final class Tab {
        private final TabLayout mParent;
        final LinearLayout mView;
        private final TextView mTextView;
        private CharSequence mText;
        private View mCustomView;
        int mPosition = -1;

        Tab(TabLayout parent) {
            mParent = parent;
            Context context = parent.getContext();
            mView = new LinearLayout(context);
            mView.setGravity(Gravity.CENTER);
            mView.setMinimumHeight(parent.dp(48));
            mView.setPadding(parent.dp(12), 0, parent.dp(12), 0);
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
            mTextView = new TextView(context);
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setTextSize(14);
            if (parent.mTextColors != null) {
                mTextView.setTextColor(parent.mTextColors);
            }
            mView.addView(mTextView);
        }

        public Tab setText(CharSequence text) {
            mText = text;
            mTextView.setText(text);
            return this;
        }

        public CharSequence getText() {
            return mText;
        }

        public Tab setCustomView(View view) {
            mCustomView = view;
            mView.removeAllViews();
            // The custom view replaces the text view, so a later setText only changes the hidden
            // text view; the design library writes the text into a TextView with id
            // android.R.id.text1 inside the custom view.
            mView.addView(view != null ? view : mTextView);
            return this;
        }

        public View getCustomView() {
            return mCustomView;
        }

        public void select() {
            mParent.selectTab(this);
        }
    }
}
