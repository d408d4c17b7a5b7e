/*
 * Walks the user through binding a bank card whose number, bank name, phone and bank id arrive as
 * intent extras. initView shows them. The code button asks the API service for an SMS code and
 * keeps the agreementNo and outTradeNo it returns. Submit then sends those two values with the
 * typed code to bind the card, so the two requests must happen in that order. A successful bind
 * either hands the same card to AddBankCardFYActivity when fySupportBank is "1", or shows a
 * success dialog wired to mHandler, which closes the screen with RESULT_OK.
 */
package com.lanletor.merged.ui.activity;

import android.app.Activity;
import android.content.Intent;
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

public class AddBankCardJDActivity extends BaseActivity {

    public static final int REQUEST_CODE = 17;

    /**
     * Drives the 60-second cooldown of the code button. Each tick disables and greys the button
     * and shows whole seconds left, rounded down, so 59500 ms left reads "59 s". onFinish relabels
     * it as a resend button and enables it again.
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

    ImageView iv_back;

    TextView tv_title;
    TextView tv_cardNo;
    TextView tv_backName;
    TextView tv_phone;

    TextView tv_getCode;
    TextView tv_code;
    EditText et_phoneCode;

    private String bankName;

    private String cardNo;

    private String phoneNum;

    private int bankId;
    private String agreementNo;
    private String outTradeNo;

    private String fySupportBank;//为"1"时继续富友绑卡

    /**
     * Passed to DialogUtils.hintSuccess after a successful bind. A message whose what equals
     * REQUEST_CODE sets RESULT_OK before finishing, so the calling screen sees success.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REQUEST_CODE) {
                AddBankCardJDActivity.this.setResult(Activity.RESULT_OK);
                AddBankCardJDActivity.this.finish();
            }
        }
    };


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_jd;
    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if(Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getResources().getString(R.string.title_add_bankCard));
        // Every value that later requests send comes from the intent. A missing string extra
        // leaves its field null, and a missing bankId falls back to 0.
        cardNo = getIntent().getStringExtra("cardNo");
        bankName = getIntent().getStringExtra("bankName");
        phoneNum = getIntent().getStringExtra("phoneNum");
        bankId = getIntent().getIntExtra("bankId",0);
        fySupportBank = getIntent().getStringExtra("fySupportBank");

        tv_cardNo.setText(cardNo);
        tv_backName.setText(bankName);
        tv_phone.setText(phoneNum);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_getCode:
                // With no card number or phone, the tap does nothing and no message is shown.
                if (!TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(phoneNum)) {
                    getBankCardCodeJD(cardNo, phoneNum, bankId);
                }
                break;
            case R.id.tv_submit:
                String code = et_phoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    showShortToast("请输入短信验证码");
                    return;
                }
                // Both values are set only by a successful code response, so this blocks
                // submitting before a code has been requested.
                if (TextUtils.isEmpty(agreementNo) || TextUtils.isEmpty(outTradeNo)) {
                    showShortToast("请获取短信验证码");
                    return;
                }
                bindBankCardJD(bankId, cardNo, phoneNum, agreementNo, outTradeNo, code);
                break;
        }
    }

    /**
     * 京东绑卡获取验证码
     */
    private void getBankCardCodeJD(String cardNo, String phoneNum, int bankId) {
        Api.getApiService().getBankVerifyCodeJD(bankId, cardNo, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> bean) {
                        // Only a success that carries data stores the two ids and starts the
                        // cooldown. A success without data leaves the button enabled and shows no
                        // message.
                        if (bean.success()) {
                            if (bean.getData() != null) {
                                agreementNo = bean.getData().getAgreement_no();
                                outTradeNo = bean.getData().getOut_trade_no();;
                                showShortToast("发送成功");
                                //开始计时
                                TimerCount timerCount = new TimerCount(60000, 1000);
                                timerCount.start();
                            }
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
     * 京东绑卡
     */
    private void bindBankCardJD(int bankId, String cardNo,String phoneNum,String agreementNo,
                                    String outTradeNo,String verifyCode) {

        // Gson turns this map into a JSON object: bankId 5 is written as the number 5 and the
        // other values as strings. HashMap key order is not fixed, which a JSON object allows.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("bankId", bankId);
        param.put("cardNo", cardNo);
        param.put("phoneNum", phoneNum);
        param.put("agreementNo", agreementNo);
        param.put("outTradeNo", outTradeNo);
        param.put("verifyCode", verifyCode);
        String strEntity = new Gson().toJson(param);
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(mediaType, strEntity);
        Api.getApiService().bindBankCardJD(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> bean) {
                        if (bean.success()) {
                            // On "1" no success dialog is shown here, and the next screen takes
                            // over with the same card.
                            if ("1".equals(fySupportBank)) {
                                goBindBankCardFY();
                            } else {
                                DialogUtils.hintSuccess(mContext, "绑定成功", R.drawable.dialog_bind_card_success, mHandler);
                            }
                        } else {
                            // If a failed response has no data, a generic failure message is
                            // shown instead.
                            showShortToast(bean.getData() != null ? bean.getData().getSubMsg() : "绑定失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 富友绑定银行卡
     */
    private void goBindBankCardFY() {
        // Forwards the four card values but not fySupportBank. It finishes without setResult, so a
        // caller waiting for a result gets RESULT_CANCELED, and Back does not return to this
        // screen.
        Intent intent = new Intent(mContext, AddBankCardFYActivity.class);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("bankName",bankName);
        intent.putExtra("phoneNum",phoneNum);
        intent.putExtra("bankId", bankId);
        startActivity(intent);
        finish();
    }

}
