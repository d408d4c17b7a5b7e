/*
 * Collects a card number, phone number and SMS code, then binds a bank card through up to four
 * payment channels. A channel is chosen by the "1" flags that BankCardListActivity returns, in the
 * fixed order supportBank, bfSupportBank, jdSupportBank, fySupportBank. Requesting a code saves a
 * channel-specific token in a field, which the later submit sends back, and starts a 60-second
 * TimerCount on tv_getCode. After a successful bind, the next flagged channel's own activity is
 * opened and this one finishes. When no later channel is flagged, a success dialog is shown that
 * posts to mHandler, which returns RESULT_OK to the caller.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardCodeBean;
import com.lanletor.merged.utils.DialogUtils;
import com.lanletor.merged.utils.TLog;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
    添加银行卡页面：
        渠道优先级：快捷通>宝付>京东>富友
 */

public class AddBankCardActivity extends BaseActivity {


    /**
     * onActivityResult only takes results that carry this request code together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 17;//调到银行卡页面所传递的请求码

    ImageView iv_back;
    TextView tv_title;


    EditText et_cardNo;
    EditText et_phoneNum;
    EditText et_phoneCode;
    TextView tv_getCode;
    TextView tv_backName;
    TextView tv_code;
    LinearLayout code_Layout;

    /**
     * The first three channels' token fields are filled only by their code-request success
     * callbacks and are checked before the matching bind call. tokenId and unique_code start as
     * "", while agreementNo and outTradeNo start as null. TextUtils.isEmpty treats both cases as
     * "no code requested yet".
     */
    private String tokenId = "";//短信验证码 提交时的token 快捷通
    private String unique_code = "";//短信验证码 提交时的unique_code 宝付
    private String agreementNo;//短信验证码 提交时的协议号 AgreementNo 京东
    private String outTradeNo;//短信验证码 提交时的商户编号 outTradeNo 京东

