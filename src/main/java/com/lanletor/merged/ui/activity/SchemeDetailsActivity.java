/*
 * Chooses one picture for the scheme view by the "type" extra. Type "0" loads the "image_url"
 * picture through ImageLoaderUtil. Types "1" to "3" use bundled drawables. Any other or missing
 * type leaves the image view as the layout has it. The title is fixed, and the only listener
 * registered here closes the screen.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 方案详情: the finance scheme as one picture. "type" "0" is a new car's scheme, its picture in
 * "image_url" (GoodCarDetailsActivity); "1" the car-loan scheme (MoreWorkFragment's banner); "2"
 * and "3" the new-car and used-car schemes (the good-car tab's pages).
 */
public class SchemeDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.activity_scheme_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ((TextView) findViewById(R.id.tv_title)).setText("方案详情");
        findViewById(R.id.iv_back).setOnClickListener(this);
        ImageView ivScheme = (ImageView) findViewById(R.id.iv_scheme);
        String type = getIntent().getStringExtra("type");
        // Written as "0".equals(type), so a missing extra (null) matches no branch instead of
        // throwing.
        if ("0".equals(type)) {
            String imageUrl = getIntent().getStringExtra("image_url");
            // An empty or missing url loads nothing, rather than handing an empty address to the
            // loader.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(imageUrl, ivScheme);
            }
        } else if ("1".equals(type)) {
            ivScheme.setImageResource(R.drawable.banner_zxqr_centre_image);
        } else if ("2".equals(type)) {
            ivScheme.setImageResource(R.drawable.car_banner_new_car);
        } else if ("3".equals(type)) {
            ivScheme.setImageResource(R.drawable.car_banner_used_car);
        }
    }

    @Override
    public void onClick(View view) {
        // Only iv_back is registered with this listener, so any click means going back.
        finish();
    }
}
