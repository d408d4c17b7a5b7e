/*
 * Collects a review for a shop service, made of four star ratings, text, an optional spend amount
 * and up to five picked images, and posts it through Api.getApiService().publishComment. initView
 * reads the shop, service, order and comment type from the intent and wires the image grid and
 * rating bars; tapping the "发布" title action then validates the form and sends it. Picked image
 * paths live in mSelectPath, and Bimp.dealUrl2Str turns them into imgStr both after picking and
 * when mHandler gets a delete message, so imgStr must be rebuilt whenever the list changes. A
 * successful post sets RESULT_OK and closes the screen.
 */
package com.lanletor.merged.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.ui.adapter.SaveFeedbackImageAdapter;
import com.lanletor.merged.utils.Bimp;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.ToastUtils;
import com.lanletor.merged.view.MyGridView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发表评论界面
 */
public class PublishCommentActivity extends BaseActivity implements AdapterView.OnItemClickListener, RatingBar.OnRatingBarChangeListener {

    private static final String TAG = "PublishCommentActivity";
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rb_star)
    RatingBar rb_star;
    @BindView(R.id.rb_services)
    RatingBar rb_services;
    @BindView(R.id.rb_technique)
    RatingBar rb_technique;
    @BindView(R.id.rb_environment)
    RatingBar rb_environment;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_server_grade)
    TextView tv_server_grade;
    @BindView(R.id.tv_tec_grade)
    TextView tv_tec_grade;
    @BindView(R.id.tv_env_grade)
    TextView tv_env_grade;
    @BindView(R.id.gridview)
    MyGridView gridView;// 网格显示缩略图
    /**
     * Copied from intent extras in initView. A null or empty value is sent as an empty string by
     * commentContent.
     */
    private String shopId, serviceId, orderId;
    private String commentType;
    /**
     * String form of mSelectPath built by Bimp.dealUrl2Str and sent as the imgStr parameter; it
     * must be rebuilt after every change to the selection.
     */
    private String imgStr;
    private String userToken;

    /**
     * onRequestPermissionsResult matches this code to resume picking images once storage access is
     * granted.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * onActivityResult acts only on results that carry this code from the image selector.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * mHandler rebuilds imgStr when it receives a message with this what value.
     */
    public static final int REQUEST_DETELE_IMAGE = 18;

    /**
     * Replaced by the selector's result list in onActivityResult and set to null in onDestroy.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();// 选中地址
    private  SaveFeedbackImageAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_comment;
    }

    @Override
    public void initPresenter() {
    }



    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {// 如果 SDK 版本 >= 23
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);// 设置顶部状态栏字体深色
        }

        tv_title.setText("发表评价");
        tv_right.setText("发布");
        tv_right.setVisibility(View.VISIBLE);
        shopId = getIntent().getStringExtra("id");
        serviceId = getIntent().getStringExtra("serviceId");
        orderId = getIntent().getStringExtra("orderId");
        commentType = getIntent().getStringExtra("commentType");

        // mHandler is passed to the adapter; messages with what REQUEST_DETELE_IMAGE on it refresh
        // imgStr.
        mAdapter = new SaveFeedbackImageAdapter(mContext, mHandler);
        mAdapter.setDelView(true);
        gridView.setAdapter(mAdapter);
        gridView.setNumColumns(3);
        mAdapter.update();
        gridView.setOnItemClickListener(this);

        // All four bars share onRatingChanged, which tells them apart by view id.
        rb_star.setOnRatingBarChangeListener(this);
        rb_services.setOnRatingBarChangeListener(this);
        rb_technique.setOnRatingBarChangeListener(this);
        rb_environment.setOnRatingBarChangeListener(this);

        userToken = (String)SharedPreferencesUtil.getData(mContext,"USER_TOKEN","");
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                commentContent(shopId, serviceId, commentType, orderId);
                break;
        }
    }


    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * messages are handled on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_DETELE_IMAGE:
                    imgStr = Bimp.dealUrl2Str(mSelectPath);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };
    /**
     * 上传评论信息
     */
    private void commentContent(String id, String shopServerId, String commentType, String orderId) {
        // Ratings are sent as float text, so 4.5 stars becomes "4.5". serice holds the technique
        // bar and is sent as skillScore; server holds the services bar and is sent as
        // serviceScore.
        String allStar = String.valueOf(rb_star.getRating());
        String serice = String.valueOf(rb_technique.getRating());
        String server = String.valueOf(rb_services.getRating());
        String environment = String.valueOf(rb_environment.getRating());
        String content = et_content.getText().toString();
        String money = et_money.getText().toString();

        // Each of the four bars must be above zero, so one unrated bar blocks the post.
        if (rb_star.getRating() == 0 || rb_technique.getRating() == 0 || rb_services.getRating() == 0 || rb_environment.getRating() == 0) {
            ToastUtils.show(mContext, "请评价星级");
            return;
        }
        if (!TextUtils.isEmpty(money)) {
            // An amount that is not a number, or is zero or negative, is rejected with a toast.
            float price;
            try {
                price = Float.parseFloat(money);
            } catch (NumberFormatException e) {
                // Text that fails to parse becomes 0, so it fails the same check as a zero amount.
                // For example, "12.5" passes while "abc" and "-3" show the toast.
                price = 0;
            }
            if (price <= 0) {
                ToastUtils.show(mContext, "请输入正确的消费金额");
                return;
            }
        }
        TLog.i("LOG_TAG", "--commentType:" + commentType);
        TLog.i("LOG_TAG", "shopId="+id+"--shopServerId:" + shopServerId);
        TLog.i("LOG_TAG", "content="+content+"--money--"+money);

        // Every key is always sent. Empty inputs become empty strings, except price, which
        // defaults to "0"; commentType is put as read from the intent, with no fallback.
        Map<String, String> params = new HashMap<>();
        params.put("commentType", commentType);
        params.put("compositeScore", allStar);
        params.put("environmentScore", environment);
        params.put("serviceScore", server);
        params.put("skillScore", serice);
        if (!TextUtils.isEmpty(orderId)) {
            params.put("orderId", orderId);
        } else {
            params.put("orderId", "");
        }
        if (!TextUtils.isEmpty(content)) {
            params.put("content", content);
        } else {
            params.put("content", "");
        }
        if (!TextUtils.isEmpty(money)) {
            params.put("price", money);
        } else {
            params.put("price", "0");
        }
        if (!TextUtils.isEmpty(id)) {
            params.put("shopId", id);
        } else {
            params.put("shopId", "");
        }
        if (!TextUtils.isEmpty(shopServerId)) {
            params.put("shopServerId", shopServerId);
        } else {
            params.put("shopServerId", "");
        }

        if (!TextUtils.isEmpty(imgStr)) {
            params.put("imgStr", imgStr);
        } else {
            params.put("imgStr", "");
        }


        // The request runs on an io thread and the result comes back on the main thread, so the
        // toasts and finish can touch the UI.
        Api.getApiService().publishComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean bean) {
                        // On success the server message is shown, RESULT_OK tells the opening
                        // screen the review was posted, and the screen closes. On failure only the
                        // message is shown and the form keeps its input.
                        if (bean.success()) {
                            showShortToast(bean.getRepMsg());
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // A position equal to the number of selected images opens the picker; a lower position
        // previews that image. For example, with three images, position 3 picks and position 1
        // opens PreviewImageActivity on the second image.
        if (position == mSelectPath.size()) {
            pickImage();
        } else {
            if (mSelectPath.size() != 0) {
                Intent intent = new Intent(mContext, PreviewImageActivity.class);
                intent.putStringArrayListExtra("images",mSelectPath);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }
    }

    private void pickImage() {
        // On API 16 and above, read access to storage is checked first. Without it a request is
        // made, and a grant makes onRequestPermissionsResult call pickImage again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                && ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            requestPermission("android.permission.READ_EXTERNAL_STORAGE",
                    getString(R.string.mis_permission_rationale),
                    REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            // Pick images
            MultiImageSelector selector = MultiImageSelector.create(mContext);
            selector.showCamera(true);
            // Caps the selection at five images, with a camera option and multi-select.
            selector.count(5);
            selector.multi();
            //选择已有照片后回来显示解决方案
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);// 请求选取图片的请求码
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The selector's list replaces mSelectPath instead of being added to it; the grid
                // and imgStr are then refreshed from the new list. A cancelled pick changes
                // nothing.
                mSelectPath = data.getStringArrayListExtra("select_result");
                mAdapter.setData(mSelectPath);
                mAdapter.notifyDataSetChanged();

                imgStr = Bimp.dealUrl2Str(mSelectPath);
            }
        }
    }

    /**
     * Requests given permission.
     * If the permission has been denied previously, a Dialog will prompt the user to grant the
     * permission, otherwise it is requested directly.
     *
     * 请求给定权限
     * 如果之前拒绝了权限,对话框将提示用户授予许可
     * 被授予，否则就直接请求。
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // The rationale dialog appears only when the system reports an earlier denial. Its OK
        // button repeats the request and Cancel just closes it.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(PublishCommentActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }


    /**
     * Results of permission requests.
     * <p>
     * 请求权限的结果。
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // Only a grant restarts picking. After a denial the screen stays as it was until
                // the user taps the picker cell again.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImage();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float grade, boolean fromUser) {
        // Each bar sets its own label in whole-star bands: (0,1] very bad, (1,2] bad, (2,3]
        // common, (3,4] good, and anything else very good. For example, 3.5 shows good and 4.5
        // very good; a grade of 0 also lands in the last branch.
        switch (ratingBar.getId()) {
            case R.id.rb_star:
                if (grade > 0 && grade <= 1) {
                    tv_comment.setText(getResources().getString(R.string.merchant_comment_verybad));
                } else if (grade > 1 && grade <= 2) {
                    tv_comment.setText(getResources().getString(R.string.merchant_comment_bad));
                } else if (grade > 2 && grade <= 3) {
                    tv_comment.setText(getResources().getString(R.string.merchant_comment_common));
                } else if (grade > 3 && grade <= 4) {
                    tv_comment.setText(getResources().getString(R.string.merchant_comment_good));
                } else {
                    tv_comment.setText(getResources().getString(R.string.merchant_comment_verygood));
                }
                break;
            case R.id.rb_services:
                if (grade > 0 && grade <= 1) {
                    tv_server_grade.setText(getResources().getString(R.string.merchant_comment_verybad));
                } else if (grade > 1 && grade <= 2) {
                    tv_server_grade.setText(getResources().getString(R.string.merchant_comment_bad));
                } else if (grade > 2 && grade <= 3) {
                    tv_server_grade.setText(getResources().getString(R.string.merchant_comment_common));
                } else if (grade > 3 && grade <= 4) {
                    tv_server_grade.setText(getResources().getString(R.string.merchant_comment_good));
                } else {
                    tv_server_grade.setText(getResources().getString(R.string.merchant_comment_verygood));
                }
                break;
            case R.id.rb_technique:
                if (grade > 0 && grade <= 1) {
                    tv_tec_grade.setText(getResources().getString(R.string.merchant_comment_verybad));
                } else if (grade > 1 && grade <= 2) {
                    tv_tec_grade.setText(getResources().getString(R.string.merchant_comment_bad));
                } else if (grade > 2 && grade <= 3) {
                    tv_tec_grade.setText(getResources().getString(R.string.merchant_comment_common));
                } else if (grade > 3 && grade <= 4) {
                    tv_tec_grade.setText(getResources().getString(R.string.merchant_comment_good));
                } else {
                    tv_tec_grade.setText(getResources().getString(R.string.merchant_comment_verygood));
                }
                break;
            case R.id.rb_environment:
                if (grade > 0 && grade <= 1) {
                    tv_env_grade.setText(getResources().getString(R.string.merchant_comment_verybad));
                } else if (grade > 1 && grade <= 2) {
                    tv_env_grade.setText(getResources().getString(R.string.merchant_comment_bad));
                } else if (grade > 2 && grade <= 3) {
                    tv_env_grade.setText(getResources().getString(R.string.merchant_comment_common));
                } else if (grade > 3 && grade <= 4) {
                    tv_env_grade.setText(getResources().getString(R.string.merchant_comment_good));
                } else {
                    tv_env_grade.setText(getResources().getString(R.string.merchant_comment_verygood));
                }
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection list is emptied and the reference is dropped when the screen is destroyed.
        mSelectPath.clear();
        mSelectPath = null;
    }
}
