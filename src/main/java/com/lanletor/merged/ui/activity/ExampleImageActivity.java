/*
 * Shows one drawable full screen, chosen by the "id" int extra of the launching Intent, with a
 * back button that closes the page.
 */
package com.lanletor.merged.ui.activity;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.lanletor.merged.R;
import com.jaydenxiao.common.base.BaseActivity;

/**
 * 类名:com.lanletor.merged.ui.activity.ExampleImageActivity<br>
 */
public class ExampleImageActivity extends BaseActivity {

    ImageView iv_back;
    ImageView imageView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_example_image;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A missing extra gives 0, which is passed to setImageResource as it is.
        int id = getIntent().getIntExtra("id",0);
        imageView.setImageResource(id);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回按钮
                finish();
                break;
        }
    }
}
