/*
 * Connects AddBankCardBFActivity's view fields to the inflated layout and forwards clicks on the
 * back icon, tv_getCode, bankCard_layout and tv_submit to its onClick. Binding happens in the
 * constructor. unbind clears the fields, detaches the four listeners kept in the private View
 * fields, and can run only once.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class AddBankCardBFActivity_ViewBinding<T extends AddBankCardBFActivity> implements Unbinder {
    /**
     * Becomes null after unbind, which makes a second unbind throw.
     */
    protected T target;

    private View view2131296621;

    private View view2131297503;

    private View view2131296351;

    private View view2131297662;

    /**
     * Any id missing from source, or bound to a view of another type, makes the Utils calls throw,
     * so the activity never runs with one of these fields null.
     */
    public AddBankCardBFActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296621 = view;
        // Clicks go through DebouncingOnClickListener, which drops a click arriving too soon after
        // another, so a fast double tap on tv_submit or tv_getCode does not fire two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_cardNo = Utils.findRequiredViewAsType(source, R.id.tv_cardNo, "field 'tv_cardNo'", TextView.class);
        target.tv_backName = Utils.findRequiredViewAsType(source, R.id.tv_backName, "field 'tv_backName'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_getCode, "field 'tv_getCode' and method 'onClick'");
        target.tv_getCode = Utils.castView(view, R.id.tv_getCode, "field 'tv_getCode'", TextView.class);
        view2131297503 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
        target.et_phoneCode = Utils.findRequiredViewAsType(source, R.id.et_phoneCode, "field 'et_phoneCode'", EditText.class);
        // bankCard_layout gets a listener but no field.
        view = Utils.findRequiredView(source, R.id.bankCard_layout, "method 'onClick'");
        view2131296351 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
        view2131297662 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so this check turns a repeated call into an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.tv_cardNo = null;
        target.tv_backName = null;
        target.tv_phone = null;
        target.tv_getCode = null;
        target.tv_code = null;
        target.et_phoneCode = null;

        // Each listener is removed before its view reference is dropped, breaking the link from
        // the views back to the activity.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297662.setOnClickListener(null);
        view2131297662 = null;
        this.target = null;
    }
}
