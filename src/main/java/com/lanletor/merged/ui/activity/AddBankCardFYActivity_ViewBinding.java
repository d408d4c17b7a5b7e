/*
 * Connects AddBankCardFYActivity's view fields to the inflated layout and sends clicks on the back
 * icon, tv_getCode, bankCard_layout and tv_submit to its onClick. Binding is done once in the
 * constructor. unbind nulls the seven fields, removes the four listeners held in the private View
 * fields, and may run only once.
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

public class AddBankCardFYActivity_ViewBinding<T extends AddBankCardFYActivity> implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, which uses the null to reject a second call.
     */
    protected T target;

    private View view2131296621;

    private View view2131297503;

    private View view2131296351;

    private View view2131297662;

    /**
     * The Utils lookups throw when source lacks an id or holds the wrong view type, so a
     * mismatched layout fails at bind time.
     */
    public AddBankCardFYActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296621 = view;
        // DebouncingOnClickListener drops a click that follows another too soon, so a double tap
        // on submit or get-code sends one request.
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
        target.et_phoneCode = Utils.findRequiredViewAsType(source, R.id.et_phoneCode, "field 'et_phoneCode'", EditText.class);
        // bankCard_layout needs only a listener, so no field is set for it.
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
        // Rejects a second unbind, since target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.tv_cardNo = null;
        target.tv_backName = null;
        target.tv_phone = null;
        target.tv_getCode = null;
        target.et_phoneCode = null;

        // Listeners are detached before the view references are dropped, so the views stop
        // referring to the activity.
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
