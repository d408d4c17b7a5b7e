package com.lanletor.merged.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.ToastUtils;

/**
 * First step of a card payment (通联 quick pay): the amount and the paying card. The card row asks
 * the screen to pick a card (onChangeBankCard, the pick comes back through setBankCardInfoBean),
 * "添加银行卡" to bind one (onBindCard), and "下一步" hands the card's agreement id and bank phone
 * to onConfirmPay, after which the screen opens ConfirmPayPasswordDialog. The dismiss listener
 * hears every close, the screen's own dismiss() included.
 */
public class ConfirmPayDialog extends DialogFragment {
    private double price;
    private OnClickListener listener;
    private OnDismissListener dismissListener;
    private TLBankCarInfoBean.BankInfoBean bankCard;
    private TextView tvBankCard;

    public interface OnClickListener {
        void onConfirmPay(String agreeCode, String userPhone);

        void onChangeBankCard();

        void onBindCard();
    }

    public interface OnDismissListener {
        void onDismiss();
    }

    /**
     * @param source the page it is opened from, e.g. "提交订单页面进入"
     * @param id     the service or car paid for ("" when the caller has none)
     * @param price  the amount in yuan
     */
    public static ConfirmPayDialog newInstance(String source, String id, double price, OnClickListener listener) {
        ConfirmPayDialog dialog = new ConfirmPayDialog();
        dialog.price = price;
        dialog.listener = listener;
        return dialog;
    }

    public void setDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /** The card chosen in LoanMyBankCardActivity. */
    public void setBankCardInfoBean(TLBankCarInfoBean.BankInfoBean bankCard) {
        // May arrive before the view exists. showBankCard then does nothing, and onCreateView
        // shows the card later.
        this.bankCard = bankCard;
        showBankCard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_confirm_pay, container, false);
        ((TextView) view.findViewById(R.id.tv_pay_price)).setText("¥" + NumberFormat.formatNumLastTowPointSample(price, true));
        tvBankCard = (TextView) view.findViewById(R.id.tv_pay_bank_card);
        // Shows a card that was set before the view was created.
        showBankCard();
        view.findViewById(R.id.layout_pay_bank_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChangeBankCard();
            }
        });
        view.findViewById(R.id.tv_pay_bind_card).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onBindCard();
            }
        });
        view.findViewById(R.id.btn_pay_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is never told to pay without a chosen card.
                if (bankCard == null) {
                    ToastUtils.show(getActivity(), "请选择银行卡");
                    return;
                }
                // The chosen card's agreement id and bank phone, in that order.
                listener.onConfirmPay(bankCard.getAgreeid(), bankCard.getPhone());
            }
        });
        return view;
    }

    private void showBankCard() {
        // Both are needed: the view may not exist yet, or no card has been picked. Until then the
        // layout's own text stays.
        if (tvBankCard != null && bankCard != null) {
            String cardNo = bankCard.getBankCardNo();
            // Shows the bank name and the card's last four digits, e.g. "（7890）". Shorter numbers
            // are shown whole.
            tvBankCard.setText(bankCard.getBankName() + "（" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + "） >");
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Runs for every close (back, outside tap or the screen's dismiss()), and only after super
        // has finished closing.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }
}
