/*
 * Completes a bank card binding with a second SMS check. It shows the card number, bank name and
 * phone from the Intent, requests a code with bankId, card number and phone, and posts the typed
 * code with the same data to bind. Unlike AddBankCardBFActivity, it keeps no server token between
 * the two calls, so submit needs only the typed code. A successful code request starts a 60-second
 * TimerCount on tv_getCode. A successful bind shows a success dialog that, through mHandler,
 * returns RESULT_OK and closes the screen.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardCodeBean;
import com.lanletor.merged.utils.DialogUtils;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankCardFYActivity extends BaseActivity {
    /**
     * The msg.what value that mHandler reacts to.
     */
    public static final int REQUEST_CODE = 17;
    ImageView iv_back;
    TextView tv_title;
    TextView tv_cardNo;//卡号
    TextView tv_backName;//银行名称
    TextView tv_phone;//电话号码
    TextView tv_getCode;
    EditText et_phoneCode;
    private String cardNo;
    private String phoneNum;
    /**
     * Defaults to 0 when the Intent has no "bankId".
     */
    private int bankId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_fy;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * bankName is only displayed, so it stays local rather than in a field.
     */
    @Override
    public void initView() {
        // Requests dark status bar icons on API 23 and up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getResources().getString(R.string.title_add_bankCard));

        cardNo = getIntent().getStringExtra("cardNo");
        String bankName = getIntent().getStringExtra("bankName");
        phoneNum = getIntent().getStringExtra("phoneNum");
        bankId = getIntent().getIntExtra("bankId", 0);


        tv_cardNo.setText(cardNo);
        tv_backName.setText(bankName);
        tv_phone.setText(phoneNum);
    }

    /**
     * Clicks from the view binding land here; ids without a case do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCode:
                // Nothing happens when the phone or card number is null or empty.
                if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(cardNo)) {
                    // Arguments follow getBankCardCodeFY's order (mobile, cardNo, bankId), which
                    // differs from the order of the API call inside it.
                    getBankCardCodeFY(phoneNum, cardNo,bankId);
                }
                break;
            case R.id.tv_submit:
                // Trimmed, so a code made only of spaces is rejected by the empty check.
                String phoneCode = et_phoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    showShortToast("请输入短信验证码");
                } else {
                    // There is no check that a code was requested first; any non-empty input is
                    // sent.
                    bindBankCardFY(cardNo,phoneCode,bankId,phoneNum);
                }
                break;
        }
    }


    /**
     * Same countdown as in AddBankCardBFActivity. On each tick the button is disabled and shows
     * the whole seconds left, e.g. 30500 ms gives "30 s". onFinish re-enables it with a resend
     * label.
     */
    public class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_getCode.setClickable(false);
            tv_getCode.setTextColor(getResources().getColor(R.color.text_two_default_color));
            tv_getCode.setText(millisUntilFinished / 1000 + " s");

        }

        @Override
        public void onFinish() {
            tv_getCode.setText("重新发送");
            tv_getCode.setClickable(true);
            tv_getCode.setTextColor(getResources().getColor(R.color.text_button_confirm_bg));
        }
    }

    private void getBankCardCodeFY(String mobile, String cardNo, int bankId) {
        // The service takes bankId, cardNo and mobile in that order. The request runs on the io
        // scheduler, and the response is handled on the main thread.
        Api.getApiService()
                .getBankVerifyCodeFY(bankId,cardNo,mobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> carBaseBean) {
                        // Only a successful send starts the 60 s countdown with 1 s ticks. A
                        // failure leaves tv_getCode clickable for a retry.
                        if (carBaseBean.success()) {
                            showShortToast("发送成功");
                            new TimerCount(60 * 1000, 1000).start();
                        } else {
                            showShortToast("发送失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 银行卡绑卡
     */
    private void bindBankCardFY(String cardNo, String verifyCode, int bankId,String phoneNum) {
        // Values are typed Object, so Gson writes bankId as a JSON number, e.g. 5 becomes
        // "bankId":5, while the card, code and phone stay strings.
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("verifyCode", verifyCode);
        params.put("bankId", bankId);
        params.put("phoneNum", phoneNum);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Api.getApiService()
                .bindBankCardFY(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        if (carBaseBean.success()) {
                            DialogUtils.hintSuccess(mContext, "绑定成功", R.drawable.dialog_bind_card_success, mHandler);
                        } else {
                            showShortToast("绑定失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Handed to DialogUtils.hintSuccess. A message whose what equals REQUEST_CODE sets RESULT_OK
     * and finishes; other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AddBankCardFYActivity.REQUEST_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };

}
