/*
 * Lists the loan applications that are waiting to be signed and begins signing one with a face
 * check. initView wires the list, starts a background licence fetch and asks the presenter for
 * loan info, which comes back through returnLoanInfoResult. A tapped row's applyNo and loanChannel
 * are kept in fields, because they are needed later: the permission callback and onActivityResult
 * arrive asynchronously. Those fields, together with the check's result, go to
 * FaceDetectResultActivity, and an OK from there reloads the list.
 */
package com.lanletor.merged.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.bean.LoanInfoBean;
import com.lanletor.merged.ui.adapter.LoanRecordAdapter;
import com.lanletor.merged.ui.contact.LoanInfoContact;
import com.lanletor.merged.ui.model.LoanInfoModel;
import com.lanletor.merged.ui.presenter.LoanInfoPresenter;
import com.lanletor.merged.utils.TLog;
import com.jaydenxiao.common.base.BaseActivity;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 去签约: the loan applications still to be signed (status 1). Signing one starts with the face
 * check (LivenessActivity, after the camera permission); its result, the application number and its
 * loan channel go to FaceDetectResultActivity, which leads to the contract (for a 渤海银行 loan, first
 * to opening the bank's account while it is not open).
 */
public class GoSignActivity extends BaseActivity<LoanInfoPresenter, LoanInfoModel> implements LoanInfoContact.View,
        View.OnClickListener, LoanRecordAdapter.OnItemClickListener {
    /**
     * These three request codes must differ. 100 and 102 are matched in onActivityResult and 101
     * in onRequestPermissionsResult.
     */
    private static final int PAGE_INTO_LIVENESS = 100;
    private static final int REQUEST_CAMERA_PERMISSION = 101;
    private static final int REQUEST_FACE_RESULT = 102;
    private TextView tv_noData;
    private LoanRecordAdapter mAdapter;
    /**
     * Holds exactly the rows given to mAdapter, because onClick(int) indexes it with the adapter's
     * position.
     */
    private List<LoanInfoBean.LoanApplyListForNewBean> mData = new ArrayList<>();
    /**
     * Set on a row tap and read in onActivityResult. A later tap overwrites both values, so only
     * the latest row goes forward.
     */
    private String applyNo;
    private String loanChannel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loan_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.go_sign));
        findViewById(R.id.iv_back).setOnClickListener(this);
        tv_noData = (TextView) findViewById(R.id.tv_noData);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LoanRecordAdapter(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // The licence fetch runs on its own thread, so the list request below goes out without
        // waiting for it.
        netWorkWarranty();
        mPresenter.getLoanInfo();
    }

    /** Takes the face check's licence off the main thread, as AgreementListActivity does. */
    private void netWorkWarranty() {
        final String uuid = ConUtil.getUUIDString(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Manager manager = new Manager(GoSignActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(GoSignActivity.this);
                // The licence manager is registered before the network fetch so that the fetched
                // licence reaches it. A cached-licence value above 0 counts as success, and the
                // outcome is only logged.
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(uuid);
                TLog.i("LOG_TAG", licenseManager.checkCachedLicense() > 0 ? "授权成功" : "授权失败");
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        // Only iv_back gets this listener, so every call here closes the screen.
        finish();
    }

    @Override
    public void onClick(int position) {
        applyNo = mData.get(position).getApplyNo();
        loanChannel = mData.get(position).getLoanChannel();
        // If the permission is already granted, the check starts at once. Otherwise it starts from
        // onRequestPermissionsResult once the user answers.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(this, LivenessActivity.class), PAGE_INTO_LIVENESS);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // grantResults can be empty if the request is interrupted, so its length is checked
            // first. A denial only shows a toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivityForResult(new Intent(this, LivenessActivity.class), PAGE_INTO_LIVENESS);
            } else {
                showShortToast("需要开启相机权限才能签约");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result from either screen matches neither branch and changes nothing.
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == Activity.RESULT_OK) {
            // The check's extras ("result", "delta", "images") pass on as they came.
            Intent intent = new Intent(this, FaceDetectResultActivity.class);
            intent.putExtras(data);
            // These are added after the copied extras, so they replace any extra of the same name
            // from the check.
            intent.putExtra("applyNo", applyNo);
            intent.putExtra("loanChannel", loanChannel);
            startActivityForResult(intent, REQUEST_FACE_RESULT);
        } else if (requestCode == REQUEST_FACE_RESULT && resultCode == Activity.RESULT_OK) {
            // Reloading lets the rows follow the server's current statuses after signing.
            mPresenter.getLoanInfo();
        }
    }

    @Override
    public void returnLoanInfoResult(CarBaseBean<LoanInfoBean> bean) {
        // On failure, or when the response has no data, the server's message is shown and the list
        // keeps its old rows.
        if (bean.success() && bean.getData() != null) {
            // A fresh list is built instead of clearing the old one, so the list handed to the
            // adapter earlier is never changed in place.
            mData = new ArrayList<>();
            if (bean.getData().getLoanApplyListForNew() != null) {
                for (LoanInfoBean.LoanApplyListForNewBean apply : bean.getData().getLoanApplyListForNew()) {
                    // Only status 1 passes; for example, statuses 1, 3, 1 give two rows. A null
                    // application list gives zero rows and shows the empty text.
                    if (apply.getStatus() == 1) {
                        mData.add(apply);
                    }
                }
            }
            mAdapter.setDatas(mData);
            mAdapter.notifyDataSetChanged();
            tv_noData.setText("暂无待签约的贷款");
            tv_noData.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            showShortToast(bean.getRepMsg());
        }
    }

    @Override
    public void returnBankInfoResult(CarBaseBean<BankCardInfoBean> bean) {

    }

    @Override
    public void returnLoanErrorResult(String error) {
        showShortToast(error);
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
}
