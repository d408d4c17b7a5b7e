/*
 * Shows a report screen that turns each non-empty URL in the launching intent's "image_url" list
 * into a full-width ImageView appended to a container, and closes on the back button.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.List;

public class TestReportDetailsActivity extends BaseActivity {
    TextView tvTitle;
    LinearLayout linearLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_report_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏中的字体颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tvTitle.setText(getString(R.string.title_good_car_used_car_test_report));

        //设置检测报告图片
        List<String> stringList = getIntent().getStringArrayListExtra("image_url");
        // Null or empty entries are skipped, so a list of three URLs with one empty yields two
        // images.
        for (String url : stringList) {
            if (!TextUtils.isEmpty(url)) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                imageView.setLayoutParams(lp);
                // With adjustViewBounds and a wrap-content height, each image keeps its aspect
                // ratio while filling the container's width.
                imageView.setAdjustViewBounds(true);

                ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(url, imageView);
                linearLayout.addView(imageView);

            }
        }
    }

    /**
     * The binding wires only the back button to this method; it closes the screen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
