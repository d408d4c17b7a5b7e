/*
 * Shows one car's driving report for a chosen day and gives each figure a short verdict. initView
 * reads the device imei and the car info from the launching Intent and sets today's date. It
 * requests the report only when vin, imei and licence number are all non-empty. Tapping the date
 * opens a day picker, and the picked day triggers a new request. getDriveReport sends imei, vin,
 * licence number and reportDate, then on the main thread either fills the views through setData
 * and the four verdict helpers or blanks them through showReportFailed.
 */
package com.lanletor.merged.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.lanletor.merged.R;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.CarLifeDefultCarInfoBean;
import com.lanletor.merged.bean.DriveReportBean;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 类名:com.lanletor.merged.ui.activity.DriveReportActivity<br>
 * 类描述：车生活-驾驶报告
 */
public class DriveReportActivity extends BaseActivity {
    /**
     * Assigned by DriveReportActivity_ViewBinding. The five views with units are filled by setData
     * with raw figures, and tv_totalTime through tv_downSpeed get the verdict strings.
     */
    ImageView iv_back;
    TextView tv_title;
    TextView tv_right;
    TextView tv_driveDate;//时长
    TextView tv_heightDate;//高速时长
    TextView tv_speedCount;//超速
    TextView tv_upSpeedCount;//急加速
    TextView tv_downSpeedCount;//急减速
    TextView tv_hintText;
    TextView tv_totalTime;
    TextView tv_topTime;
    TextView tv_topCount;
    TextView tv_upSpeed;
    TextView tv_downSpeed;

    /**
     * Device id from the "imei" extra. It is sent with every request, but only the automatic
     * request in initView checks that it is non-empty.
     */
    private String imei;
    /**
     * Car info from the "data" extra. When it is null, no request is made and tapping the date
     * does nothing.
     */
    private CarLifeDefultCarInfoBean data;
    /**
     * Day currently requested, kept in the same yyyy-MM-dd form as the date label so the label and
     * the request agree.
     */
    private String reportDate;
    /**
     * Shared by initView and the picker callback, so the label text and the reportDate parameter
     * always have the same form.
     */
    public SimpleDateFormat  format = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Rebuilt on every date tap in showTimePicker.
     */
    private TimePickerView pvTime;
    @Override
    public int getLayoutId() {
        return R.layout.activity_drive_report;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        //6.0以上，状态栏使用深色图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons need API 23, so the flag is only set from Android 6.0 up.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        tv_title.setText(getString(R.string.title_car_life_drive_report));
        // Today's date is shown in the right title slot, which doubles as the tap target for
        // choosing another day.
        tv_right.setText(format.format(new Date()));
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setTextColor(getResources().getColor(R.color.car_loan_text));
        reportDate = format.format(new Date());
        imei = getIntent().getStringExtra("imei");
        data = getIntent().getParcelableExtra("data");
        if (data!=null) {
            // All three identifiers are needed for the request. If any is empty, no request is
            // made and the hint stays visible.
            if (!TextUtils.isEmpty(data.getVin()) && !TextUtils.isEmpty(imei) && !TextUtils.isEmpty(data.getLicenseNumber())) {
                //可以查询报告
                getDriveReport(data.getVin(), data.getLicenseNumber(), reportDate);
                // Hidden once the request starts. The text set below only shows on the paths where
                // no request was made.
                tv_hintText.setVisibility(View.GONE);
            }

            //是否绑定GPS
            if("0".equals(data.getGpsStatus())){
                //没有安装并绑定GPS
                tv_hintText.setText("安装并绑定安途GPS的车辆，以便查看驾驶报告哟~");
            }else {
                tv_hintText.setText("如已安装，点此完善车辆信息");
            }
        }else {
            // Without car info, the install prompt is shown.
            tv_hintText.setText("安装并绑定安途GPS的车辆，以便查看驾驶报告哟~");
        }
        // Umeng analytics event for opening the page.
        MobclickAgent.onEvent(this, "show-car-life-driving-report");
    }

