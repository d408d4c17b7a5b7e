/*
 * Collects a bank card from a form and binds it in two server steps. Tapping the code button
 * validates the fields and sends the card number, ID number, name, phone and card type to the API
 * service, plus expiry and CVV for credit cards. It then stores the returned thpInfo and starts a
 * 60-second cooldown. Submit validates the form again, plus the typed code, and only then sends
 * the card number, thpInfo and code to confirm the bind, finishing on success. The card-type
 * picker sets cardTypeNo and shows or hides the credit-card fields, which decides what both
 * validations demand.
 */
package com.lanletor.merged.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BindCardVerifyCodeBean;
import com.lanletor.merged.utils.TLog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddBankCardLKLActivity extends BaseActivity {

    public static final int REQUEST_CODE = 17;

    /**
     * Cooldown display for a 60-second CountDownTimer. Seconds left are rounded down, so 59500 ms
     * reads "59 s", and the button stays unclickable until onFinish restores the resend label and
     * colour.
     */
    public class TimerCount extends CountDownTimer {
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setTextColor(getResources().getColor(R.color.text_two_default_color));
            tvGetCode.setText(millisUntilFinished / 1000 + " s");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText(R.string.resend_verification_code);
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.add_card_lkl_ver_code_color));
        }
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_card_no)
    EditText etCardNo;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_certificate_number)
    EditText etCertificateNumber;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.et_term_validity)
    EditText etTermValidity;
    @BindView(R.id.et_card_cvv)
    EditText etCardCvv;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;
    @BindView(R.id.credit_card_show)
    LinearLayout creditCardShow;

    // 是否点Item 要结束Activity
    private boolean itemClickShouldFinish;
    /**
     * termValidity and cvv start empty and are overwritten only when a credit-card code request
     * gets past their checks.
     */
    private String termValidity = "";
    private String cvv = "";
    private String cardNo;
    private String phoneNum;
    private String IDCarNo;
    /**
     * Stays empty until a successful code response carries data, and submit refuses to bind while
     * it is empty.
     */
    private String thpInfo = "";
    private int bankId;
    /**
     * Parallel arrays: the picker index chooses the label from cardTypeString and the code from
     * cardTypeStringCode, so both must keep the same order and length.
     */
    private String[] cardTypeString = {"借记卡", "信用卡"};
    private String[] cardTypeStringCode = {"00", "02"}; //00：借记卡  02：信用卡
    /**
     * Starts as the debit code, so cardTypeNo alone never fails the emptiness checks. The card
     * type label must still be non-empty.
     */
    private String cardTypeNo = cardTypeStringCode[0];

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == REQUEST_CODE) {
                AddBankCardLKLActivity.this.finish();
                AddBankCardLKLActivity.this.setResult(Activity.RESULT_OK);
            }
        }
    };


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card_lkl;
    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23, so older devices keep the default
        // bar.
        if(Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText(getResources().getString(R.string.title_bind_bank_card));
        // Defaults to false when the caller passes no "shouldFinish" extra.
        itemClickShouldFinish = getIntent().getBooleanExtra("shouldFinish", false);
    }

    @OnClick({R.id.iv_back, R.id.tv_get_code, R.id.tv_submit, R.id.tv_card_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_card_type:
                //选择银行卡类型
                hideSoftKeyboard();
                // Built from cardTypeString, so each picker index lines up with the same index in
                // cardTypeStringCode.
                List<String> listCardType = new ArrayList<>(Arrays.asList(cardTypeString));
                showSinglePicker(listCardType, tvCardType);
                break;
            case R.id.tv_get_code:
                //获取验证码
                cardNo = etCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    showShortToast(R.string.bank_card_number_hint);
                    return;
                }
                String userName = etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(userName)) {
                    showShortToast(R.string.band_card_user_number_hint);
                    return;
                }
                if (TextUtils.isEmpty(tvCardType.getText().toString().trim()) || TextUtils.isEmpty(cardTypeNo)) {
                    showShortToast(R.string.band_card_type_hint);
                    return;
                }
                IDCarNo = etCertificateNumber.getText().toString().trim();
                if (TextUtils.isEmpty(IDCarNo)) {
                    showShortToast(R.string.certificate_number_hint);
                    return;
                }
                // Only credit cards (code "02") need expiry and CVV. Their values are stored in
                // fields for getBankCardCode to send.
                if (cardTypeNo.equals(cardTypeStringCode[1])) {
                    //信用卡
                    termValidity = etTermValidity.getText().toString().trim();
                    if (TextUtils.isEmpty(termValidity)) {
                        showShortToast(R.string.band_card_term_of_validity_hint);
                        return;
                    }
                    cvv = etCardCvv.getText().toString().trim();
                    if (TextUtils.isEmpty(cvv)) {
                        showShortToast(R.string.cvv_band_card_hint);
                        return;
                    }
                }
                phoneNum = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast(R.string.phone_number_band_card_hint);
                    return;
                }
                //获取验证码
                getBankCardCode(cardNo, phoneNum, IDCarNo, userName);
                break;
            case R.id.tv_submit:
                //绑定银行卡
                cardNo = etCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    showShortToast(R.string.bank_card_number_hint);
                    return;
                }
                String userNameBind = etUserName.getText().toString().trim();
                if (TextUtils.isEmpty(userNameBind)) {
                    showShortToast(R.string.band_card_user_number_hint);
                    return;
                }
                if (TextUtils.isEmpty(tvCardType.getText().toString().trim()) || TextUtils.isEmpty(cardTypeNo)) {
                    showShortToast(R.string.band_card_type_hint);
                    return;
                }
                // The ID number here, and the credit-card expiry and CVV below, are only checked
                // for presence. bindBankCard sends just the card number, thpInfo and code.
                if (TextUtils.isEmpty(etCertificateNumber.getText().toString().trim())) {
                    showShortToast(R.string.certificate_number_hint);
                    return;
                }
                if (cardTypeNo.equals(cardTypeStringCode[1])) {
                    //信用卡
                    String termValidityBind = etTermValidity.getText().toString().trim();
                    if (TextUtils.isEmpty(termValidityBind)) {
                        showShortToast(R.string.band_card_term_of_validity_hint);
                        return;
                    }
                    String cvvBind = etCardCvv.getText().toString().trim();
                    if (TextUtils.isEmpty(cvvBind)) {
                        showShortToast(R.string.cvv_band_card_hint);
                        return;
                    }
                }
                phoneNum = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast(R.string.phone_number_band_card_hint);
                    return;
                }
                String phoneCode = etPhoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    showShortToast(R.string.input_verification_code_hint);
                    return;
                }
                // thpInfo comes from an earlier code request, so submit needs that request to have
                // succeeded with data first.
                if (TextUtils.isEmpty(thpInfo)) {
                    showShortToast(R.string.take_verification_code_hint);
                    return;
                }
                //绑定银行卡
                bindBankCard(cardNo, thpInfo, phoneCode);
                break;
        }
    }

    /**
     * 隐藏键盘
     */
    public void hideSoftKeyboard() {
        //隐藏软键盘
        View view = getCurrentFocus();
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 绑定银行卡
     */
    private void bindBankCard(String cardNo, String thpInfo, String verifyCode) {
        Api.getApiService().getConfirmBindCard(cardNo, verifyCode, thpInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(this, true) {
                    @Override
                    protected void _onNext(CarBaseBean bean) {
                        // Success finishes without setResult, so a caller waiting for a result
                        // gets RESULT_CANCELED. A failure shows the server's message.
                        if (bean.success()) {
                            finish();
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    /**
     * 绑卡获取验证码
     */
    private void getBankCardCode(String cardNo, String phoneNum, String IDCardNo, String username) {
        Map<String, String> param = new HashMap<String, String>();
        param.put("bankCardNo", cardNo);
        // A lower-case x in the ID number is upper-cased, so "12345x" becomes "12345X". Other
        // characters are unchanged.
        param.put("IDCard", IDCardNo.contains("x") ? IDCardNo.replace("x", "X") : IDCardNo);
        param.put("userName", username);
        param.put("userPhone", phoneNum);
        //参数为 00 的时候是储蓄卡，为 02的时候是信用卡
        param.put("cardType", cardTypeNo);
        //判断是否是 信用卡
        if (cardTypeNo.equals(cardTypeStringCode[1])) {
            try {
                // Every "/" is dropped, so an expiry typed as "ab/cd" is sent as "abcd".
                param.put("validDate", termValidity.replace("/", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
            param.put("cvv", cvv);
        } else {
            param.put("validDate", "");
            param.put("cvv", "");
        }
        // Only the key names are logged, not the card or identity values.
        TLog.i("LOG_TAG", "---" + param.keySet());
        Api.getApiService().getBankVerifyCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BindCardVerifyCodeBean>>(this, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BindCardVerifyCodeBean> bean) {
                        if (bean.success()) {
                            // A success without data keeps the previous thpInfo but still shows
                            // the message and starts the cooldown.
                            if (bean.getData() != null) {
                                thpInfo = bean.getData().getThpinfo();
                            }
                            showShortToast(bean.getRepMsg());
                            //开始计时
                            TimerCount timerCount = new TimerCount(60000, 1000);
                            timerCount.start();
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 选择银行卡类型
     */
    private void showSinglePicker(List<String> list, TextView view) {
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsX, int optionsY, int optionsZ, View v) {
                // optionsX indexes both list and cardTypeStringCode. Picking index 1 shows the
                // second label, sets "02" and reveals the credit-card fields, while index 0 sets
                // "00" and hides them. The other two indexes are not used.
                view.setText(list.get(optionsX));
                //获取银行卡类型编号
                cardTypeNo = cardTypeStringCode[optionsX];
                if (cardTypeNo.equals(cardTypeStringCode[1])) {
                    //增加信用卡的隐藏菜单请出用户选择信用卡
                    creditCardShow.setVisibility(View.VISIBLE);
                } else {
                    creditCardShow.setVisibility(View.GONE);
                }
            }
        })
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // The picker shows a single column built from list.
        optionsPickerView.setPicker(list);
        optionsPickerView.show();
    }
}
