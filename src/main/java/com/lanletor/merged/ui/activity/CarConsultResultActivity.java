/*
 * Shows the outcome of a car consultation from intent extras: a car bean, a store name and a
 * distance. The "type" extra picks how "data" is read: 0 reads a new-car bean, anything else a
 * used-car bean. The matching setData overload fills the image, name, down payment and monthly
 * payment. The store line is then filled, and a broadcast is sent on every initView.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodCarInfoBean;
import com.lanletor.merged.bean.GoodCarNewCarInfoBean;
import com.lanletor.merged.bean.GoodUsedCarInfoBean;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;

public class CarConsultResultActivity extends BaseActivity{
    ImageView iv_back;
    ImageView car_image;
    TextView tv_title;
    TextView tv_name;
    TextView tv_price;
    TextView tv_month;
    TextView tv_storeAddress;
    TextView tv_storeDistance;

    private GoodCarNewCarInfoBean mData;
    private GoodUsedCarInfoBean usedCarInfoBean;
    private String storeName;
    private double distance;

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_consult;
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = this.getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_car_consult_result));
        // A missing extra defaults to 0, so the data is then read as a new-car bean.
        int type = getIntent().getIntExtra("type",0);
        if(type == 0){
            mData = (GoodCarNewCarInfoBean) getIntent().getSerializableExtra("data");
        }else{
            usedCarInfoBean = (GoodUsedCarInfoBean) getIntent().getSerializableExtra("data");
        }
        storeName = getIntent().getStringExtra("storeName");
        // Treated as metres: 2500 becomes 2500/1000 = 2.5, shown as "距您2.5公里". A missing extra
        // shows 0.0.
        distance = getIntent().getDoubleExtra("distance",0);
        if(mData != null){
            setData(mData);
        }else if(usedCarInfoBean != null){
            setData(usedCarInfoBean);
        }
        tv_storeAddress.setText(storeName);
        tv_storeDistance.setText("距您"+distance/1000+"公里");
        sendBroadCast();
    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    /**
     * Each payment entry whose play type is "0001" overwrites the price texts, so the last
     * matching entry wins. With no match, the price views keep their layout text.
     */
    public void setData(GoodCarNewCarInfoBean bean) {
        if (bean != null) {
            // Reads the image from the first picture of mData, not of bean; skipped when there
            // are no pictures.
            if (mData.getCarPicture() != null && !mData.getCarPicture().isEmpty()) {
                ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(mData.getCarPicture().get(0).getPteAdr(), car_image);
            }
            tv_name.setText(bean.getCarNamet());
            for(GoodCarInfoBean.CarPmtBean carPmtBean : bean.getCarPmt()){
                if ("0001".equals(carPmtBean.getCarPlayType())) {
                    tv_price.setText("首付" + NumberFormat.formatNumLastTowPointAndTenThousand(carPmtBean.getCarDonPmt(),true)+ "元");
                    tv_month.setText("月供" + carPmtBean.getCarMonSpy()+"元");
                }
            }

        }
    }

    /**
     * Any exception is printed and stops the rest of the block. An empty picture list fails at
     * get(0) before the name and prices are set.
     */
    public void setData(GoodUsedCarInfoBean bean) {
        if (bean != null) {
            try{
            ImageLoaderUtil.getInstance(mContext).displayGoodCarImage(bean.getCarPicture().get(0).getPteAdr(), car_image);
            tv_name.setText(bean.getCarNamet());
                if(bean.getCarPmt() != null){
                    tv_price.setText("首付" + NumberFormat.formatNumLastTowPointAndTenThousand(bean.getCarPmt().getCarDonPmt(),true)+"元");
                    tv_month.setText("月供" + bean.getCarPmt().getCarMonSpy()+"元");
                }
            }catch (Exception e){
                e.printStackTrace();
            }


        }
    }

    /**
     * 更新门店列表首页默认车型
     */
    private void sendBroadCast() {
        // The intent carries only an action, so it reaches every receiver registered for that
        // action string.
        Intent intent = new Intent();
        intent.setAction("com.lanletor.merged.update_goodmaster_defult_car");
        sendBroadcast(intent);
    }
}
