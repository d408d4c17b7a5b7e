/*
 * Reads a car record from the intent, shows its logo and plate, and, when VIN, engine number and
 * plate are all present, queries one of two violation services chosen by the plate's first
 * character. Results from either service end up as ViolationRecordBean.ResultInfoBean rows in one
 * adapter, plus count, score and fine summary texts. With no record, placeholders and an add-car
 * prompt are shown instead. Requests run on the io scheduler and results arrive on the main
 * thread, where the views are updated, and a usage duration event is reported in uMPointTime.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.AliQueryBean;
import com.lanletor.merged.bean.CarLifeDefultCarInfoBean;
import com.lanletor.merged.bean.ViolationRecordBean;
import com.lanletor.merged.ui.adapter.ViolationQueryAdapter;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.lanletor.merged.utils.image.ImageLoaderUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：车生活-违章查询界面
 */
public class ViolationQueryActivity extends BaseActivity {
    //title
    TextView tv_title;
    ImageView iv_back;

    ImageView iv_carImage;
    TextView tv_carNumber;
    TextView tv_count;//违章次数
    TextView tv_grade;//违章记分等级
    TextView tv_money;//违章金额
    TextView tv_defult;//无违章

    LinearLayout linearLayout;

    TextView tv_noData;//未添加车辆信息显示

    ListView listView;
    private ViolationQueryAdapter mAdapter;
    private CarLifeDefultCarInfoBean data;

    /**
     * Plates whose first character appears in this string go to the second query service; all
     * others use the first.
     */
    private String strProvice = "青新藏云甘桂晋黑";//走另一查询接口的省份简称
    /**
     * Running totals filled by showRecord; they start at zero and nothing here resets them, so
     * each showRecord call adds onto earlier totals.
     */
    private int scoreSum = 0;//总分数
    private int moneySum = 0;//总金额
    /**
     * Per-row values parsed in showRecord; afterwards they hold only the last row's numbers.
     */
    private int score;//处罚分数
    private int money;//处罚金额
    /**
     * Set by selectQueryViolation from a 7-character plate: the first character and the remaining
     * six.
     */
    private String lsprefix;//车牌前部
    private String lsnum;//6位车牌号

