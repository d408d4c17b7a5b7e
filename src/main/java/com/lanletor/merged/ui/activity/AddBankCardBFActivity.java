/*
 * Collects a bank card binding through an SMS code. It shows the card number, bank name and phone
 * passed in the Intent, requests a code from the server, and submits the card, phone, typed code
 * and the server's unique_code to bind the card. getBankCardCodeBF stores unique_code and starts a
 * 60-second TimerCount that locks the resend button. onClick's submit branch refuses to send until
 * both the typed code and unique_code are present. After a successful bind, the jdSupportBank and
 * fySupportBank extras decide whether to hand over to AddBankCardJDActivity, to
 * AddBankCardFYActivity, or to show a success dialog whose message, through mHandler, returns
 * RESULT_OK and closes the screen.
 */
package com.lanletor.merged.ui.activity;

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

public class AddBankCardBFActivity extends BaseActivity {
    /**
     * Used as the msg.what that mHandler answers; AddBankCardFYActivity declares the same value,
     * 17.
     */
    public static final int REQUEST_CODE = 17;
    ImageView iv_back;
    TextView tv_title;
    TextView tv_cardNo;//卡号
    TextView tv_backName;//银行名称
    TextView tv_phone;//电话号码
    TextView tv_getCode;//获取验证码
    TextView tv_code;//获取的验证码
    EditText et_phoneCode;//输入的验证码
    private String cardNo;
    private String bankName;
    private String phoneNum;
    /**
     * Starts empty, so a submit before any successful code request is stopped with a prompt to
     * fetch the code. It is replaced only when a code request succeeds.
     */
    private String unique_code = "";
    /**
     * Compared only with "1"; any other value, including a missing extra (null), skips that step.
     */
    private String jdSupportBank;//是否需要京东四要素
    private String fySupportBank;//是否需要法盈四要素
    /**
     * Read with default 0 when the Intent carries no "bankId".
     */
    private int bankId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_bf;
    }

    @Override
    public void initPresenter() {
    }

    /**
     * Needs the views already bound, because it writes into tv_title and the three display
     * TextViews.
     */
    @Override
    public void initView() {
        // On API 23 and up, asks for dark status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getResources().getString(R.string.title_add_bankCard));

        // Missing extras come back as null. The TextViews then show nothing, and onClick's
        // emptiness check blocks the code request.
        cardNo = getIntent().getStringExtra("cardNo");
        bankName = getIntent().getStringExtra("bankName");
        phoneNum = getIntent().getStringExtra("phoneNum");
        jdSupportBank = getIntent().getStringExtra("jdSupportBank");
        fySupportBank = getIntent().getStringExtra("fySupportBank");
        bankId = getIntent().getIntExtra("bankId", 0);


        tv_cardNo.setText(cardNo);
        tv_backName.setText(bankName);
        tv_phone.setText(phoneNum);

    }

    /**
     * Receives every click routed by the view binding; ids without a case here do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCode:
                // Does nothing, with no message, when the card number or phone is null or empty.
                if (!TextUtils.isEmpty(cardNo) && !TextUtils.isEmpty(phoneNum)) {
                    getBankCardCodeBF(cardNo, phoneNum);

                }
                break;
            case R.id.tv_submit:
                // The typed code is trimmed, so a code made only of spaces counts as empty.
                String phoneCode = et_phoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    showShortToast("请输入短信验证码");
                } else if (TextUtils.isEmpty(unique_code)) {
                    showShortToast("请获取短信验证码");
                } else {
                    bindBankCardBF(bankId, cardNo, phoneNum, unique_code, phoneCode);
                }
                break;
        }
    }


    /**
     * Inner, not static, so it can reach tv_getCode and getResources of this activity.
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

    /**
     * The network call runs on the io scheduler and the result is handled on the main thread,
     * where views may be touched.
     */
    private void getBankCardCodeBF(String cardNo, String phoneNum) {
        Api.getApiService()
                .getBankVerifyCodeBF(cardNo, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> carBaseBean) {
                        // On success, the returned unique_code overwrites any earlier one, so
                        // submit uses the code from the latest successful request. The 60 s
                        // countdown then starts with 1 s ticks.
                        if (carBaseBean.success()) {
                            BankCardCodeBean bankCardCodeBean = carBaseBean.getData();
                            unique_code = bankCardCodeBean.getUnique_code();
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
    private void bindBankCardBF(int bankId, String cardNo, String phoneNum, String code, String phoneCode) {
        // Every value is put as a string, so Gson writes bankId as a JSON string, e.g. bankId 5
        // becomes "bankId":"5".
        Map<String, String> params = new HashMap();
        params.put("bankId", String.valueOf(bankId));
        params.put("cardNo", cardNo);
        params.put("phoneNum", phoneNum);
        params.put("uniqueCode", code);
        params.put("verifyCode", phoneCode);
        Gson gson = new Gson();
        String json = gson.toJson(params);
        // Sent as a JSON body with the UTF-8 charset.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Api.getApiService()
                .bindBankCardBF(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> carBaseBean) {
                        if (carBaseBean.success()) {
                            // JD takes precedence: when both flags are "1", only the JD screen
                            // opens, and fySupportBank is forwarded so that screen receives it
                            // too.
                            if ("1".equals(jdSupportBank)) {
                                goBindBankCardJD();
                            } else if ("1".equals(fySupportBank)) {
                                goBindBankCardFY();
                            } else {
                                //绑卡成功后，不需要附加信息验证
                                DialogUtils.hintSuccess(mContext, "绑定成功", R.drawable.dialog_bind_card_success, mHandler);
                            }
                        } else {
                            // Reads getSubMsg from the data of the failed response, and shows a
                            // generic message when the failure comes with null data.
                            showShortToast(carBaseBean.getData() != null ? carBaseBean.getData().getSubMsg() : "绑定失败");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Passes the same card data on and finishes this activity, so pressing back on the next screen
     * does not return here.
     */
    private void goBindBankCardJD() {
        Intent intent = new Intent(mContext, AddBankCardJDActivity.class);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("bankName", bankName);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("bankId", bankId);
        intent.putExtra("fySupportBank", fySupportBank);
        startActivity(intent);
        finish();
    }

    /**
     * Forwards the card data but neither support flag, then finishes this activity.
     */
    private void goBindBankCardFY() {
        Intent intent = new Intent(mContext, AddBankCardFYActivity.class);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("bankName", bankName);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("bankId", bankId);
        startActivity(intent);
        finish();
    }

    /**
     * Handed to DialogUtils.hintSuccess. When it receives a message whose what is REQUEST_CODE, it
     * reports RESULT_OK to the caller and closes; other messages are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case AddBankCardBFActivity.REQUEST_CODE:
                    setResult(RESULT_OK);
                    finish();
                    break;
            }
        }
    };
}
