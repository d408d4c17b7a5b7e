/*
 * Connects AddBankCardActivity's fields to the views of an inflated layout and sends clicks from
 * four of them to the activity's onClick, using ButterKnife's Utils for lookup and casting. The
 * constructor does all the binding in one pass, and unbind later undoes it. The four private View
 * fields exist so that unbind can detach the same listeners the constructor installed. Views that
 * are only read, such as tv_title or the EditTexts, get a field but no listener.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;

public class AddBankCardActivity_ViewBinding<T extends AddBankCardActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a repeated call.
     */
    protected T target;

    private View view2131296621;

    private View view2131297503;

    private View view2131296351;

    private View view2131297662;

    /**
     * source is the root that is searched. findRequiredView and castView throw if an id is missing
     * or the view has another type, so a layout lacking any of these ids fails here rather than
     * later with a null field.
     */
    public AddBankCardActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // iv_back is both a field and a click target, so it is looked up once, cast for the field,
        // and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296621 = view;
        // DebouncingOnClickListener drops a click that follows another too closely, so a double
        // tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_backName = Utils.findRequiredViewAsType(source, R.id.tv_backName, "field 'tv_backName'", TextView.class);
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
        target.et_phoneNum = Utils.findRequiredViewAsType(source, R.id.et_phoneNum, "field 'et_phoneNum'", EditText.class);
        target.et_cardNo = Utils.findRequiredViewAsType(source, R.id.et_cardNo, "field 'et_cardNo'", EditText.class);
        target.et_phoneCode = Utils.findRequiredViewAsType(source, R.id.et_phoneCode, "field 'et_phoneCode'", EditText.class);
        target.code_Layout = Utils.findRequiredViewAsType(source, R.id.code_Layout, "field 'code_Layout'", LinearLayout.class);
        // bankCard_layout only gets a listener; the activity holds no field for it.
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
        // Copies target to a local so the check and the clearing below act on one reference.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.iv_back = null;
        target.tv_title = null;
        target.tv_backName = null;
        target.tv_getCode = null;
        target.tv_code = null;
        target.et_phoneNum = null;
        target.et_cardNo = null;
        target.et_phoneCode = null;
        target.code_Layout = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // point back at the activity through the anonymous listeners.
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131297503.setOnClickListener(null);
        view2131297503 = null;
        view2131296351.setOnClickListener(null);
        view2131296351 = null;
        view2131297662.setOnClickListener(null);
        view2131297662 = null;
        // Cleared last, so a second unbind call fails with IllegalStateException.
        this.target = null;
    }
}
