package com.lanletor.merged.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.ToastUtils;

/**
 * Second step of a card payment: "获取验证码" asks the screen to request the SMS code
 * (onGetMessageCode); once it is sent the screen calls setTimer, which names the phone and locks
 * the button for 60 seconds; "确认支付" hands the typed code to onConfirmPay.
 */
public class ConfirmPayPasswordDialog extends DialogFragment {
    private OnClickListener listener;
    private TextView tvPhone;
    private TextView tvGetCode;
    private CountDownTimer timer;

    public interface OnClickListener {
        void onConfirmPay(String smsCode);

        void onGetMessageCode();
    }

    /** @param id the service or car paid for ("" when the caller has none) */
    public static ConfirmPayPasswordDialog newInstance(String id, OnClickListener listener) {
        ConfirmPayPasswordDialog dialog = new ConfirmPayPasswordDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_confirm_pay_password, container, false);
        tvPhone = (TextView) view.findViewById(R.id.tv_pay_code_phone);
        tvGetCode = (TextView) view.findViewById(R.id.tv_pay_get_code);
        final EditText etCode = (EditText) view.findViewById(R.id.et_pay_code);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onGetMessageCode();
            }
        });
        view.findViewById(R.id.btn_pay_code_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a code of only spaces counts as empty.
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(getActivity(), "请输入验证码");
                    return;
                }
                listener.onConfirmPay(code);
            }
        });
        return view;
    }

    /** The code has gone to userPhone: shows it masked (138****5678) and counts down 60 s. */
    public void setTimer(String userPhone) {
        // Needs the view created, since tvPhone is set in onCreateView. Each 3+4+4 digit run is
        // masked: "13812345678" becomes "138****5678". A shorter number is shown unmasked.
        tvPhone.setText("验证码已发送至 " + userPhone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        // Cancels a running countdown so two timers never write to the same button.
        if (timer != null) {
            timer.cancel();
        }
        // Stays disabled until onFinish, so no second code can be requested during the countdown.
        tvGetCode.setEnabled(false);
        // Counts 60 s in 1 s ticks. The label shows the whole seconds left, truncated.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("重新获取");
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled with the view, so no tick writes to a view that is gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
