/*
 * Shows one of the user's feedback entries, fetched by the id passed in the intent. initView sets
 * up the image grid and calls getData, which loads the detail on an IO thread and hands it on the
 * main thread to setData. setData fills the feedback text, the image grid, the reply block and the
 * shop card, and shows each section only when its data is present. Tapping the shop card opens
 * MerchantDetailsActivity, and tapping a grid image opens PreviewNetImageActivity at that
 * position.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.FeedBackDetailBean;
import com.lanletor.merged.bean.MerchantDetailBean;
import com.lanletor.merged.ui.adapter.CommentImageAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedbackDetailActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final int REQUEST_CODE = 0x9;
    private final static String TAG = "FeedbackDetailActivity";
    TextView tv_title;
    ImageView iv_back;
    GridView gridView;
    ImageView merchant_image;
    LinearLayout merchant_layout;
    LinearLayout reply_layout;
    TextView tv_name;
    TextView tv_describe;
    ImageView image_chain; //商铺类型图标
    LinearLayout image_layout; //如果无图，则隐藏图片gridlayout
    TextView tv_date;
    TextView tv_content;
    TextView tv_replyConent;
    TextView tv_right;

    private CommentImageAdapter mAdapter;
    /**
     * Null until the detail request succeeds; onClick and onItemClick read from it.
     */
    private FeedBackDetailBean mData;

    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText("我的反馈");

        mAdapter = new CommentImageAdapter(mContext);
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(this);

        //根据反馈id获取详情
        id = getIntent().getStringExtra("id");
        // Without an id nothing is requested and the views keep their layout defaults.
        if (!TextUtils.isEmpty(id)) {
            getData(id);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Opens the shop's detail screen only when its id is non-empty.
            case R.id.merchant_layout:
                String merchant_id = mData.getShopInfo().getId();
                if (!TextUtils.isEmpty(merchant_id)) {
                    Intent intent = new Intent(mContext, MerchantDetailsActivity.class);
                    intent.putExtra("id", merchant_id);
                    startActivity(intent);
                }
                break;
        }
    }

    //我的反馈详情接口
    private void getData(String id) {
        Api.getApiService().getMineFeedbackDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<FeedBackDetailBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<FeedBackDetailBean> carBaseBean) {
                        // Failed replies and errors are ignored, leaving the screen unfilled.
                        if (carBaseBean.success()) {
                            mData = carBaseBean.getData();
                            setData(mData);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setData(FeedBackDetailBean mData) {
        if (mData.getFeedback() != null) {
            tv_content.setText(mData.getFeedback().getContent());// 反馈内容
            // The image section is made visible only when the image list string is non-empty;
            // otherwise its layout visibility is kept.
            if (!TextUtils.isEmpty(mData.getFeedback().getImgList())) {
                mAdapter.setData(mData.getFeedback().getImgList());
                mAdapter.notifyDataSetChanged();
                image_layout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(mData.getFeedback().getReply())) {
                reply_layout.setVisibility(View.VISIBLE);
                // Reply time is parsed as a long and formatted by StringUtils.times2Date as
                // month-day, a non-breaking space, then hour:minute; the reply block shows only
                // when a reply exists.
                tv_date.setText(StringUtils.times2Date(Long.parseLong(mData.getFeedback().getReplyTime()), "MM-dd\u00a0HH:mm"));// 回复时间
                tv_replyConent.setText(mData.getFeedback().getReply());//反馈回复内容
            }
        }
        // The shop card is hidden outright when the detail carries no shop info.
        if (mData.getShopInfo() != null) {
            setMerchantInfo(mData.getShopInfo());
            merchant_layout.setVisibility(View.VISIBLE);
        } else {
            merchant_layout.setVisibility(View.GONE);
        }
    }

    private void setMerchantInfo(MerchantDetailBean result) {
        //头像
        ImageLoaderUtil.getInstance(mContext).displayImage(result.getHeadfigure(), merchant_image, 10);
        //名称
        tv_name.setText(result.getShop_name());
        //描述
        tv_describe.setText(result.getShop_desc());

        //商铺类型
        String shop_type = result.getShop_type();
        // Type "01" gets the chain icon and "02" the 4S icon; any other value, null included, gets
        // the personal-shop icon.
        if ("01".equals(shop_type)) {
            image_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_chain_icon));
        } else if ("02".equals(shop_type)) {
            image_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_4s_icon));
        } else {
            image_chain.setImageDrawable(getResources().getDrawable(R.drawable.merchant_type_person_icon));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the whole image list and the tapped position, so the preview opens on the tapped
        // image.
        if (!TextUtils.isEmpty(mData.getFeedback().getImgList())) {
            Intent intent = new Intent(mContext, PreviewNetImageActivity.class);
            intent.putExtra("images", mData.getFeedback().getImgList());
            intent.putExtra("position", position);
            mContext.startActivity(intent);
        }
    }
}
