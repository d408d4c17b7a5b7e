package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 评价好师傅: a star grade and a comment on the master of the "masterId" extra; on success the
 * screen returns RESULT_OK so that GoodMasterDetailsActivity reloads its comments.
 * ApiService has no call yet to post a comment on a master, so submitting answers that the
 * function is not open.
 */
public class GoodMasterAddCommentActivity extends BaseActivity implements View.OnClickListener {
    private EditText et_content;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_master_add_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("评价");
        et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_submit) {
            if (TextUtils.isEmpty(et_content.getText().toString().trim())) {
                showShortToast("请输入内容");
            } else {
                showShortToast(R.string.function_not_implemented_yet);
            }
        } else {
            finish();
        }
    }
}