    /**
     * Handles the three views that DriveReportActivity_ViewBinding wires to clicks.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_hintText:
                Intent intent = new Intent(this,AddCarActivity.class);
                // Passes the car info on as it is, even when it is null.
                intent.putExtra("data",data);
                startActivity(intent);
                break;
            case R.id.tv_right:
                // The tap is logged with the user id before the checks below, so it is counted
                // even when no picker opens.
                Map<String, Object> eventObject = new HashMap<>();
                eventObject.put("user-id", UserUtils.getUMPointUserId(this));
                MobclickAgent.onEventObject(this, "click-car-life-driving-report-time", eventObject);

                if (data!=null) {
                    // Unlike the check in initView, imei is not tested here.
                    if (!TextUtils.isEmpty(data.getVin()) && !TextUtils.isEmpty(data.getLicenseNumber())) {
                        //可以查询报告
                        showTimePicker();
                    }
                }
                break;
        }
    }

    /**
     * Only called from onClick after data, vin and licence number have been checked, so the
     * callback can use data directly.
     */
    private void showTimePicker() {
        //时间选择器
        pvTime = new TimePickerView.Builder(DriveReportActivity.this, new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                //选择报告日期(加载数据)
                reportDate = format.format(new Date(new Long(date.getTime())));
                tv_right.setText(reportDate);
                // Reads vin and licence number from the current data field.
                getDriveReport(data.getVin(), data.getLicenseNumber(), reportDate);
            }
        })
                //只显示年月日
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setCancelColor(getResources().getColor(R.color.three_level_default_color))
                .setTextColorCenter(getResources().getColor(R.color.text_default_color))//设置选中项的颜色
                .build();

        pvTime.show();
    }

    /**
     * 获取驾驶报告
     * @param vin
     * @param licenseNumber
     * @param reportDate
     */
    private void getDriveReport(String vin, String licenseNumber,String reportDate){
        // All four values go in as they are, including a null imei.
        Map<String,Object> param = new HashMap<>();
        param.put("imei",imei);
        param.put("vin", vin);
        param.put("licenseNumber", licenseNumber);
        param.put("reportDate", reportDate);
        // The call runs on the io scheduler and its result is delivered on the main thread, where
        // the views are changed.
        Api.getApiService().getDriveReport(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean<DriveReportBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<DriveReportBean> t) {
                        // A response that arrives but is not a success shows the default failure
                        // toast, because a null message makes showReportFailed fall back to its
                        // own text.
                        if (t.success()) {
                            setData(t.getData());
                        } else {
                            showReportFailed(null);
                        }
                    }

                    @Override
                    protected void _onError(String e) {
                        // The error text from RxSubscriber becomes the toast. An empty text falls
                        // back to the default message.
                        showReportFailed(e);
                    }
                });
    }

    /**
     * 报告获取失败：清空旧数据并提示
     * @param msg
     */
    private void showReportFailed(String msg){
        // Blanks every figure and verdict so that a failed request for a new day does not leave
        // the previous day's report on screen.
        tv_driveDate.setText("");
        tv_heightDate.setText("");
        tv_speedCount.setText("");
        tv_upSpeedCount.setText("");
        tv_downSpeedCount.setText("");
        tv_totalTime.setText("");
        tv_topTime.setText("");
        tv_topCount.setText("");
        tv_upSpeed.setText("");
        tv_downSpeed.setText("");
        showShortToast(TextUtils.isEmpty(msg) ? "获取驾驶报告失败" : msg);
    }

    /**
     * 设置view数据
     * @param data
     */
    private void setData(DriveReportBean data){
        // Durations get an "H" suffix and counts a "次" suffix. The same values feed the verdict
        // helpers below.
        tv_driveDate.setText(data.getTotalDuration()+"H");
        tv_heightDate.setText(data.getTopDuration()+"H");
        tv_speedCount.setText(data.getOverSpeedCount()+"次");
        tv_upSpeedCount.setText(data.getFastAccCount()+"次");
        tv_downSpeedCount.setText(data.getFastDecCount()+"次");

        tv_totalTime.setText(setTypeText(data.getTotalDuration()));
        tv_topTime.setText(setTopText(data.getTopDuration()));
        tv_topCount.setText(setTopSpeedCount(data.getOverSpeedCount()));
        tv_upSpeed.setText(setUpAndDownSpeedCount(data.getFastAccCount()));
        tv_downSpeed.setText(setUpAndDownSpeedCount(data.getFastDecCount()));
    }

    @Override
    protected void uMPointTime() {
        // The super call runs first, then the time the page was shown is logged using endTime and
        // startTime from BaseActivity.
        super.uMPointTime();
        Map<String, Object> eventObject = new HashMap<>();
        eventObject.put("user-id", UserUtils.getUMPointUserId(this));
        long costTime = endTime - startTime;
        // When the end is not after the start, "0" is sent instead of formatting a zero or
        // negative span.
        eventObject.put("time", endTime <= startTime ? "0" : StringUtils.handleHMSTime(costTime));
        MobclickAgent.onEventObject(this, "show-time-car-life-driving-report", eventObject);
    }



    /**
     * 超速次数
     * @param count
     * @return
     */
    private String setTopSpeedCount(int count){
        // Only an exact 0 is normal, and 1 gives the warning. Anything else, 2 or more or a
        // negative count, gives the serious warning.
        if (count==0){
            return "正常";
        }else if (count>0&&count<=1){
            return "警告";
        }else {
            return "严重警告";
        }
    }

    /**
     * 高速时长
     * @param time
     * @return
     */
    private String setTopText(int time){
        // Under 3 hours is normal, 3 or 4 flags a fatigue risk, and 5 or more is fatigue driving.
        // For example, 4 gives the risk text and 5 gives fatigue.
        if (time<3){
            return "正常";
        }else if (time>=3&&time<=4) {
            return "有疲劳驾驶风险";
        }else {
            return " 疲劳驾驶";
        }
    }

    /**
     * 驾驶时长
     * @param time
     * @return
     */
    private String setTypeText(int time){
        // Under 2 hours is suitable, 2 to 6 inclusive asks to drive less, and above 6 is
        // excessive. For example, 6 asks to reduce and 7 is excessive.
        if (time<2){
            return "适宜";
        }else if (time>=2&&time<=6){
            return "需适当减少驾驶量";
        }else {
            return "过度驾驶";
        }
    }

    /**
     * 急加速，急减速
     * @param count
     * @return
     */
    private String setUpAndDownSpeedCount(int count){
        // Shared by the acceleration and deceleration counts. 0 is normal, 1 to 4 asks for
        // smoother driving, and 5 or more, or a negative count, is irregular.
        if (count==0){
            return "正常";
        }else if (count>0&&count<=4){
            return " 请平稳驾驶";
        }else {
            return "驾驶行为不规范!";
        }
    }
}
