/*
 * Shows one article with its comments and handles likes and new comments. initView reads the "id"
 * and "sourceString" extras and calls getData. The response is stored in mData and rendered by
 * setData, which fills the header, hands the comments to the adapter and rebuilds the body through
 * subTextAndImage. The adapter receives mHandler, and REQUEST_CODE_LIKE messages on it send an add
 * or cancel through isLike; a successful reply flips the comment's state in place. Writing a
 * comment opens GoodMasterNewsCommentActivity with request code 17, and a RESULT_OK reply makes
 * onActivityResult fetch the article again.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterNewsBean;
import com.lanletor.merged.bean.GoodMasterNewsCommentBean;
import com.lanletor.merged.bean.LoginBean;
import com.lanletor.merged.ui.adapter.GoodMasterNewsCommentAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.lanletor.merged.view.MyListView;
import com.lanletor.merged.view.ScaleImageView;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 车主热点资讯详情页面
 */

public class GoodMasterNewsDetailsActivity extends BaseActivity {
    ImageView iv_back;
    TextView tv_title;
    ScrollView scrollView;
    TextView tv_name;
    TextView tv_date;
    LinearLayout content_layout;
    TextView tv_commentCount;
    TextView tv_comment;
    MyListView listView;

    private String id;
    private GoodMasterNewsBean mData;
    /**
     * Refreshed on each like tap; the comment button checks the stored login directly instead of
     * using this field.
     */
    private LoginBean loginBean;
    // 请求码
    public static final int REQUEST_CODE_LIKE = 0x10;
    private GoodMasterNewsCommentAdapter mAdapter;
    /**
     * Only assigned when a response has at least one comment; the like handler indexes it by row.
     */
    private List<GoodMasterNewsCommentBean> commentData;
    private String sourceString;

    // 点赞
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (msg.what == REQUEST_CODE_LIKE) {

                // msg.arg1 is read as the row index into commentData.
                int position = msg.arg1;
                loginBean = SharedPreferencesUtil.getLoginInfo(mContext);
                // 跳转登录
                if (null == loginBean) {
                    // loginBean is read again on each tap, so a login made during this visit is
                    // seen on return.
                    startActivity(LoginActivity.class);
                } else {
                    // 请求点赞
                    if (commentData.size() == 0) {
                        return;
                    }
                    // A status of "0" means not yet liked, so the tap sends "add"; any other value
                    // sends "cancel".
                    if ("0".equals(commentData.get(position).getIslikeStatus())) {
                        isLike(commentData.get(position).getId(), "add", position);
                    } else {
                        isLike(commentData.get(position).getId(), "cancel", position);
                    }
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_master_news_details;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        loginBean = SharedPreferencesUtil.getLoginInfo(mContext);


        // 评论adapter
        mAdapter = new GoodMasterNewsCommentAdapter(mContext, mHandler);
        listView.setAdapter(mAdapter);

        id = getIntent().getStringExtra("id");
        sourceString = getIntent().getStringExtra("sourceString");
        getData(id);


    }



    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:// 返回
                finish();
                break;
            case R.id.tv_commentCount: // 查看评论
                // Jumps the scroll view to its bottom end.
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case R.id.tv_comment:// 发布评论
                // Opening the editor needs a stored login and a loaded article, because the
                // article's id is what the comment is posted to; otherwise the login page opens.
                if (SharedPreferencesUtil.getLoginInfo(mContext) != null && mData != null && mData.getArticle() != null) {
                    Intent intent = new Intent(mContext, GoodMasterNewsCommentActivity.class);
                    intent.putExtra("articleid", mData.getArticle().getId());
                    // Request code 17 is matched in onActivityResult to reload the article after a
                    // comment is posted.
                    startActivityForResult(intent, 17);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
        }
    }

