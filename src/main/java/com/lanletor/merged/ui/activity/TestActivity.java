/*
 * Test screen that plays a video stream in a bound VideoView and logs a message when the first
 * text view is clicked.
 */
package com.lanletor.merged.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.lanletor.merged.R;
import com.lanletor.merged.utils.TLog;

public class TestActivity extends AppCompatActivity {

    TextView textView1;
    TextView textView2;
    TextView textView3;
    VideoView videoView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        // Binding must come before initView, since videoView stays null until the binding assigns
        // it.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        videoView.setVideoPath("http://ivi.bupt.edu.cn/hls/cctv6hd.m3u8");
        videoView.requestFocus();
        videoView.start();
    }

    /**
     * Only textView1 is handled; clicks from textView2 and textView3 reach here but match no case.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.textView1:
                TLog.i("LOG_TAG", "======");
                break;
        }
    }

    public void onViewClicked() {
    }
}
