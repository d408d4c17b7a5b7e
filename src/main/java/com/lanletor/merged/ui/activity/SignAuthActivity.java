package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.adapter.SignAuthAdapter;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 签署授权: the user's applications with their two authorization contracts (SignAuthAdapter,
 * SignAuthBean) and, while unsigned, a button to confirm the authorization.
 * ApiService has no call yet for the list (SignAuthBean) nor for the confirmation, so the list
 * stays empty and confirming answers that the function is not open.
 */
public class SignAuthActivity extends BaseActivity implements View.OnClickListener, SignAuthAdapter.OnItemClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_record;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("签署授权");
        findViewById(R.id.iv_back).setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        SignAuthAdapter adapter = new SignAuthAdapter(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_noData).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    @Override
    public void onClick(int position) {
        showShortToast(R.string.function_not_implemented_yet);
    }
}