    /**
     * Only the exact string "1" counts as supported. Until a bank is picked these are null, so
     * after the input checks neither a code request nor a submit starts anything.
     */
    private String supportBank;//快捷通
    private String bfSupportBank;//宝付
    private String jdSupportBank;//京东
    private String fySupportBank;//富友
    private String bankName;//上个页面选择的 bankName
    /**
     * Becomes 0 when the returned intent has no bankId extra.
     */
    private int bankId;//上个页面选择的 bankId

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        tv_title.setText(getResources().getString(R.string.title_add_bankCard));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The chosen bank's name, id and channel flags come back in onActivityResult.
            case R.id.bankCard_layout://选择银行卡名称
                Intent intent = new Intent(mContext, BankCardListActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.tv_getCode://获取验证码
                // Input is checked before a channel is chosen, so an empty card or phone number
                // stops here with a toast even when no bank is picked yet.
                String cardNo1 = et_cardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo1)) {
                    showShortToast("请输入银行卡号");
                    break;
                }

                String phoneNum1 = et_phoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum1)) {
                    showShortToast("请输入手机号");
                    break;
                }

                // This chain uses the same priority as the submit branch and showCode. That way
                // the code is requested from the same channel that will verify it, and the stored
                // token matches the bind call that reads it.
                if ("1".equals(supportBank)) {//如果支持快捷通
                    getBankCardCode(cardNo1, phoneNum1);
                    TLog.i("LOG_TAG","获取验证码--快捷通");
                } else if ("1".equals(bfSupportBank)) {//如果支持宝付
                    getBankCardCodeBF(cardNo1, phoneNum1);
                    TLog.i("LOG_TAG","获取验证码--宝付");
                } else if ("1".equals(jdSupportBank)) {//如果支持京东
                    TLog.i("LOG_TAG","获取验证码--京东");
                    getBankCardCodeJD(cardNo1, phoneNum1, bankId);
                } else if ("1".equals(fySupportBank)) {//如果支持富友
                    TLog.i("LOG_TAG","获取验证码--富友");
                    // The arguments go phone first, then card, matching the parameter order of
                    // getBankCardCodeFY rather than the other three request methods.
                    getBankCardCodeFY(phoneNum1, cardNo1, bankId);
                }
                break;
            case R.id.tv_submit://提交添加银行卡
                String cardNo = et_cardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    showShortToast("请输入银行卡号");
                    break;
                }
                String phoneNum = et_phoneNum.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNum)) {
                    showShortToast("请输入手机号");
                    break;
                }

                // All three inputs are required before any channel logic runs.
                String phoneCode = et_phoneCode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneCode)) {
                    showShortToast("请输入短信验证码");
                    break;
                }

                if ("1".equals(supportBank)) {//如果支持快捷通
                    // If no code has been requested, tokenId is still empty and the user is told
                    // to request one instead of sending a bind.
                    if (!TextUtils.isEmpty(tokenId)) {
                        bindBankCardKJT(bankId, cardNo, phoneNum, tokenId, phoneCode);
                    } else {
                        showShortToast("请获取短信验证码");
                    }
                    TLog.i("LOG_TAG","绑定银行卡--快捷通");
                } else if ("1".equals(bfSupportBank)) {//如果支持宝付
                    if (!TextUtils.isEmpty(unique_code)) {
                        bindBankCardBF(bankId, cardNo, phoneNum, unique_code, phoneCode);
                    } else {
                        showShortToast("请获取短信验证码");
                    }
                    TLog.i("LOG_TAG","绑定银行卡--宝付");
                } else if ("1".equals(jdSupportBank)) {//如果支持京东
                    // This channel needs both values from the same code response, so both must be
                    // present.
                    if (!TextUtils.isEmpty(agreementNo) && !TextUtils.isEmpty(outTradeNo)) {
                        bindBankCardJD(bankId, cardNo, phoneNum, agreementNo, outTradeNo, phoneCode);
                        TLog.i("LOG_TAG","绑定银行卡--京东");
                    } else {
                        showShortToast("请获取短信验证码");
                    }
                } else if ("1".equals(fySupportBank)) {//如果支持富友
                    // bindBankCardFY takes no stored token, so only the typed code is sent along
                    // with the card data.
                    bindBankCardFY(cardNo, phoneCode, bankId, phoneNum);
                    TLog.i("LOG_TAG","绑定银行卡--富友");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the earlier bank, id and flags unchanged.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            supportBank = data.getStringExtra("supportBank");
            bfSupportBank = data.getStringExtra("bfSupportBank");
            jdSupportBank = data.getStringExtra("jdSupportBank");
            fySupportBank = data.getStringExtra("fySupportBank");
            bankName = data.getStringExtra("name");
            bankId = data.getIntExtra("bankId", 0);
            tv_backName.setText(bankName);
            // The label changes only when supportBank has a value. For example, supportBank "0"
            // and bfSupportBank "1" label the bf channel, while a null supportBank keeps the old
            // label.
            if (!TextUtils.isEmpty(supportBank)) {
                showCode(supportBank, bfSupportBank, jdSupportBank);
            }
        }
    }

    /**
     * 快捷通
     * 获取短信验证码
     */
    private void getBankCardCode(String cardNo, String phoneNum) {
        // The request runs on the io scheduler and the callbacks run on the main thread, so the
        // fields and views can be touched directly inside _onNext.
        Api.getApiService().getBankVerifyCodeKJT(cardNo, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> bankCardCodeBeanCarBaseBean) {
                        if (bankCardCodeBeanCarBaseBean.success()) {
                            // Saved for bindBankCardKJT, and a later request overwrites it.
                            tokenId = bankCardCodeBeanCarBaseBean.getData().getTokenId();
                            showShortToast("发送成功");
                            // 60000 ms in total with 1000 ms ticks, so tv_getCode counts down from
                            // 60 s and cannot be clicked until onFinish.
                            TimerCount mCount = new TimerCount(60000, 1000);
                            mCount.start();
                        } else {
                            showShortToast("发送失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 宝付
     * 获取短信验证码
     *
     * @param cardNo
     * @param phoneNum
     */
    private void getBankCardCodeBF(String cardNo, String phoneNum) {
        Api.getApiService().getBankVerifyCodeBF(cardNo, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> bankCardCodeBeanCarBaseBean) {
                        if (bankCardCodeBeanCarBaseBean.success()) {
                            // Saved for bindBankCardBF, which sends it under the key uniqueCode.
                            unique_code = bankCardCodeBeanCarBaseBean.getData().getUnique_code();
                            showShortToast("发送成功");
                            TimerCount mCount = new TimerCount(60000, 1000);
                            mCount.start();
                        } else {
                            showShortToast("发送失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 京东
     * 获取短信验证码
     *
     * @param cardNo
     * @param phoneNum
     */
    private void getBankCardCodeJD(String cardNo, String phoneNum, int bankId) {
        Api.getApiService().getBankVerifyCodeJD(bankId, cardNo, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> bankCardCodeBeanCarBaseBean) {
                        if (bankCardCodeBeanCarBaseBean.success()) {
                            // Both values are saved together only when data is present. A success
                            // response with no data produces no toast and no countdown.
                            if (bankCardCodeBeanCarBaseBean.getData() != null) {
                                agreementNo = bankCardCodeBeanCarBaseBean.getData().getAgreement_no();
                                outTradeNo = bankCardCodeBeanCarBaseBean.getData().getOut_trade_no();
                                showShortToast("发送成功");
                                TimerCount mCount = new TimerCount(60000, 1000);
                                mCount.start();
                            }
                        } else {
                            showShortToast("发送失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 富友
     * 获取短信验证码
     *
     * @param phoneNum
     * @param cardNo
     * @param bankId
     */
    private void getBankCardCodeFY(String phoneNum, String cardNo, int bankId) {
        Api.getApiService().getBankVerifyCodeFY(bankId, cardNo, phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> bankCardCodeBeanCarBaseBean) {
                        // Nothing from this response is kept, because the later bind for this
                        // channel needs no token.
                        if (bankCardCodeBeanCarBaseBean.success()) {
                            showShortToast("发送成功");
                            TimerCount mCount = new TimerCount(60000, 1000);
                            mCount.start();
                        } else {
                            showShortToast("发送失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 快捷通
     * 绑定银行卡
     *
     * @param cardNo
     */
    private void bindBankCardKJT(int bankId, String cardNo, String phoneNum, String tokenId, String verifyCode) {
        // The parameters are serialized by Gson into a JSON request body, with bankId kept as a
        // JSON number.
        Map<String, Object> params = new HashMap<>();
        params.put("bankId", bankId);
        params.put("cardNo", cardNo);
        params.put("phoneNum", phoneNum);
        params.put("tokenId", tokenId);
        params.put("verifyCode", verifyCode);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Api.getApiService().bindBankCardKJT(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<BankCardCodeBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardCodeBean> result) {
                        if (result.success()) {
                            // The next step follows the remaining flags in priority order. For
                            // example, bfSupportBank "0" with jdSupportBank "1" opens
                            // AddBankCardJDActivity, and all three flags "0" show the success
                            // dialog here.
                            if ("0".equals(bfSupportBank)&&"0".equals(jdSupportBank)&&"0".equals(fySupportBank)) {//当快捷通绑定银行卡后没有其他的渠道时 弹窗显示绑定成功
                                DialogUtils.hintSuccess(mContext, "绑定成功", R.drawable.dialog_bind_card_success, mHandler);
                            } else if ("1".equals(bfSupportBank)) {//支持宝付
                                goBindBankCardBF(cardNo, bankName, phoneNum);
                            } else if ("1".equals(jdSupportBank)) {//支持京东
                                goBindBankCardJD(cardNo, bankName, phoneNum);
                            } else if ("1".equals(fySupportBank)) {//支持富友
                                goBindBankCardFY(cardNo, bankName, phoneNum);
                            }
                        } else {
                            // On failure the message is read from getData, and a generic message is
                            // shown when the response carries no data.
                            showShortToast(result.getData() != null ? result.getData().getSubMsg() : "绑定失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 跳到宝付的绑卡页面
     *
     * @param cardNo
     * @param bankName
     * @param phoneNum
     */
    private void goBindBankCardBF(String cardNo, String bankName, String phoneNum) {
        // Passes the entered card data and the flags of the channels that come later, so the next
        // activity can carry on the chain. Calling finish keeps Back from returning to this page.
        Intent intent = new Intent(mContext, AddBankCardBFActivity.class);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("bankName", bankName);
        intent.putExtra("phoneNum", phoneNum);
        // This is the bankId field set in onActivityResult, since the method has no bankId
        // parameter.
        intent.putExtra("bankId", bankId);
        intent.putExtra("jdSupportBank", jdSupportBank);
        intent.putExtra("fySupportBank", fySupportBank);
        startActivity(intent);
        finish();
    }
    /**
     * 跳到京东的绑卡页面
     *
     * @param cardNo
     * @param bankName
     * @param phoneNum
     */
    private void goBindBankCardJD(String cardNo, String bankName, String phoneNum) {
        // Only fySupportBank is passed, because it is the only channel after this one.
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
     * 跳到富友的绑卡页面
     * @param cardNo
     * @param bankName
     * @param phoneNum
     */
    private void goBindBankCardFY(String cardNo, String bankName, String phoneNum) {
        // This is the last channel in the chain, so no flags are passed.
        Intent intent = new Intent(mContext, AddBankCardFYActivity.class);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("bankName", bankName);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("bankId", bankId);
        startActivity(intent);
        finish();
    }

    /**
     * 宝付
     * 绑定银行卡
     *
     * @param cardNo
     */
    private void bindBankCardBF(int bankId, String cardNo, String phoneNum, String unique_code, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankId", bankId);
        params.put("cardNo", cardNo);
        params.put("phoneNum", phoneNum);
        // The JSON key is uniqueCode even though the value comes from the unique_code token.
        params.put("uniqueCode", unique_code);
        params.put("verifyCode", verifyCode);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Api.getApiService().bindBankCardBF(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean result) {
                        if (result.success()) {
                            // After this channel succeeds, the chain moves to the next flagged
                            // channel, or ends with the dialog when neither later flag is "1".
                            if ("1".equals(jdSupportBank)) {//宝付绑定银行卡成功后 再跳转到是否支持京东
                                goBindBankCardJD(cardNo, bankName, phoneNum);
                            } else if ("1".equals(fySupportBank)) {//跳转到富友
                                goBindBankCardFY(cardNo, bankName, phoneNum);
                            } else {
                                DialogUtils.hintSuccess(mContext, "绑定成功", R.drawable.dialog_bind_card_success, mHandler);
                            }
                        } else {
                            showShortToast("绑定失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 京东
     * 绑定银行卡
     *
     * @param bankId
     * @param cardNo
     * @param phoneNum
     * @param agreementNo
     * @param outTradeNo
     * @param verifyCode
     */
    private void bindBankCardJD(int bankId, String cardNo, String phoneNum, String agreementNo, String outTradeNo, String verifyCode) {
        Map<String, Object> params = new HashMap<>();
        params.put("bankId", bankId);
        params.put("cardNo", cardNo);
        params.put("phoneNum", phoneNum);
        // agreementNo and outTradeNo must come from the same code response that the user's
        // verifyCode belongs to.
        params.put("agreementNo", agreementNo);
        params.put("outTradeNo", outTradeNo);
        params.put("verifyCode", verifyCode);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Api.getApiService().bindBankCardJD(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean result) {
                        if (result.success()) {
                            // If fySupportBank is "1" the chain moves to that channel's page;
                            // otherwise binding ends here with the dialog.
                            if ("1".equals(fySupportBank)) {//跳转到富友添加银行卡
                                goBindBankCardFY(cardNo, bankName, phoneNum);
                            } else {
                                DialogUtils.hintSuccess(mContext, "绑定成功", R.drawable.dialog_bind_card_success, mHandler);
                            }
                        } else {
                            showShortToast("绑定失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 富友
     * 绑定银行卡
     *
     * @param cardNo
     * @param verifyCode
     * @param bankId
     * @param phoneNum
     */
    private void bindBankCardFY(String cardNo, String verifyCode, int bankId, String phoneNum) {
        // Unlike the other bind calls, this body has no token from an earlier code request.
        Map<String, Object> params = new HashMap<>();
        params.put("cardNo", cardNo);
        params.put("verifyCode", verifyCode);
        params.put("bankId", bankId);
        params.put("phoneNum", phoneNum);
        String json = new Gson().toJson(params);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), json);

        Api.getApiService().bindBankCardFY(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean result) {
                        if (result.success()) {
                            // This is the final channel, so a success here shows the dialog
                            // without opening any further page.
                            DialogUtils.hintSuccess(mContext, "绑定成功", R.drawable.dialog_bind_card_success, mHandler);
                        } else {
                            showShortToast("绑定失败");
                        }
                    }

                    @Override
                    protected void _onError(String code) {

                    }
                });
    }

    /**
     * 刷新绑卡页面数据
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other what value are ignored.
            if (msg.what == 17) {
                setResult(RESULT_OK);//改变父页面数据
                finish();
            }
        }
    };

    /**
     * 显示所选银行卡对应的验证码渠道
     *
     * @param supportBank   快捷通
     * @param bfSupportBank 宝付
     * @param jdSupportBank 京东
     */
    private void showCode(String supportBank, String bfSupportBank, String jdSupportBank) {
        // Only three flags are given, so the final else labels the last channel whenever none of
        // the first three is "1".
        if ("1".equals(supportBank)) {//如果支持快捷通
            tv_code.setText("验证码(快捷通)");
        } else if ("1".equals(bfSupportBank)) {//如果支持宝付
            tv_code.setText("验证码(宝付)");
        } else if ("1".equals(jdSupportBank)) {//如果支持京东
            tv_code.setText("验证码(京东)");
        } else {//富友
            tv_code.setText("验证码(富友)");
        }
    }

    private void bindBankCardSN(int bankId, String cardNo, String phoneNum) {
    }


    /**
     * 定义一个倒计时的内部类
     */
    public class TimerCount extends CountDownTimer {

        /**
         * millisInFuture is the total run and countDownInterval is the tick spacing. Every caller
         * here uses 60000 and 1000.
         */
        public TimerCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Once the countdown ends, tv_getCode becomes clickable again with the confirm color,
            // so another code can be requested.
            tv_getCode.setText("重新发送");
            tv_getCode.setClickable(true);
            tv_getCode.setTextColor(getResources().getColor(R.color.text_button_confirm_bg));
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Clickability is set false on every tick, so the button stays disabled for the whole
            // run. For example, 42500 ms remaining shows "42 s", because integer division
            // truncates.
            tv_getCode.setClickable(false);
            tv_getCode.setTextColor(getResources().getColor(R.color.text_two_default_color));
            tv_getCode.setText(millisUntilFinished / 1000 + " s");
        }
    }

}
