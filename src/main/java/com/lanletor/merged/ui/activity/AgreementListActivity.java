/*
 * Lists the contracts and agreements for one order and drives face-verified signing of them.
 * initView reads orderNo and isAgreeSign, starts a background license fetch for the liveness SDK,
 * and loads the list; onRestart reloads it. Tapping a row opens a contract URL in an outside
 * viewer. Tapping sign runs a chain: permission check, then LivenessActivity, then initData to
 * parse the result and save the best frame, then uploadFaceVerify to upload it, and on success
 * signContracts, which opens the signing page in ContractDetailsActivity. contractsBean is shared
 * state set by getData and read by setData and onItemClick.
 */
package com.lanletor.merged.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.OrderContractsBean;
import com.lanletor.merged.bean.SignContractsBean;
import com.lanletor.merged.ui.adapter.AgreementListAdapter;
import com.lanletor.merged.utils.TLog;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.LivenessActivity;
import com.megvii.livenesslib.util.ConUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 协议合同列表
 */

public class AgreementListActivity extends BaseActivity implements AgreementListAdapter.OnItemClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String orderNo;

    private OrderContractsBean contractsBean;

    private String uuid;

    /**
     * Request code for LivenessActivity; only results under this code with RESULT_OK reach
     * initData.
     */
    private static final int PAGE_INTO_LIVENESS = 100;

    // 权限列表
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Holds the permissions not yet granted and is cleared on each checkPermission call, so
     * repeated sign taps do not accumulate entries. Only whether it is empty decides between
     * asking for permissions and going straight to face detection.
     */
    private List<String> mPermissionList = new ArrayList<>();
    /**
     * Matched in onRequestPermissionsResult; any other request code is passed to the superclass.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;

    private AgreementListAdapter adapter;

    /**
     * Both fields are set from a successful liveness result in initData and passed into the
     * upload.
     */
    private String faceImagePath;
    private String delta;

    /**
     * Read from the launching intent. It is passed to the adapter with the list, and in
     * onItemClick it decides whether the server's online view URL is preferred.
     */
    private boolean isAgreeSign;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText(R.string.title_agreement_list);
        orderNo = getIntent().getStringExtra("orderNo");
        isAgreeSign = getIntent().getBooleanExtra("isAgreeSign", false);
        // uuid must be set before netWorkWarranty starts its thread, because that thread reads
        // this field.
        uuid = ConUtil.getUUIDString(this);
        netWorkWarranty();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AgreementListAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Has no effect on first launch, since contractsBean is still null; getData fills the bean
        // and calls setData again.
        setData();
        getData();
    }

    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 重新进入界面需要再次获取合同列表
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state refetches the list and replaces contractsBean.
        getData();
    }

    /**
     * 获取订单合同和协议列表
     */
    private void getData() {
        // Without an orderNo nothing is fetched, and the list stays as it is.
        if (!TextUtils.isEmpty(orderNo)) {
            Api.getApiService().getOrderContracts(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean<OrderContractsBean>>(this, true) {
                        @Override
                        protected void _onNext(CarBaseBean<OrderContractsBean> ordersBeanCarBase) {
                            if (ordersBeanCarBase.success()) {
                                contractsBean = ordersBeanCarBase.getData();
                                setData();
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }

    }

    private void setData() {
        // A missing bean and a bean whose file list is null are both skipped, so the adapter keeps
        // its previous rows.
        if (contractsBean != null && contractsBean.getContractsFileList() != null) {
            adapter.setDatas(contractsBean.getContractsFileList(), isAgreeSign);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position) {
        // contractsBean must already be loaded, since rows come only from its file list.
        OrderContractsBean.FddUrl fddUrl = contractsBean.getFddUrl();
        OrderContractsBean.ContractsFileList contractsFileList = contractsBean.getContractsFileList().get(position);
        // With isAgreeSign set and a non-empty view URL, that URL opens for every row. Otherwise
        // the row's own parts are joined in order: server "S", path "P/" and name "N" give "SP/N".
        Uri url = Uri.parse(isAgreeSign && !TextUtils.isEmpty(fddUrl.getFddContractsViewUrl()) ? fddUrl.getFddContractsViewUrl()
                : contractsFileList.getContractViewServer() + contractsFileList.getContractFilePath() + contractsFileList.getContractName());
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        startActivity(intent);
    }

    @Override
    public void onSignClick(int position) {
        // Signing does not depend on position; every sign tap starts the same flow for the whole
        // order.
        checkPermission();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PAGE_INTO_LIVENESS && resultCode == Activity.RESULT_OK) {
            // The liveness screen returns its outcome in the extras, and initData reads it from
            // there.
            Bundle bundle = data.getExtras();
            TLog.i("LOG_TAG", "---" + (bundle.getString("result")));
            initData(bundle);
        }
    }

    /**
     * 处理活体检测结果
     *
     * @param bundle
     */
    private void initData(Bundle bundle) {
        String result = bundle.getString("result");
        TLog.i("LOG_TAG", "result:" + result);
        try {
            if (!TextUtils.isEmpty(result)) {
                JSONObject object = new JSONObject(result);
                // Only a result field equal to the verify_success string counts as a pass. Any
                // other result is dropped without feedback to the user.
                if (object.getString("result").equals((getResources().getString(R.string.verify_success)))) {
                    // 活体检测成功
                    delta = bundle.getString("delta");
                    Map<String, byte[]> images = (Map<String, byte[]>) bundle.getSerializable("images");
                    // The image_best frame is saved as a JPG named face_image. The upload runs
                    // only if both the saved path and orderNo are non-empty.
                    byte[] imageBytes = images.get("image_best");
                    faceImagePath = ConUtil.saveJPGFile(AgreementListActivity.this, imageBytes, "face_image");
                    if (!TextUtils.isEmpty(faceImagePath) && !TextUtils.isEmpty(orderNo)) {
                        uploadFaceVerify(faceImagePath, orderNo, delta);
                    }
                    TLog.i("LOG_TAG", "faceImagePath：" + faceImagePath);
                    TLog.i("LOG_TAG", "delta：" + delta);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 上传活体检测图片
     *
     * @param faceImagePath
     * @param orderNo
     * @param delta
     */
    private void uploadFaceVerify(String faceImagePath, String orderNo, String delta) {
        File file = new File(faceImagePath);
        // orderNo and delta are sent as plain-text parts beside the image, which goes under the
        // form field "file" with the file's own name.
        RequestBody orderNumBody = RequestBody.create(MediaType.parse("text/plain"), orderNo);
        RequestBody deltaBody = RequestBody.create(MediaType.parse("text/plain"), delta);
        //构建multipart/form-data格式的请求体
        RequestBody faceImage = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), faceImage);

        Api.getApiService().uploadFaceVerify(part, orderNumBody, deltaBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, "正在上传...", true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        if (carBaseBean.success()) {
                            TLog.i("LOG_TAG", "---" + carBaseBean.getRepMsg());
                            showShortToast("识别成功");
                            // Signing is requested only after the server accepts the face check; a
                            // rejection shows the server's message and stops the chain.
                            signContracts();
                        } else {
                            showShortToast(carBaseBean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                });
    }

    /**
     * 协议签约
     */
    private void signContracts() {
        if (!TextUtils.isEmpty(orderNo)) {
            Api.getApiService().signContracts(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<CarBaseBean<SignContractsBean>>(mContext, "正在签约...", true) {
                        @Override
                        protected void _onNext(CarBaseBean<SignContractsBean> carBaseBean) {
                            if (carBaseBean.success()) {
                                // The contract screen opens even when the response has no data; in
                                // that case no url extra is set.
                                Intent intent = new Intent(mContext, ContractDetailsActivity.class);
                                if (carBaseBean.getData() != null) {
                                    intent.putExtra("url", carBaseBean.getData().getFddSignUrl());
                                }
                                intent.putExtra("title", "签约合同");
                                startActivity(intent);
                            } else {
                                showShortToast(carBaseBean.getRepMsg());
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            showShortToast(message);
                        }
                    });
        }

    }

    /**
     * 跳转自拍页面
     */
    private void goFaceDetect() {
        Intent intent = new Intent(this, LivenessActivity.class);
        startActivityForResult(intent, PAGE_INTO_LIVENESS);
    }


    /**
     * 动态申请权限
     */
    private void checkPermission() {
        // The list is rebuilt from scratch here because grants can change between taps, for
        // example after a trip to the settings page.
        mPermissionList.clear();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }

            }
            if (!mPermissionList.isEmpty()) {
                ActivityCompat.requestPermissions(this, this.permissions,
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                goFaceDetect();
            }

        }
    }

    /**
     * 设置权限
     */
    private void setPermissions() {
        // Shown when any permission was refused. OK opens this app's system details page through a
        // package URI so the user can grant permissions there; Cancel only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("权限设置")
                .setMessage("需要开启相机等权限才能使用此功能")
                .setPositiveButton(
                        R.string.mis_permission_dialog_ok,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }

                        }).setNegativeButton(
                R.string.mis_permission_dialog_cancel, null).create().show();

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            //判断是否拒绝  拒绝了就会弹框提示
            boolean hasPermissionDismiss = false;
            for (int i = 0; i < grantResults.length; i++) {
                // -1 is PackageManager.PERMISSION_DENIED, and a single denial is enough to show
                // the settings dialog. An empty grantResults array leaves the flag false, so face
                // detection starts.
                if (grantResults[i] == -1) {
                    hasPermissionDismiss = true;
                }
            }
            // 如果有权限没有被允许
            if (hasPermissionDismiss) {
                // 弹出dialog
                setPermissions();
            } else {
                goFaceDetect();
            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    /**
     * 授权
     */
    private void netWorkWarranty() {
        // Runs on a plain background thread so that initView is not blocked. The outcome is only
        // logged, and nothing waits for it before the user can start face detection.
        new Thread(new Runnable() {
            @Override
            public void run() {
                TLog.i("LOG_TAG", "正在授权...");
                Manager manager = new Manager(AgreementListActivity.this);
                LivenessLicenseManager licenseManager = new LivenessLicenseManager(AgreementListActivity.this);
                manager.registerLicenseManager(licenseManager);
                manager.takeLicenseFromNetwork(uuid);
                // A cached-license check above zero is treated as success; zero or less is logged
                // as failure.
                if (licenseManager.checkCachedLicense() > 0) {
                    TLog.i("LOG_TAG", "授权成功");
                } else {

                    TLog.i("LOG_TAG", "授权失败");
                }

            }
        }).start();
    }

}
