// Stand-in for indexlib's com.mcxtzhang.indexlib.IndexBar.widget.IndexBar: the letter bar beside an indexed list.
package com.mcxtzhang.indexlib.IndexBar.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> indexDatas = new ArrayList<>();
    private boolean needRealIndex;
    private TextView mPressedShowTextView;
    private LinearLayoutManager mLayoutManager;
    private List<? extends BaseIndexPinyinBean> mSourceDatas;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (char c = 'A'; c <= 'Z'; c++) {
            indexDatas.add(String.valueOf(c));
        }
        indexDatas.add("#");
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    public IndexBar setmPressedShowTextView(TextView mPressedShowTextView) {
        this.mPressedShowTextView = mPressedShowTextView;
        return this;
    }

    /** Whether the bar shows only the letters that the data has, rather than A-Z and #. */
    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        return this;
    }

    public IndexBar setmLayoutManager(LinearLayoutManager mLayoutManager) {
        this.mLayoutManager = mLayoutManager;
        return this;
    }

    /** Gives each item its pinyin and letter, and sorts the list in place by them (# last). */
    public IndexBar setmSourceDatas(List<? extends BaseIndexPinyinBean> mSourceDatas) {
        this.mSourceDatas = mSourceDatas;
        for (BaseIndexPinyinBean bean : mSourceDatas) {
            String pinyin = pinyin(bean.getTarget());
            String letter = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
            bean.setBaseIndexPinyin(pinyin);
            bean.setBaseIndexTag(letter.matches("[A-Z]") ? letter : "#");
        }
        Collections.sort(mSourceDatas, (a, b) -> {
            int byTag = sortKey(a.getBaseIndexTag()).compareTo(sortKey(b.getBaseIndexTag()));
            return byTag != 0 ? byTag : a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
        });
        if (needRealIndex) {
            indexDatas = new ArrayList<>();
            for (BaseIndexPinyinBean bean : mSourceDatas) {
                if (!indexDatas.contains(bean.getBaseIndexTag())) indexDatas.add(bean.getBaseIndexTag());
            }
        }
        return this;
    }

    private static String sortKey(String tag) {
        return "#".equals(tag) ? "[" : tag;
    }

    /** The upper-case pinyin of the text (pinyin4j's phrase list picks among readings), other characters kept. */
    private static String pinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            return PinyinHelper.toHanYuPinyinString(text == null ? "" : text, format, "", true).toUpperCase();
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
    }

    private float gap() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < indexDatas.size(); i++) {
            canvas.drawText(indexDatas.get(i), getWidth() / 2f, getPaddingTop() + gap() * (i + 0.5f) + baseline, paint);
        }
    }

    /** While touched: shows the touched letter and moves the list to its first item. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) && !indexDatas.isEmpty()) {
            int index = Math.max(0, Math.min(indexDatas.size() - 1, (int) ((event.getY() - getPaddingTop()) / gap())));
            String letter = indexDatas.get(index);
            if (mPressedShowTextView != null) {
                mPressedShowTextView.setVisibility(View.VISIBLE);
                mPressedShowTextView.setText(letter);
            }
            // This scrolls to the item's own position with no header rows counted in, unlike the
            // library, which adds a header count it can be given.
            for (int i = 0; mLayoutManager != null && mSourceDatas != null && i < mSourceDatas.size(); i++) {
                if (letter.equals(mSourceDatas.get(i).getBaseIndexTag())) {
                    mLayoutManager.scrollToPositionWithOffset(i, 0);
                    break;
                }
            }
        } else if (mPressedShowTextView != null) {
            mPressedShowTextView.setVisibility(View.GONE);
        }
        return true;
    }
}
