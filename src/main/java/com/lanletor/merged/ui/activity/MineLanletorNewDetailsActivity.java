/*
 * Shows one article chosen by an integer id from the launching Intent. initView reads the id, and
 * getData fetches the article's details on an io thread and delivers them on the main thread. A
 * successful reply is kept in mData, loaded into the WebView and logged as a view event. The share
 * button reads mData, so sharing does nothing until that fetch has succeeded, and users without
 * stored user info go to LoginActivity instead. When a share starts, shareListener reports it to
 * the server with the same id, and the time spent on the screen is logged through the uMPointTime
 * override.
 */
package com.lanletor.merged.ui.activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.LanletorNewBean;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineLanletorNewDetailsActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.webView)
    WebView webView;


    /**
     * Article id from the "id" Intent extra, or -1 when the extra is absent; it is sent both to
     * the details request and to the share report.
     */
    private int id;
    /**
     * Null until the details request succeeds with data; onClick checks it before opening the
     * share panel.
     */
    private LanletorNewBean.MaterialListBean mData;
    private ShareAction mShareAction;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_lanletor_new_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        // The light status bar flag exists only from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_good_master_new_list));
        iv_right.setVisibility(View.VISIBLE);
        iv_right.setImageDrawable(getResources().getDrawable(R.drawable.mine_lanletor_new_share_icon));
        id = getIntent().getIntExtra("id", -1);
        getData(id);
    }

    @OnClick({R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_right:
                // Absent stored user info counts as logged out: the user goes to LoginActivity and
                // no share panel opens.
                if (SharedPreferencesUtil.getUserInfo(mContext) == null) {
                    startActivity(LoginActivity.class);
                } else {
                    if (mData != null)
                        shareAction(mData);
                }
                break;
        }
    }

    private void getData(int id) {
        Api.getApiService()
                .getLanletorNewDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<LanletorNewBean.MaterialListBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<LanletorNewBean.MaterialListBean> t) {
                        // A failed reply leaves mData null and logs no view event; a successful
                        // reply with null data still logs the event but shows nothing.
                        if (t.success()) {
                            mData = t.getData();
                            if (mData != null)
                                showNewsDetails(mData);
                            uMPointShow();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Callbacks from the share panel; onStart reports the share to the server as soon as a share
     * begins, before its outcome is known, and onResult does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            getShareSuccess(id);
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            showShortToast(throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            showShortToast("取消分享");
        }
    };

    /**
     * Sends the share report for the article id; this method does nothing with the reply beyond
     * calling success(), and its _onError is empty.
     */
    private void getShareSuccess(int id) {
        Api.getApiService()
                .getShareSuccess(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean t) {
                        t.success();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @SuppressLint("NewApi")
    private void showNewsDetails(LanletorNewBean.MaterialListBean data) {
        //设置WebView属性，能够执行Javascript脚本
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        // A wide viewport lets the page's own viewport meta tag set the layout width.
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        // LOAD_NO_CACHE sends every load to the network, so the article always shows the server's
        // current copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl(data.getUrl());
        if (Build.VERSION.SDK_INT >= 21) {
            // 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, letting an HTTPS page load HTTP
            // resources; the setting only exists from API 21.
            settings.setMixedContentMode(0);
        }
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A null URL returns false so the WebView handles it itself; any other link is
                // loaded in this same WebView, and returning true keeps it from being handed
                // elsewhere.
                if (url == null) return false;
                view.loadUrl(url);
                return true;
            }
        };
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Builds a web share card from the loaded article's URL, title, thumbnail and digest, and
     * offers only the two SHARE_MEDIA targets WEIXIN and WEIXIN_CIRCLE.
     */
    private void shareAction(LanletorNewBean.MaterialListBean data) {
//  友盟分享
        UMWeb web = new UMWeb(data.getUrl());
        web.setTitle(data.getTitle());//标题
        web.setThumb(new UMImage(mContext, data.getThumbUrl()));  //缩略图
        web.setDescription(data.getDigest());//描述
        //友盟分享
        mShareAction = new ShareAction(this)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(shareListener)
                .withMedia(web);
        // The panel opens at the bottom with circular item backgrounds and no title row.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
        config.setTitleVisibility(false);
        mShareAction.open(config);
    }

    /**
     * Calls the base first, then logs the screen time from the inherited startTime and endTime;
     * the span is formatted by StringUtils.handleHMSTime, and when endTime is not after startTime,
     * for example both equal, "0" is sent instead.
     */
    @Override
    protected void uMPointTime(){
        super.uMPointTime();
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long calculateTime = endTime - startTime;
        String time = endTime > startTime ? StringUtils.handleHMSTime(calculateTime) : "0";
        map.put("time", time);
        MobclickAgent.onEventObject(this, "show-time-headlines-title", map);
    }

    /**
     * Logs a view of this article under its id; called only after a successful details reply.
     */
    private void uMPointShow() {
        Map<String, Object> map = new HashMap<>();
        map.put("title-id", id);
        MobclickAgent.onEventObject(this, "show-headlines-title", map);
    }
}
