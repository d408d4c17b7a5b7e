/*
 * Runs a two-step SMS login: a valid phone number asks the presenter for a code, then the phone
 * and code ask it to sign in. Each presenter reply comes back through a LoginContact.View
 * callback. A successful sign-in chains a third request for the user's profile before the screen
 * closes. codeSent links the steps, so sign-in is refused until a code request has succeeded. A
 * 60-second CountDownTimer blocks repeat code requests and is cancelled in onDestroy.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.app.AppApplication;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.ui.contact.LoginContact;
import com.lanletor.merged.ui.model.LoginModel;
import com.lanletor.merged.ui.presenter.LoginPresenter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.ValidateUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.JsonUtils;

/**
 * 登录 with an SMS code: the code is sent to the phone, the phone and code sign in, then the user's
 * info is fetched. The sign-in is kept through SharedPreferencesUtil (LaunchedActivity restores it)
 * and in AppApplication, the info under USER_INFO; the screen then closes with RESULT_OK, back to
 * the screen that sent the user here. Refusals are shown as the server words them.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContact.View, View.OnClickListener {
    /** grant_type of the code request and of the sign-in */
    private static final String GRANT_TYPE = "mobile";
    private EditText et_phone;
    private EditText et_code;
    private TextView tv_get_code;
    /**
     * Turns true once a code request succeeds; while it is false the login button only shows a
     * hint.
     */
    private boolean codeSent = false;
    /**
     * Kept so onDestroy can cancel it; it stays null until a code has been sent.
     */
    private CountDownTimer timer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Read on every click, including back, though only the two request branches use it.
        String phone = et_phone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_get_code:
                // The phone format is checked on the device, so an invalid number never reaches
                // the server.
                if (!ValidateUtil.validatePhone(phone)) {
                    showShortToast("请输入正确的手机号码");
                    return;
                }
                mPresenter.getCodeVerify(phone, GRANT_TYPE);
                break;
            case R.id.tv_login:
                String code = et_code.getText().toString().trim();
                // The checks run in order and only the first failure is shown: phone, then whether
                // a code was sent, then the entered code.
                if (!ValidateUtil.validatePhone(phone)) {
                    showShortToast("请输入正确的手机号码");
                } else if (!codeSent) {
                    showShortToast(R.string.take_verification_code_hint);
                } else if (TextUtils.isEmpty(code)) {
                    showShortToast(R.string.input_verification_code_hint);
                } else {
                    mPresenter.verifyLogin(phone, code, GRANT_TYPE);
                }
                break;
        }
    }

    @Override
    public void returngetCodeResult(CarBaseBean bean) {
        // A refused request leaves codeSent and the button unchanged, so the user can ask again at
        // once.
        if (!bean.success()) {
            showShortToast(bean.getRepMsg());
            return;
        }
        codeSent = true;
        showShortToast("验证码已发送");
        // Blocks repeat requests until the countdown ends and onFinish makes the button clickable
        // again.
        tv_get_code.setClickable(false);
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 42500 ms left shows "42 s".
                tv_get_code.setText(millisUntilFinished / 1000 + " s");
            }

            @Override
            public void onFinish() {
                tv_get_code.setText(R.string.resend_verification_code);
                tv_get_code.setClickable(true);
            }
        }.start();
    }

    @Override
    public void returnVerifyloginResult(CarBaseBean<LoginBean> bean) {
        if (!bean.success() || bean.getData() == null) {
            showShortToast(bean.getRepMsg());
            return;
        }
        // The login is saved before the profile request, so it is kept even if that request fails.
        SharedPreferencesUtil.saveLoginInfo(mContext, bean.getData());
        AppApplication.getInstance().loginBean = bean.getData();
        // The new userId drives the profile request, and the screen stays open until that reply
        // comes back.
        mPresenter.getUserInfo(bean.getData().getUserId());
    }

    @Override
    public void returnUserInfo(CarBaseBean<UserInfoBean> bean) {
        // A failed profile reply is dropped silently; the screen still closes with RESULT_OK,
        // since the sign-in itself succeeded.
        if (bean.success() && bean.getData() != null) {
            SharedPreferencesUtil.putData(mContext, SharedPreferencesUtil.USER_INFO, JsonUtils.toJson(bean.getData()));
        }
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks that would otherwise keep updating the button of a destroyed
        // screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}
