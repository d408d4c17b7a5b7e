/*
 * Shows one good-master profile screen. It reads the masterId extra, fetches the details on an IO
 * thread, and on the main thread fills the header, star rating, comment list and related-news list
 * through setData. The fetched bean is kept in mData, which the rating, chat, all-comments and
 * news-item handlers all read, so they cannot open anything for the master until a successful
 * response has arrived. Coming back from the add-comment screen with RESULT_OK runs getData again
 * so the new comment appears. Umeng events record showing the card, chat clicks, news clicks and
 * the time spent on the screen.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.GoodMasterDetailsBean;
import com.lanletor.merged.bean.RongIMFriendBean;
import com.lanletor.merged.ui.adapter.GoodMasterCommentAdapter;
import com.lanletor.merged.ui.adapter.GoodMasterNewsAdapter;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.view.MyListView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own item-click listener for the related-news list; the other clicks reach onClick
 * through the generated binding class.
 */
public class GoodMasterDetailsActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.rb_star)
    RatingBar rb_star;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_titleName)
    TextView tv_titleName;
    @BindView(R.id.tv_titleExplain)
    TextView tv_titleExplain;
    @BindView(R.id.tv_introduction)
    TextView tv_introduction;
    @BindView(R.id.tv_commentNumber)
    TextView tv_commentNumber;
    @BindView(R.id.tv_masterName)
    TextView tv_masterName;
    @BindView(R.id.tv_adept)
    TextView tv_adept;
    @BindView(R.id.title_Layout)
    RelativeLayout title_Layout;
    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.news_listView)
    MyListView news_listView;
    @BindView(R.id.news_layout)
    LinearLayout news_layout;
    
    /**
     * Request code for the add-comment screen; onActivityResult matches it to decide whether to
     * reload the details.
     */
    public static final int REQUEST_CODE = 17;
    
    private String masterId; // 好师傅id
    private GoodMasterCommentAdapter mAdapter; // 评论适配器
    /**
     * True while the introduction is collapsed; the tv_more listener flips it on every tap.
     */
    private boolean flag = true; // 展开更多按钮状态
    /**
     * Null until the first successful response; every handler that opens another screen checks it
     * first.
     */
    private GoodMasterDetailsBean mData; // 好师傅数据
    private List<RongIMFriendBean> list;
    
    /**
     * Read from the fromMineEvaluate extra, defaulting to false, and only used to pick the Source
     * value in uMPointShow.
     */
    private boolean isFromMineEvaluate; //是否来自个人中心评价页面
    
    @Override
    public void initPresenter() {
        
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_good_master_details;
    }
    
    @Override
    public void initView() {
        // The light-status-bar flag exists only from API 23, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        
        tv_title.setText(getString(R.string.title_good_master));
        tv_right.setText("评价");
        tv_right.setVisibility(View.VISIBLE);
        
        // Drawable alpha runs from 0 to 255, so 100 leaves the title bar background about 39%
        // opaque.
        title_Layout.getBackground().setAlpha(100);
        
        mAdapter = new GoodMasterCommentAdapter(mContext);
        listView.setAdapter(mAdapter);
        
        news_listView.setOnItemClickListener(this);
        
        // Without a masterId no request is made and the screen keeps its empty layout.
        masterId = getIntent().getStringExtra("masterId");
        isFromMineEvaluate=getIntent().getBooleanExtra("fromMineEvaluate",false);
        if (!TextUtils.isEmpty(masterId))
            getData(masterId);
        
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 展开更多 展开收缩
                if (flag) {
                    // Collapsed state: lift the line limit and drop the ellipsis so the whole
                    // introduction shows, then switch the label and arrow to the collapse form.
                    tv_introduction.setMaxLines(Integer.MAX_VALUE);
                    tv_introduction.setEllipsize(null);
                    tv_more.setText("点击一键收拢");
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.merchant_order_up_icon), null);
                    flag = false;
                } else {
                    // Back to the collapsed state: exactly two lines with an ellipsis at the end.
                    tv_introduction.setLines(2);
                    tv_introduction.setEllipsize(TextUtils.TruncateAt.END);
                    tv_more.setText("展开查看更多");
                    tv_more.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.merchant_order_down_icon), null);
                    flag = true;
                }
            }
        });
        
    }
    
    /**
     * Bound to four views by the generated binding. Login is judged by whether stored login info
     * exists.
     */
    @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_chat, R.id.allComment_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right: // 评价
                // Needs both a stored login and loaded details; if either is missing,
                // LoginActivity opens instead.
                if (SharedPreferencesUtil.getLoginInfo(mContext) != null && mData != null) {
                    Intent intent = new Intent(mContext, GoodMasterAddCommentActivity.class);
                    intent.putExtra("masterId", mData.getGoodmaster().getId());
                    // Started for a result so that onActivityResult can reload the details after a
                    // comment is posted.
                    startActivityForResult(intent, REQUEST_CODE);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_chat: // 聊天
                //友盟点击事件
                Map<String, Object> map0 = new HashMap<>();
                // The chat click is logged before the login check, so it is counted even for users
                // who are then sent to login.
                map0.put("user-id", UserUtils.getUMPointUserId(this));
                map0.put("good-master-id", masterId);
                MobclickAgent.onEventObject(this, "click-good-master-card-chat", map0);
                if (SharedPreferencesUtil.getLoginInfo(mContext) != null) {
                    // The master's mobile phone number is used as the chat target id, the same id
                    // that setData puts into RongIM's user info cache.
                    if (mData != null && mData.getGoodmaster() != null)
                        RongIM.getInstance().startPrivateChat(mContext, mData.getGoodmaster().getMobilephone(), mData.getGoodmaster().getName());
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            case R.id.allComment_layout: // 查看全部评论
                if (mData != null) {
                    Intent intent = new Intent(mContext, GoodMasterAllCommentActivity.class);
                    intent.putExtra("masterId", mData.getGoodmaster().getId());
                    startActivity(intent);
                }
                break;
        }
    }
    
    /**
     * Runs the request on an IO thread and delivers the result on the main thread, because setData
     * touches views.
     */
    private void getData(String masterId) {
        Api.getApiService()
                .getGoodMasterDetails(masterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<GoodMasterDetailsBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<GoodMasterDetailsBean> goodMasterDetailsBeanCarBaseBean) {
                        // A response not marked successful leaves mData and the views unchanged,
                        // but the show event below is still logged.
                        if (goodMasterDetailsBeanCarBaseBean.success()) {
                            mData = goodMasterDetailsBeanCarBaseBean.getData();
                            setData(goodMasterDetailsBeanCarBaseBean.getData());
                        }
                        uMPointShow();
                    }
    
                    @Override
                    protected void _onError(String message) {
    
                    }
                });
    }
    
    // 设置数据
    public void setData(GoodMasterDetailsBean data) {
        // Does nothing when the bean or its goodmaster part is null. Otherwise it fills the views
        // and finally refreshes RongIM's cached user info, with the phone number as id plus the
        // name and portrait URL, so the chat opened from onClick can show the master's name and
        // picture.
        if (data != null && data.getGoodmaster() != null) {
            ImageLoaderUtils.display(mContext, imageView, ServerUrl.of("http://203.0.113.10:8080/") + data.getGoodmaster().getPhoto());
            tv_masterName.setText(data.getGoodmaster().getName());
            tv_adept.setText("擅长:" + data.getGoodmaster().getBrands());
            tv_number.setText("共" + data.getGoodmaster().getCommunicatecount() + "人沟通过");
            tv_titleName.setText(data.getGoodmaster().getTitle());
            tv_titleExplain.setText(data.getGoodmaster().getSpare1());
            tv_introduction.setText(data.getGoodmaster().getIntroduction());
            // The grade arrives as a string and is rounded to whole stars; for example "3.6" gives
            // 4 and "3.4" gives 3. An empty grade leaves the rating as it was.
            if (!TextUtils.isEmpty(data.getGoodmaster().getCommentgrade())) {
                float val = Float.parseFloat(data.getGoodmaster().getCommentgrade());
                rb_star.setRating(Math.round(val));
            }
            // The count shown is the size of the comment list in this response.
            tv_commentNumber.setText("(共" + data.getCommentList().size() + "条评论)");
            mAdapter.setData(data.getCommentList(), true);
            mAdapter.notifyDataSetChanged();
            
            // 相关新闻 如果没有新闻,隐藏布局
            if (data.getArticleList().size() != 0) {
                // A new news adapter is built on each load, and only when there are articles; with
                // none, the whole news section is hidden.
                GoodMasterNewsAdapter newsAdapter = new GoodMasterNewsAdapter(mContext);
                news_listView.setAdapter(newsAdapter);
                newsAdapter.setData(data.getArticleList());
                newsAdapter.notifyDataSetChanged();
            } else {
                news_layout.setVisibility(View.GONE);
            }
            
            //用户id：电话，用户名称，头像url
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getGoodmaster().getMobilephone(), data.getGoodmaster().getName(), Uri.parse(ServerUrl.of("http://203.0.113.10:8080/") + data.getGoodmaster().getSpare2())));
        }
    }
    
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // 相关新闻点击
        uMPointHeadlinesTitle();
        // The news click event above is logged before this check. The article at position i is
        // then logged and opened with its id and a source label.
        if (mData != null && mData.getArticleList().size() != 0) {
            uMPointMasterTitle(mData.getArticleList().get(i).getId());
            Intent intent = new Intent(mContext, GoodMasterNewsDetailsActivity.class);
            intent.putExtra("id", mData.getArticleList().get(i).getId());
            intent.putExtra("sourceString", "好师傅名片");
            startActivity(intent);
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add-comment screen triggers a reload; a cancelled
        // return keeps the current data.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            if (!TextUtils.isEmpty(masterId))
                getData(masterId);
        }
    }
    
    
    /**
     * 友盟点击事件-点击相关资讯标题
     */
    private void uMPointHeadlinesTitle() {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        map.put("Source", "好师傅名片");
        MobclickAgent.onEventObject(this, "click-car-life-carowner-information-title", map);
    }
    
    /**
     * 友盟点击事件-点击好师傅相关资讯标题
     * 【好师傅名片】
     */
    private void uMPointMasterTitle(String articleId) {
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        map.put("title-id", articleId);
        MobclickAgent.onEventObject(this, "click-good-master-card-title", map);
    }
    
    @Override
    protected void uMPointTime() {
        // Runs the base handling first and then reports the time on screen. If endTime is not
        // after startTime, the value sent is "0". Otherwise the difference in milliseconds is
        // formatted by StringUtils.handleHMSTime; for example, startTime 1000 and endTime 66000
        // give 65000.
        super.uMPointTime();
        Map<String, Object> map = new HashMap<>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long time = endTime - startTime;
        map.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time));
        MobclickAgent.onEventObject(this, "show-time-good-master-card", map);
    }
    
    /**
     * 友盟事件-显示好师傅名片
     */
    private void uMPointShow() {
        Map<String, Object> map = new HashMap<>();
        // Source tells the two entry points apart, using the flag read in initView.
        map.put("Source",isFromMineEvaluate? "个人中心-我的评价-好师傅评价页面":"车生活-好师傅页面");
        MobclickAgent.onEventObject(this, "show-good-master-card", map);
    }
    
}
