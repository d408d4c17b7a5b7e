/*
 * Shows one merchant comment in detail. initView reads "type" and "commentId" from the launching
 * intent and requests the comment on an IO thread. On success it fills the views on the main
 * thread through setCommentDetail. That method fills the avatar, name, four scores, price, date,
 * reply area and image grid, and the reply area depends on both type and whether a reply exists.
 * mData holds the loaded comment so that a tap on a grid image can open PreviewNetImageActivity
 * with the same image list.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.lanletor.merged.bean.MerchantCommentBean;
import com.lanletor.merged.bean.MerchantCommentDetailsBean;
import com.lanletor.merged.ui.adapter.CommentImageAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.view.CircleImageView;
import com.lanletor.merged.view.MyGridView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MerchantCommentDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String TAG = MerchantCommentDetailActivity.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_name)
    TextView tv_name;
   @BindView(R.id.reply_layout)
    RelativeLayout reply_layout;
    @BindView(R.id.replyContent_layout)
    RelativeLayout replyContent_layout;
    @BindView(R.id.rb_star)
    RatingBar rb_star;
    @BindView(R.id.rb_services)
    RatingBar rb_services;
    @BindView(R.id.rb_technique)
    RatingBar rb_technique;
    @BindView(R.id.rb_environment)
    RatingBar rb_environment;
    @BindView(R.id.tv_commentDate)
    TextView tv_commentDate;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_replyConent)
    TextView tv_replyConent;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.gridView)
    MyGridView gridView;
    @BindView(R.id.iv_portrait)
    CircleImageView iv_portrait;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_tec_grade)
    TextView tv_tec_grade;
    @BindView(R.id.tv_server_grade)
    TextView tv_server_grade;
    @BindView(R.id.tv_env_grade)
    TextView tv_env_grade;
    @BindView(R.id.money_Layout)
    LinearLayout money_Layout;


    /**
     * Set only by a successful detail response. onItemClick reads its image list later.
     */
    private MerchantCommentBean mData;
    private CommentImageAdapter mAdapter;
    private String commentId;
    private String reply;
    /**
     * Comes from the intent and is read in setCommentDetail, where "0" hides the reply button
     * whatever the comment holds.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_comment_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        //设置状态栏黑色字体
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check.
            // setSystemUiVisibility replaces the whole flag set with this single flag.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText("评价详情");
        mAdapter = new CommentImageAdapter(mContext);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);
        // type is read before the request starts, so it is already set when the asynchronous
        // response reaches setCommentDetail.
        type = getIntent().getStringExtra("type");
        commentId = getIntent().getStringExtra("commentId");
        getMerchantDetails(commentId);
    }

    private void getMerchantDetails(String id) {
        // A missing or empty commentId sends no request, and the page keeps only its title.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // subscribeOn(io) runs the network call off the UI thread. observeOn(mainThread) makes
        // _onNext and _onError touch views on the UI thread.
        Api.getApiService().getCommentDetails(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<MerchantCommentDetailsBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<MerchantCommentDetailsBean> merchantDetailsBeanCarBaseBean) {
                        // Only a response that reports success fills the page. Failures and errors
                        // leave the layout as it was inflated.
                        if (merchantDetailsBeanCarBaseBean.success()) {
                            mData = merchantDetailsBeanCarBaseBean.getData().getCommentDtl();
                            setCommentDetail(mData);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setCommentDetail(MerchantCommentBean bean) {
        // The avatar address is the string from ServerUrl.of followed by headImg. The default
        // person drawable is passed along for the image loader to use.
        ImageLoaderUtils.displayDefaultBg(mContext, iv_portrait, ServerUrl.of("http://car-service.example/") + bean.getHeadImg(), R.drawable.person_iamge_default);
        if (!TextUtils.isEmpty(bean.getNickname())) {
            tv_name.setText(bean.getNickname());
        } else {
            if (!TextUtils.isEmpty(bean.getAccount())) {
                String phone = bean.getAccount();
                // Masks the middle four digits of a 3-4-4 digit run, so "13812345678" becomes
                // "138****5678". An account without such a run is shown unchanged. If both
                // nickname and account are empty, tv_name is not set.
                String newphone = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_name.setText(newphone);

            }
        }
        // Each score is parsed as a float and rounded to whole stars, e.g. "4.6" gives 5; an empty
        // composite score is left out, and any other null or non-numeric score throws here and
        // stops the rest of the fill.
        if (!TextUtils.isEmpty(bean.getCompositeScore())) {
            rb_star.setRating(Math.round(Float.parseFloat(bean.getCompositeScore())));
            tv_comment.setText(StringUtils.num2Txt(bean.getCompositeScore()));  //综合评分
        }
        rb_services.setRating(Math.round(Float.parseFloat(bean.getServiceScore())));
        tv_server_grade.setText(StringUtils.num2Txt(bean.getServiceScore()));  //服务评分
        rb_technique.setRating(Math.round(Float.parseFloat(bean.getSkillScore())));
        tv_tec_grade.setText(StringUtils.num2Txt(bean.getSkillScore()));  //技术评分
        rb_environment.setRating(Math.round(Float.parseFloat(bean.getEnvironmentScore())));
        tv_env_grade.setText(StringUtils.num2Txt(bean.getEnvironmentScore()));  //环境评分
        // With a price the label reads "￥" plus the price, so "99" shows "￥99". Without one, the
        // whole money row is removed.
        if (!TextUtils.isEmpty(bean.getPrice())) {
           tv_money.setText("￥"+ bean.getPrice());
        }else{
            money_Layout.setVisibility(View.GONE);
        }
        tv_content.setText(bean.getContent());
        if (!TextUtils.isEmpty(bean.getCreateTime())) {
                // The pattern places a non-breaking space between date and time, so the line does
                // not wrap between them.
                tv_commentDate.setText(StringUtils.handleTimeContainTZoneRetStr(bean.getCreateTime(), "yyyy-MM-dd\u00a0HH:mm"));
        }

        // For type "0", the reply button is always hidden and an existing reply is shown. For any
        // other type, a reply hides the button and shows the reply, while no reply shows the
        // button and hides the reply area.
        if (!TextUtils.isEmpty(type) && "0".equals(type)) {
            reply_layout.setVisibility(View.GONE);  //不显示回复按钮
            if (!TextUtils.isEmpty(bean.getReply())) {
                replyContent_layout.setVisibility(View.VISIBLE);
                tv_replyConent.setText(bean.getReply());  //回复内容
                // replyTime is formatted here without the empty check applied to createTime.
                tv_date.setText(StringUtils.handleTimeContainTZoneRetStr(bean.getReplyTime(), "yyyy-MM-dd\u00a0HH:mm"));

            } else {
                replyContent_layout.setVisibility(View.GONE);
            }

        } else {
            if (!TextUtils.isEmpty(bean.getReply())) {
                reply_layout.setVisibility(View.GONE);
                replyContent_layout.setVisibility(View.VISIBLE);
                tv_replyConent.setText(bean.getReply());  //回复内容
                tv_date.setText(StringUtils.handleTimeContainTZoneRetStr(bean.getReplyTime(), "yyyy-MM-dd\u00a0HH:mm"));
            } else {
                reply_layout.setVisibility(View.VISIBLE);
                replyContent_layout.setVisibility(View.GONE);
            }
        }

        // The image list arrives as a single string. Empty hides the grid; otherwise the adapter
        // takes the string and redraws.
        if (!TextUtils.isEmpty(bean.getImgList())) {
            mAdapter.setData(bean.getImgList());
            mAdapter.notifyDataSetChanged();
        } else {
            gridView.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.iv_back, R.id.tv_reply})
    public void viewClick(View v) {
        switch (v.getId()) {
            // The back arrow closes the activity.
            case R.id.iv_back:
                finish();
                break;
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The preview gets the same image string shown in the grid and the tapped position, so it
        // can start at that image.
        Intent intent = new Intent(mContext, PreviewNetImageActivity.class);
        intent.putExtra("images", mData.getImgList());
        intent.putExtra("position", position);
        startActivity(intent);

    }
}
