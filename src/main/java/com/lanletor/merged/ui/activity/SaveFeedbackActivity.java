/*
 * Collects a feedback text and optional pictures, then posts them with the stored user token and
 * an optional shop id. Three things must stay in step: mSelectPath holds the chosen paths,
 * mAdapter shows them, and imgStr is the upload string that Bimp.dealUrl2Str builds from them.
 * onActivityResult refreshes all three after the picker, and mHandler rebuilds imgStr from
 * mSelectPath on a deletion message. A grid tap either starts the picker, asking for storage read
 * permission first and calling pickImage again once it is granted, or opens a preview of the
 * chosen pictures.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.carapi.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.MerchantDetailBean;
import com.lanletor.merged.ui.adapter.SaveFeedbackImageAdapter;
import com.lanletor.merged.utils.Bimp;
import com.lanletor.merged.utils.SharedPreferencesUtil;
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
 * 意见反馈: a text with up to five pictures, picked and shown as in PublishCommentActivity. From
 * MerchantDetailsActivity it is about the shop of the "id" extra ("title" and the "shopBean"
 * MerchantDetailBean come along); it closes with RESULT_OK once saved, so MineFeedbackActivity
 * reloads its list.
 */
public class SaveFeedbackActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * 101 matches the permission reply in onRequestPermissionsResult, 2 matches the picker reply
     * in onActivityResult, and 18 is the what value mHandler reacts to.
     */
    private static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_DETELE_IMAGE = 18;
    private EditText et_content;
    private SaveFeedbackImageAdapter mAdapter;
    /**
     * Starts empty, so a tap on position 0 starts the picker before anything is chosen. Each
     * picker result replaces this list rather than adding to it.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Null until pictures are chosen; submitFeedback sends an empty string in that case.
     */
    private String imgStr;
    /**
     * Null when the screen was not opened for a shop; shopId is then sent empty.
     */
    private String shopId;

    /** The adapter reports a removed picture: the upload string is made again. */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REQUEST_DETELE_IMAGE) {
                imgStr = Bimp.dealUrl2Str(mSelectPath);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_save_feedback;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "意见反馈" : title);
        shopId = getIntent().getStringExtra("id");
        MerchantDetailBean shop = (MerchantDetailBean) getIntent().getSerializableExtra("shopBean");
        // The shop name row is filled and made visible only when a MerchantDetailBean came with
        // the intent; otherwise it stays as the layout has it.
        if (shop != null) {
            TextView tvShopName = (TextView) findViewById(R.id.tv_shopName);
            tvShopName.setText(shop.getShop_name());
            tvShopName.setVisibility(View.VISIBLE);
        }
        et_content = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_right).setOnClickListener(this);
        MyGridView gridView = (MyGridView) findViewById(R.id.gridview);
        // mHandler is handed to the adapter, which is the route by which REQUEST_DETELE_IMAGE
        // messages reach this activity; setDelView(true) turns on removal in the grid.
        mAdapter = new SaveFeedbackImageAdapter(mContext, mHandler);
        mAdapter.setDelView(true);
        gridView.setAdapter(mAdapter);
        gridView.setNumColumns(3);
        mAdapter.update();
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                submitFeedback();
                break;
        }
    }

    private void submitFeedback() {
        String content = et_content.getText().toString().trim();
        // Only the text is required; the pictures and the shop are optional.
        if (TextUtils.isEmpty(content)) {
            showShortToast("请输入反馈内容");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userToken", (String) SharedPreferencesUtil.getData(mContext, SharedPreferencesUtil.USER_TOKEN, ""));
        params.put("content", content);
        params.put("imgStr", TextUtils.isEmpty(imgStr) ? "" : imgStr);
        params.put("shopId", TextUtils.isEmpty(shopId) ? "" : shopId);
        Api.getApiService().submitFeedback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean bean) {
                        showShortToast(bean.getRepMsg());
                        if (bean.success()) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position equal to the number of chosen paths is the cell after the last picture and
        // counts as the add slot. For example, with 2 pictures, positions 0 and 1 open the preview
        // and position 2 opens the picker.
        if (position == mSelectPath.size()) {
            pickImage();
        } else {
            Intent intent = new Intent(mContext, PreviewImageActivity.class);
            intent.putStringArrayListExtra("images", mSelectPath);
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    private void pickImage() {
        // Without READ_EXTERNAL_STORAGE the picker does not open; the answer to the request
        // arrives in onRequestPermissionsResult, which calls this method again when permission is
        // granted.
        if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
        } else {
            MultiImageSelector selector = MultiImageSelector.create(mContext);
            selector.showCamera(true);
            // The limit comes from the adapter's MAX_PIC, and origin hands the current paths to
            // the picker as its starting selection.
            selector.count(mAdapter.MAX_PIC);
            selector.multi();
            selector.origin(mSelectPath);
            selector.start(this, REQUEST_IMAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // A denial, or an empty result array, falls through to the base handling, so no picker
        // opens.
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImage();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // The picker returns the whole selection, so the list is replaced rather than merged,
            // and then the grid and imgStr are rebuilt from it.
            mSelectPath = data.getStringArrayListExtra("select_result");
            mAdapter.setData(mSelectPath);
            mAdapter.notifyDataSetChanged();
            imgStr = Bimp.dealUrl2Str(mSelectPath);
        }
    }
}
