/*
 * Collects a trimmed comment and a star rating, posts them with the master id taken from the
 * launching intent, and closes with RESULT_OK only when the server reports success. A tap on the
 * submit view validates the text and posts it, and every other registered click closes the screen.
 * The request runs on the IO scheduler and its reply is handled on the main thread, where the
 * server's message is toasted whether or not the post succeeded.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评价好师傅: a star grade and a comment on the master of the "masterId" extra; on success the
 * screen returns RESULT_OK so that GoodMasterDetailsActivity reloads its comments.
 */
public class GoodMasterAddCommentActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_content;
    private RatingBar rb_star;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_master_add_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23 (M), so older devices skip this call
        // and keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        et_content = (EditText) findViewById(R.id.et_content);
        rb_star = (RatingBar) findViewById(R.id.rb_star);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the submit view and the back view register this listener, so any id other than
        // submit is the back button.
        if (view.getId() == R.id.tv_submit) {
            // Whitespace-only input counts as empty: "   " trims to "" and gets a toast, and no
            // request is sent.
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                showShortToast("请输入内容");
            } else {
                addComment(et_content.getText().toString().trim());
            }
        } else {
            finish();
        }
    }

    private void addComment(String content) {
        Map<String, Object> body = new HashMap<>();
        body.put("masterId", getIntent().getStringExtra("masterId"));
        body.put("content", content);
        // RatingBar gives a float, and the cast truncates toward zero, so 3.5 stars is sent as
        // grade 3 and 0.5 as grade 0.
        body.put("grade", (int) rb_star.getRating());
        Api.getApiService().addGoodMasterComment(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        showShortToast(carBaseBean.getRepMsg());
                        // On failure the screen stays open with the typed text kept, so the user
                        // can change it and submit again.
                        if (carBaseBean.success()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }
}
