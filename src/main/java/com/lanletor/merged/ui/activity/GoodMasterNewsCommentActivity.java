/*
 * Lets a logged-in user write a comment on one article and submit it. initView reads the stored
 * user info and the "articleid" extra. onClick validates the text and those two values and derives
 * a display name and avatar URL. addGoodMasterNewsComment then posts them as a JSON body. On a
 * successful reply the page returns RESULT_OK and closes, which GoodMasterNewsDetailsActivity uses
 * to reload the article.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.UserInfoBean;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车主资讯评论页面
 */

public class GoodMasterNewsCommentActivity extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;
    EditText et_content;

    private UserInfoBean userInfo;
    private String articleid;
    @Override
    public int getLayoutId() {
        return R.layout.activity_good_master_news_comment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        tv_title.setText(getString(R.string.title_good_master_news_comment));

        // Read once here; a null result makes every later submit return without any message.
        userInfo = SharedPreferencesUtil.getUserInfo(mContext);

        // Without this extra, submit also returns silently, since the comment must name its
        // article.
        articleid = getIntent().getStringExtra("articleid");


    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.tv_submit:// 提交
                // Content is trimmed first, so text made only of spaces counts as empty and gets
                // the prompt toast.
                String content = et_content.getText().toString().trim();

                if (TextUtils.isEmpty(content)) {
                    showShortToast("请输入内容");
                    return;
                }

                if (userInfo == null || TextUtils.isEmpty(articleid)) {
                    return;
                }

                String commentorname = "";
                // The display name prefers the nickname and falls back to the account; e.g. an
                // empty nickname with account A sends A.
                if (!TextUtils.isEmpty(userInfo.getNickname())) {
                    commentorname = userInfo.getNickname();
                } else {
                    commentorname = userInfo.getAccount();
                }

                // Stays an empty string, not null, when the user has no head image, so the key is
                // still sent with a value.
                String headImageUrl = "";
                if (!TextUtils.isEmpty(userInfo.getHeadImg())) {
                    headImageUrl = userInfo.getHeadImg();
                }


                addGoodMasterNewsComment(content, commentorname, headImageUrl);

                break;
        }
    }

    private void addGoodMasterNewsComment(String content, String commentorname, String headImageUrl) {
        Map<String, String> param = new HashMap<>();
        param.put("articleid", articleid);
        param.put("content", content);
        param.put("commentorname", commentorname);
        param.put("headImageUrl", headImageUrl);
        // Gson turns the map into a flat JSON object with the four string keys.
        String data = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Api.getApiService().addGoodMasterNewsComment(requestBody)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {

                        // A non-success or failed reply leaves the page open with the typed text,
                        // so the user can submit again.
                        if (carBaseBean.success()) {
                            showShortToast("发布成功");

                            // 通知车老板图文详情界面(重新请求接口)
                            setResult(RESULT_OK);
                            finish();
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
