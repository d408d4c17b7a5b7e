/*
 * Binds the news-details screen's views to the activity's fields and sends taps on the back icon,
 * the comment label and the comment-count label to the activity's single onClick(View). The
 * constructor looks up each view by resource id; ButterKnife's Utils throws if a required view is
 * missing or has the wrong type. It also keeps the three clickable views so that unbind can detach
 * their listeners. unbind nulls the activity's view fields, clears those listeners and drops the
 * target, so calling it a second time throws.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.MyListView;

public class GoodMasterNewsDetailsActivity_ViewBinding<T extends GoodMasterNewsDetailsActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null at the end of unbind, and that null
     * is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * These three views are held only so unbind can remove their click listeners. The matching
     * typed fields on the target are cleared separately.
     */
    private View ivBackView;
    private View tvCommentView;
    private View tvCommentCountView;

    public GoodMasterNewsDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The description names both the field and the method, so the error for a missing view
        // says which bindings needed it.
        View ivBack = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(ivBack, R.id.iv_back, "field 'iv_back'", ImageView.class);
        ivBackView = ivBack;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current frame
        // has passed. A quick double tap therefore reaches target.onClick once.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", LinearLayout.class);
        View tvComment = Utils.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'onClick'");
        target.tv_comment = Utils.castView(tvComment, R.id.tv_comment, "field 'tv_comment'", TextView.class);
        tvCommentView = tvComment;
        tvComment.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View tvCommentCount = Utils.findRequiredView(source, R.id.tv_commentCount, "field 'tv_commentCount' and method 'onClick'");
        target.tv_commentCount = Utils.castView(tvCommentCount, R.id.tv_commentCount, "field 'tv_commentCount'", TextView.class);
        tvCommentCountView = tvCommentCount;
        tvCommentCount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two views found last, and the three text views before them, have no listener, so
        // unbind only needs to null their fields.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.tv_name = null;
        target.tv_date = null;
        target.content_layout = null;
        target.tv_comment = null;
        target.tv_commentCount = null;
        target.scrollView = null;
        target.listView = null;

        // Listeners are removed through the saved references because the target's own fields were
        // already set to null just above.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvCommentView.setOnClickListener(null);
        tvCommentView = null;
        tvCommentCountView.setOnClickListener(null);
        tvCommentCountView = null;

        this.target = null;
    }
}