    @Override
    public int getLayoutId() {
        return R.layout.activity_violation_query;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        //沉浸式状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //设置状态栏中的字体颜色为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        tv_title.setText(getString(R.string.title_car_life_violation));

        // The adapter is attached before any query starts, so later responses only replace its
        // data and notify it.
        mAdapter = new ViolationQueryAdapter(mContext);
        listView.setAdapter(mAdapter);

        // data is null when the caller passed no record, which leads to setNoData below.
        data = getIntent().getParcelableExtra("data");

        if (data != null) {
            // Logo and plate are shown only when both the plate and the logo URL are present;
            // otherwise those views keep their layout defaults.
            if (!TextUtils.isEmpty(data.getLicenseNumber()) && !TextUtils.isEmpty(data.getCarLogoPicture())) {
                //加载车标
                ImageLoaderUtil.getInstance(mContext).displayCarLogoImage(data.getCarLogoPicture(), iv_carImage);
                //显示车牌号
                tv_carNumber.setText(data.getLicenseNumber());
            }
            //加入车辆信息时 开始查询违章信息
            if (!TextUtils.isEmpty(data.getVin())
                    && !TextUtils.isEmpty(data.getEngineNumber())
                    && !TextUtils.isEmpty(data.getLicenseNumber())) {

                // A query starts only if VIN, engine number and plate are all non-empty; otherwise
                // only the add-car prompt is shown.
                selectQueryViolation(data.getVin(), data.getEngineNumber(), data.getLicenseNumber());

            } else { //未添加车辆信息时 显示添加按钮
                tv_noData.setVisibility(View.VISIBLE);
            }
        } else {
            setNoData();
        }
        //友盟埋点
        MobclickAgent.onEvent(this, "show-car-life-violation-inquiry");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_noData:
                //跳转到添加车辆信息页面
                Intent intent = new Intent(this, AddCarActivity.class);
                // The current record, possibly null, is handed to the add-car screen, and
                // finishing removes this screen from the back stack.
                intent.putExtra("data", data);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * 根据车牌省份简称选择违章查询接口，仅处理7位车牌
     *
     * @param vin
     * @param engineNumber
     * @param licenseNumber
     */
    private void selectQueryViolation(String vin, String engineNumber, String licenseNumber) {
        // Plates of any other length start no query and leave the summary unchanged. For a
        // 7-character plate, lsprefix is its first character and lsnum characters 2 to 7; if
        // lsprefix is in strProvice the second service is used, else the first gets the full
        // plate.
        if (licenseNumber.length() == 7) {
            lsprefix = licenseNumber.substring(0, 1);
            lsnum = licenseNumber.substring(1, 7);
            if (strProvice.contains(lsprefix)) {
                // The argument order matches getMoreViolationRecord's parameters, so the VIN is
                // sent as the frame number.
                getMoreViolationRecord(engineNumber,vin, lsprefix, lsnum);
            } else {
                getViolationRecord(licenseNumber, vin, engineNumber);
            }
        }
    }

    /**
     * 获取违规记录
     *
     * @param licenseNumber 车牌
     * @param vin           VIN号（车辆识别代码）
     * @param engineNumber  发动机号
     */
    private void getViolationRecord(String licenseNumber, String vin, String engineNumber) {
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("plateNumber", licenseNumber);
        bodyMap.put("vin", vin);
        bodyMap.put("engineNumber", engineNumber);
        // The plate type is fixed at "02", the same value the second service sends as lstype.
        bodyMap.put("plateType", "02");

        // The request runs on the io scheduler and the result is observed on the main thread,
        // which the callbacks need because they change views.
        Api.getApiService().getViolationSX(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<ViolationRecordBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<ViolationRecordBean> recordBean) {

                        // On failure the server message is shown as a toast; on success with no
                        // data nothing changes on screen.
                        if (recordBean.success()) {
                            if (recordBean != null && recordBean.getData() != null) {
                                setData(recordBean.getData());
                            }
                        } else {
                            showShortToast(recordBean.getRepMsg());
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 获取违规记录
     */
    private void getMoreViolationRecord(String engineno, String frameno, String lsprefix, String lsnum) {
        Map<String, Object> bodyMap = new HashMap<>();
        // Besides engine, frame and plate parts, fixed values are sent for the vehicle's region,
        // the city flag, plate type and an empty phone number.
        bodyMap.put("carorg", "hangzhou");//查询车辆归属地
        bodyMap.put("engineno", engineno);//发动机
        bodyMap.put("frameno", frameno);//车架号
        bodyMap.put("iscity", "0");
        bodyMap.put("lsnum", lsnum);//车牌号后6位
        bodyMap.put("lsprefix", lsprefix);//车牌前缀第一位 省
        bodyMap.put("lstype", "02");//车牌类型
        bodyMap.put("mobile", "");//手机号

        Api.getApiService().getViolationALi(bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<AliQueryBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<AliQueryBean> recordBean) {
                        // Unlike the first service, a failed response here shows no message.
                        if (recordBean.success()) {
                            if (recordBean != null && recordBean.getData() != null) {
                                setAliData(recordBean.getData());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * ali查询返回 设置不同状态数据
     *
     * @param aliQueryBean
     */
    private void setAliData(AliQueryBean aliQueryBean) {

        // The second service's rows are converted into the first service's row type so one adapter
        // shows both; every converted row is marked handled "0".
        if (aliQueryBean.getResult() != null) {
            if (aliQueryBean.getResult().getList() != null) {
                List<ViolationRecordBean.ResultInfoBean> dataBean = new ArrayList<>();
                for (int i = 0; i < aliQueryBean.getResult().getList().size(); i++) {
                    ViolationRecordBean.ResultInfoBean resultInfoBean = new ViolationRecordBean.ResultInfoBean();
                    resultInfoBean.setAction(aliQueryBean.getResult().getList().get(i).getContent());
                    resultInfoBean.setAddress(aliQueryBean.getResult().getList().get(i).getAddress());
                    // Price and score go through String.valueOf because the row type stores them
                    // as strings.
                    resultInfoBean.setMoney(String.valueOf(aliQueryBean.getResult().getList().get(i).getPrice()));
                    resultInfoBean.setScore(String.valueOf(aliQueryBean.getResult().getList().get(i).getScore()));
                    resultInfoBean.setDate(aliQueryBean.getResult().getList().get(i).getTime());
                    resultInfoBean.setHandled("0");
                    dataBean.add(resultInfoBean);
                }
                // The count is the list size, but the score and fine totals are taken from the
                // response rather than summed as in showRecord.
                tv_count.setText(aliQueryBean.getResult().getList().size() + "次");//违章次数
                tv_grade.setText(aliQueryBean.getResult().getTotalscore() + "分"); //违章记分
                tv_money.setText(aliQueryBean.getResult().getTotalprice() + "元");//违章金额
                mAdapter.setData(dataBean);
                mAdapter.notifyDataSetChanged();
            } else {
                // A missing list or result shows the response message in place of the list and
                // summary row.
                tv_defult.setText(aliQueryBean.getMsg());
                listView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
                tv_defult.setVisibility(View.VISIBLE);
            }
        } else {
            tv_defult.setText(aliQueryBean.getMsg());
            listView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            tv_defult.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示车辆违规信息
     */
    private void setData(ViolationRecordBean recordBean) {

        // An empty result hides the list and shows the no-violation text; the summary row keeps
        // whatever it showed before.
        if (recordBean == null || recordBean.getResultInfo().size() == 0) {
            //无违规记录
            listView.setVisibility(View.GONE);
            tv_defult.setVisibility(View.VISIBLE);

        } else {
            mAdapter.setData(recordBean.getResultInfo());
            mAdapter.notifyDataSetChanged();
            linearLayout.setVisibility(View.VISIBLE);
            showRecord(recordBean.getResultInfo());
        }
    }

    /**
     * @param list 解析数据 得到违章总记录
     */
    private void showRecord(List<ViolationRecordBean.ResultInfoBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // Scores and fines are parsed as integers, so a non-numeric value throws
            // NumberFormatException. Example: rows with scores "3" and "6" and fines "200" and
            // "100" give 2次, 9分 and 300元.
            score = Integer.parseInt(list.get(i).getScore());
            money = Integer.parseInt(list.get(i).getMoney());
            scoreSum = score + scoreSum;
            moneySum = money + moneySum;
        }

        tv_count.setText(list.size() + "次");//违章次数
        tv_grade.setText(scoreSum + "分"); //违章记分
        tv_money.setText(moneySum + "元");//违章金额
    }


    //未添加车辆信息时
    private void setNoData() {
        // Used when the intent has no record: the list and no-violation text are hidden, the
        // add-car prompt is shown, and the summary shows dashed placeholders and a default car
        // icon.
        tv_defult.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);

        iv_carImage.setImageDrawable(getResources().getDrawable(R.drawable.car_life_defult_car_icon));
        tv_carNumber.setText("******");
        tv_count.setText("--次");
        tv_grade.setText("--分");
        tv_money.setText("--元");

    }

    /**
     * 友盟埋点时长
     */
    @Override
    protected void uMPointTime() {
        super.uMPointTime();

        Map<String, Object> params = new HashMap();
        params.put("user-id", UserUtils.getUMPointUserId(this));

        // endTime and startTime are inherited; a span that is not positive reports "0", otherwise
        // handleHMSTime formats the difference.
        long time = endTime - startTime;
        params.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(time));

        MobclickAgent.onEventObject(this, "show-time-car-life-violation-inquiry", params);
    }
}