    /**
     * 请求数据
     *
     * @param id
     */
    private void getData(String id) {
        Api.getApiService().getGoodMasterNewsDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterNewsBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterNewsBean> goodMasterNewsBeanCarBaseBean) {
                        // Only a success response replaces mData and redraws; the show event with
                        // the source label and article id is sent either way.
                        if (goodMasterNewsBeanCarBaseBean.success()) {
                            mData = goodMasterNewsBeanCarBaseBean.getData();
                            setData(goodMasterNewsBeanCarBaseBean.getData());
                        }

                        // 友盟统计
                        uMPointShow();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Posts {commentid, islike} as JSON, with islike "add" or "cancel"; on success the comment at
     * position is toggled locally rather than fetched again.
     */
    private void isLike(String id, String is, final int position) {

        Map<String, String> param = new HashMap<>();
        param.put("commentid", id);
        param.put("islike", is);

        String data = new Gson().toJson(param);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);

        Api.getApiService().commentLike(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean carBaseBean) {
                        if (carBaseBean.success()) {
                            if (mData != null && mData.getComments().size() != 0) {
                                // Example: status "0" with islike "3" becomes status "1" with "4";
                                // cancelling from "1" with "4" goes back to "0" with "3". islike
                                // must hold an integer string for parseInt.
                                if ("0".equals(mData.getComments().get(position).getIslikeStatus())) {
                                    mData.getComments().get(position).setIslikeStatus("1");
                                    mData.getComments().get(position).setIslike(String.valueOf(Integer.parseInt(mData.getComments().get(position).getIslike()) + 1));
                                } else {
                                    mData.getComments().get(position).setIslikeStatus("0");
                                    mData.getComments().get(position).setIslike(String.valueOf(Integer.parseInt(mData.getComments().get(position).getIslike()) - 1));
                                }
                            }

                            mAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 设置内容
     *
     * @param mData
     */
    public void setData(GoodMasterNewsBean mData) {

        // Returning early leaves the previous header, comments and body on screen.
        if (mData == null) {
            return;
        }

        if (mData.getArticle() == null) {
            return;
        }

        tv_title.setText(mData.getArticle().getTitle());
        tv_name.setText(mData.getArticle().getTitle());
        // The date line reads as "N people have viewed / create time", e.g. readcount 12 gives
        // 有12人看过/ followed by the time.
        tv_date.setText("有" + mData.getArticle().getReadcount() + "人看过/" +mData.getArticle().getCreatetime());

        // 设置评论数
        if (mData.getComments().size() != 0) {
            // With no comments the count view keeps whatever text it had, and the adapter below
            // keeps its earlier list.
            tv_commentCount.setText("" + mData.getComments().size());
        }

        // 评论列表
        if (mData.getComments().size() != 0) {
            commentData = mData.getComments();
            mAdapter.setData(commentData);
            mAdapter.notifyDataSetChanged();
        }

        // 正文部分
        if (!TextUtils.isEmpty(mData.getArticle().getContent())) {
            // Empty content leaves content_layout as it was; otherwise subTextAndImage clears and
            // rebuilds it.
            subTextAndImage(mData.getArticle().getContent());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the request opened with code 17 triggers a reload, so leaving the
        // comment page without posting keeps the current data.
        if (requestCode == 17 && resultCode == RESULT_OK) {
            // 重新请求接口
            getData(id);
        }
    }

    /**
     * 字符串截取
     *
     * @param str    包含的
     * @param strart 开头的标签
     * @param end    结尾的标签
     * @return
     */
    public String subString(String str, String strart, String end) {
        // 开头标签位置
        int startIndex = str.indexOf(strart);
        // 结尾标签位置
        int endIndex = str.indexOf(end);
        // Returns null when either marker is missing.
        if (startIndex < 0) {
            return null;
        }
        if (endIndex < 0) {
            return null;
        }
        // Takes the text from the first start marker up to the first end marker and drops the
        // marker itself, e.g. "ab[x]cd" with "[" and "]" gives indexes 2 and 4, then "[x", then
        // "x".
        return str.substring(startIndex, endIndex).substring(strart.length());
    }

    /**
     * Returns the text from the first "http" up to, not including, the first double quote, single
     * quote, space or > after it, or to the end. Its only caller passes text containing "http", so
     * start is not -1.
     */
    private String imageUrl(String str) {
        int start = str.indexOf("http");
        int end = start;
        // The four characters in the literal are the ones taken to end an attribute value.
        while (end < str.length() && "\"' >".indexOf(str.charAt(end)) < 0) {
            end++;
        }
        return str.substring(start, end);
    }

    /**
     * Rebuilds content_layout from the article HTML. Splitting on "<img" makes every piece after
     * the first begin inside an image tag. Each piece is cut into paragraphs: its first fragment
     * becomes an image view when it holds a URL, and other non-empty fragments become text views.
     * The views are added in document order.
     */
    private void subTextAndImage(String string) {

        String[] httpData = string.split("<img");

        // content_layout is looked up again instead of using the bound field; removeAllViews below
        // makes repeated calls, such as after a reload, start from an empty layout.
        LinearLayout layout = findViewById(R.id.content_layout);
        LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // 移除所有的view
        layout.removeAllViews();
        // 解析 TextView
        for (int i = 0; i < httpData.length; i++) {
            // 解析 TextView 之前先看数据
            if (!TextUtils.isEmpty(httpData[i])) {

                // 按段落标签分割文本
                String[] images = null;
                // The first marker present among <p>, <br> and </font> picks the split, falling
                // back to </section>; text with none of them splits into one fragment holding all
                // of it.
                if (httpData[i].contains("<p>")) {
                    images = httpData[i].split("<p>");

                } else if (httpData[i].contains("<br>")) {
                    images = httpData[i].split("<br>");

                } else if (httpData[i].contains("</font>")) {
                    images = httpData[i].split("</font>");

                } else {
                    images = httpData[i].split("</section>");

                }

                for (int j = 0; j < images.length; j++) {

                    // 解析图片
                    if (i > 0 && j == 0 && images[j].contains("http")) {
                        // Only the first fragment of a piece after an "<img" split can hold the
                        // image tag's attributes, so only it is treated as an image. subString
                        // here only feeds the log and gives null when no ".jpg" follows.
                        TLog.i("LOG_TAG", "图片" + subString(images[j], "http", ".jpg"));
                        // Every child shares the same full-width, wrap-height layout params.
                        ScaleImageView imageView = new ScaleImageView(this);
                        imageView.setLayoutParams(linearLayout);
                        layout.addView(imageView);
                        // 显示图片
                        //image地址
                        ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(imageUrl(images[j]), imageView);

                    } else if (!TextUtils.isEmpty(images[j])) {
                        // 解析文本
                        TextView textView = new TextView(this);
                        textView.setLayoutParams(linearLayout);
                        // 添加文本框(如果含有标签再去掉)
                        textView.setText(Html.fromHtml(images[j].replaceAll("<p>","")));
                        // Leftover <p> tags are stripped and other markup is rendered by
                        // Html.fromHtml. In the first piece a fragment holding a URL still becomes
                        // text, because the image branch needs i > 0.
                        layout.addView(textView);

                        TLog.i("LOG_TAG", "文本=" + images[j]);
                    }
                }
            }
        }
    }

    @Override
    protected void uMPointTime() {
        super.uMPointTime();
        // 友盟统计停留时间
        Map<String, Object> map2 = new HashMap<String, Object>();
        map2.put("user-id", UserUtils.getUMPointUserId(this));
        long time2 = endTime - startTime;
        // Same rule as the list page: a non-positive interval is sent as "0", otherwise the
        // formatted difference.
        map2.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time2));
        MobclickAgent.onEventObject(GoodMasterNewsDetailsActivity.this, "show-time-carowner-information-title", map2);
    }

    // 友盟
    private void uMPointShow() {

        // Sent after each details response, tagged with the label of the page that opened this one
        // and the requested article id.
        Map<String, Object> map3 = new HashMap<String, Object>();
        map3.put("Source", sourceString);
        map3.put("title-id", id);
        MobclickAgent.onEventObject(GoodMasterNewsDetailsActivity.this, "show-carowner-information-title", map3);
    }
}
