/*
 * Shows the properties of one GoodCarInfoBean as text. newInstance stores the bean in the
 * fragment's arguments, and initView reads it back; when the bean is present, setData copies
 * thirteen getter values into thirteen TextViews. CarPropertyFragment_ViewBinding assigns those
 * TextView fields, and they must be set before setData runs because each one is dereferenced
 * without a check.
 */
package com.lanletor.merged.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GoodCarInfoBean;
import com.jaydenxiao.common.base.BaseFragment;

public class CarPropertyFragment extends BaseFragment {


    TextView tv_carBrand;

    TextView tv_carLevel;

    TextView tv_carDisplacement;

    TextView tv_carTran;

    TextView tv_carPower;

    TextView tv_carJoint;

    TextView tv_carState;

    TextView tv_carSeat;

    TextView tv_carQuality;

    TextView tv_carGas;

    TextView tv_carTime;

    TextView tv_carLevel2;

    TextView tv_carColor;



    private GoodCarInfoBean mData;

    /**
     * initView expects the bean under the key "data", which this method puts in the fragment's
     * arguments.
     */
    public static CarPropertyFragment newInstance(GoodCarInfoBean data) {
        CarPropertyFragment detailFragment=new CarPropertyFragment();
        Bundle bundle=new Bundle();
        // The bean is stored as a Serializable, so GoodCarInfoBean has to be Serializable for this
        // call to compile.
        bundle.putSerializable("data",data);
        detailFragment.setArguments(bundle);
        return detailFragment;
    }

    @Override
    protected void initView() {

        // The key here must match the one used in newInstance. A null bean leaves every TextView
        // showing whatever the layout sets.
        mData = (GoodCarInfoBean) getArguments().getSerializable("data");

        if(mData != null){
            setData();
        }
    }

    @Override
    public void initPresenter() {
    }

    private void setData(){
        if (mData != null){
            tv_carBrand.setText(mData.getCarBrank()) ;  //汽车品牌、汽车型号
            tv_carLevel.setText( mData.getCarLevel()) ;  //汽车级别

            tv_carDisplacement.setText(mData.getCarDct());                //汽车排量
            tv_carTran.setText(mData.getTsnDsc());                        //变速箱

            tv_carPower.setText(mData.getPorType());                     //动力类型
            tv_carJoint.setText(mData.getCarJitVte());             //工信部综合油耗


            tv_carState.setText(mData.getCarCts());              //成色综合

            tv_carSeat.setText(mData.getCarSeatNum());                        //座位数
            tv_carQuality.setText(mData.getCarQly());       //车辆档次

            tv_carGas.setText(mData.getCarIteTpe());              //进气形式
            tv_carTime.setText(mData.getCarMktTme());             //上市时间

            tv_carLevel2.setText( mData.getCarVheGre());

            tv_carColor.setText(mData.getCarClr());              //车身颜色
        }

    }
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_car_property;
    }





}
