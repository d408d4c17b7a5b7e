/*
 * Binds a MoreWorkFragment's views to its fields and routes their clicks to its OnClick method.
 * The constructor looks up five views and assigns them to fields on the fragment. It then looks up
 * nine clickable views and gives each a debouncing listener that forwards to OnClick. unbind
 * undoes both steps and may run only once per binder; the fragment must not use these fields after
 * it.
 */
package com.lanletor.merged.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanletor.merged.R;
import com.lanletor.merged.view.FadingScrollView;
import com.youth.banner.Banner;

/**
 * The type parameter lets the binder fill fields on MoreWorkFragment or any subclass of it.
 */
public class MoreWorkFragment_ViewBinding<T extends MoreWorkFragment> implements Unbinder {

    /**
     * Kept until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The clickable views are stored here because the fragment has no fields for them, and unbind
     * needs them to detach their listeners.
     */
    private View tvInsurance;
    private View tvGosign;
    private View tvAccredit;
    private View tvAssess;
    private View tvBankCard;
    private View tvApply;
    private View tvRefund;
    private View tvLoans;
    private View ivTopBanner;

    public MoreWorkFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // type; the quoted text names the field in that error.
        target.status_bar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'status_bar'", TextView.class);
        target.header_layout = Utils.findRequiredViewAsType(source, R.id.header_layout, "field 'header_layout'", RelativeLayout.class);
        // The field name differs from the layout id: layout takes nac_layout, and scrollView below
        // takes nac_root.
        target.layout = Utils.findRequiredViewAsType(source, R.id.nac_layout, "field 'layout'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.nac_root, "field 'scrollView'", FadingScrollView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        tvInsurance = Utils.findRequiredView(source, R.id.tv_insurance, "method 'OnClick'");
        tvInsurance.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this one method, so OnClick must tell the views apart,
                // for example by the id of v.
                target.OnClick(v);
            }
        });
        tvGosign = Utils.findRequiredView(source, R.id.tv_gosign, "method 'OnClick'");
        tvGosign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        tvAccredit = Utils.findRequiredView(source, R.id.tv_accredit, "method 'OnClick'");
        tvAccredit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        tvAssess = Utils.findRequiredView(source, R.id.tv_assess, "method 'OnClick'");
        tvAssess.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        tvBankCard = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'OnClick'");
        tvBankCard.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        tvApply = Utils.findRequiredView(source, R.id.tv_apply, "method 'OnClick'");
        tvApply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        tvRefund = Utils.findRequiredView(source, R.id.tv_refund, "method 'OnClick'");
        tvRefund.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        tvLoans = Utils.findRequiredView(source, R.id.tv_loans, "method 'OnClick'");
        tvLoans.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The top banner image shares the same OnClick handler as the text items above it.
        ivTopBanner = Utils.findRequiredView(source, R.id.iv_top_banner, "method 'OnClick'");
        ivTopBanner.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields stops the fragment from holding views after they are unbound.
        target.status_bar = null;
        target.header_layout = null;
        target.layout = null;
        target.scrollView = null;
        target.banner = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listener captures target.
        tvInsurance.setOnClickListener(null);
        tvInsurance = null;
        tvGosign.setOnClickListener(null);
        tvGosign = null;
        tvAccredit.setOnClickListener(null);
        tvAccredit = null;
        tvAssess.setOnClickListener(null);
        tvAssess = null;
        tvBankCard.setOnClickListener(null);
        tvBankCard = null;
        tvApply.setOnClickListener(null);
        tvApply = null;
        tvRefund.setOnClickListener(null);
        tvRefund = null;
        tvLoans.setOnClickListener(null);
        tvLoans = null;
        ivTopBanner.setOnClickListener(null);
        ivTopBanner = null;

        // Cleared last, so the null check at the top catches any later unbind call.
        this.target = null;
    }
}
