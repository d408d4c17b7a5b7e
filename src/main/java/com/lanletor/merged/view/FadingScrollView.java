/*
 * Fades a supplied view in as this nested scroll view scrolls down, reaching full opacity once the
 * vertical offset passes a fade height. The fade height starts at 500 pixels and is replaced on
 * every measure pass by the measured height of an optional reference view. Each scroll change
 * computes an alpha factor, applies it to the faded view, and then forwards the vertical offset to
 * an optional listener. setFadingView has to be called before scrolling; until then the alpha step
 * throws internally and only a stack trace is printed.
 */
package com.lanletor.merged.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;

public class FadingScrollView extends NestedScrollView {
    private View fadingView;
    private int fadingHeight = 500;
    private View fadingHeightView;
    private OnScrollListener listener;
    private int oldY;

    public FadingScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FadingScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingScrollView(Context context) {
        super(context);
    }

    public void setFadingView(View fadingView) {
        this.fadingView = fadingView;
    }

    public void setFadingHeightView(View fadingHeightView) {
        this.fadingHeightView = fadingHeightView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(fadingHeightView != null){
            // Read after super.onMeasure, so the height comes from the current measure pass.
            fadingHeight = fadingHeightView.getMeasuredHeight();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Worked example with fadingHeight 500: t=20 gives 0/500=0, t=250 gives 0.5, and t=800
        // keeps 500 so the factor stays 1.
        int alphaHeight = fadingHeight;
        if (t <= fadingHeight) {
            // 滚动不超过30时完全透明
            if (t > 30) {
                alphaHeight = t;
            } else {
                alphaHeight = 0;
            }
        }
        updateActionBarAlpha((float) alphaHeight / fadingHeight);
        if (listener != null) {
            listener.onScroll(t);
        }
    }

    void updateActionBarAlpha(float factor) {
        try {
            // Any exception here, including the one for a missing fadingView, is printed and
            // swallowed, so the listener below is still notified.
            setActionBarAlpha(factor);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setActionBarAlpha(float alpha) throws Exception {

        if (fadingView == null) {
            throw new Exception("fadingView is null...");
        }
        //改变actionBar透明度
        fadingView.setAlpha(alpha);

    }

    public void setOnScrollChangeListener(OnScrollListener listener) {
        this.listener = listener;
    }

    public interface OnScrollListener {
        void onScroll(int y);
    }
}
