/*
 * Shows the user's bound bank card and the BH account status on one screen, and opens the BH card
 * detail screen after a permission check. initView starts two independent requests. The card info
 * reply chooses between the add-card layout and the card-info layout. It then fills in the bank
 * name and icon, using a cached bank list or fetching one when nothing is cached. The status reply
 * either shows the masked BH account number or, when the card info has already arrived, queries
 * the opening result. Replies are handled on the main thread and share state through mDatas,
 * bankBean and bhDatas.
 */
package com.lanletor.merged.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanletor.merged.R;
import com.lanletor.merged.api.ServerUrl;
import com.lanletor.merged.api.http.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.BHBankStatusBean;
import com.lanletor.merged.bean.BankCardBean;
import com.lanletor.merged.bean.BankCardInfoBean;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.utils.StringUtils;
import com.lanletor.merged.utils.TLog;
import com.lanletor.merged.utils.UserUtils;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ImageLoaderUtils;
import com.jaydenxiao.common.commonutils.JsonUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的银行卡
 */
public class MineBankCardActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bankName)
    TextView tv_bankName;
    @BindView(R.id.tv_cardNo)
    TextView tv_cardNo;
    @BindView(R.id.tv_cardNo_bh)
    TextView tv_cardNo_bh;
    @BindView(R.id.iv_bank)
    ImageView iv_bank;

    @BindView(R.id.addCard_Layout)
    RelativeLayout addCard_Layout;
    @BindView(R.id.Info_Layout)
    RelativeLayout Info_Layout;
    @BindView(R.id.bh_Layout)
    RelativeLayout bh_Layout;
    @BindView(R.id.kt_Layout)
    RelativeLayout kt_Layout;
    /**
     * Holds the last successful card info reply and is null until one arrives. setBHData and
     * getBankCardList also read it.
     */
    private BankCardInfoBean mDatas;
    /**
     * Status from the BH reply. setBHData shows the account panel only when this is 1.
     */
    private int status;
    /**
     * Bank list read from SharedPreferencesUtil each time setData runs.
     */
    private BankCardBean bankBean;
    /**
     * Set only by a successful status reply that carries data. goBHBankCarAct reads its identifier
     * from here.
     */
    private BHBankStatusBean bhDatas;

    //动态申请权限
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Both of these must be granted before the BH card detail screen opens. The request code above
     * is matched in onRequestPermissionsResult.
     */
    private String[] permissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };
    /**
     * Scratch list of permissions not yet granted, rebuilt on each check.
     */
    private List<String> mPermissionList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_bank_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep the
        // default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(option);
        }
        tv_title.setText(getResources().getString(R.string.title_mine_bankCard));
        // The two requests run concurrently, and their replies can arrive in either order.
        getBankCardInfo();
        queryBHBankStatus();
    }


    /**
     * These three ids match the click bindings in the view binding class.
     */
    @OnClick({R.id.iv_back, R.id.addCard_Layout, R.id.tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;

            case R.id.addCard_Layout://去绑定银行卡
                startActivity(AddBankCardActivity.class);
                break;

            case R.id.tv_more://银行卡更多信息
                checkPermission();
                break;

        }
    }

    private void getBankCardInfo() {
        Api.getApiService().getBankInfo()
                .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中执行
                .subscribe(new RxSubscriber<CarBaseBean<BankCardInfoBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardInfoBean> bean) {
                        // On failure the server message is shown as a toast, and the layouts stay
                        // as they were.
                        if (bean.success()) {
                            mDatas = bean.getData();
                            setData(mDatas);
                        } else {
                            showShortToast(bean.getRepMsg());
                        }
                        // The analytics event is sent for every reply that reaches _onNext,
                        // whether it succeeded or not.
                        MobclickAgent.onEvent(MineBankCardActivity.this, "show-car-finance-bank-cards");
                    }

                    // Nothing is done here on error, so this method leaves the layouts unchanged.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void queryBHBankStatus() {
        Api.getApiService().queryBHBankStatus()
                .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中执行
                .subscribe(new RxSubscriber<CarBaseBean<BHBankStatusBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BHBankStatusBean> bean) {
                        // A reply without data is ignored, which leaves bhDatas and status
                        // unchanged.
                        if (bean.success() && bean.getData() != null) {
                            bhDatas = bean.getData();
                            status = bean.getData().getStatus();
                            setBHData(status, bean.getData().getIiAccount());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void setBHData(int status, String iiAccount) {
        // Any other status leaves bh_Layout untouched.
        if(status == 1){
            bh_Layout.setVisibility(View.VISIBLE);
            tv_cardNo_bh.setText(StringUtils.hideCardNo(iiAccount));
        }else {
            // mDatas is set only if a successful card info reply came back before this status
            // reply. If not, the result query is skipped for this reply.
            if(mDatas != null){
                queryBHResult();
            }
        }
    }

    //显示我的银行卡信息
    private void setData(BankCardInfoBean bean) {
        // Read on every call, so a bank list cached by an earlier getBankCardList call is used
        // without a new request.
        bankBean = SharedPreferencesUtil.getBankInfo(mContext);
        // A successful reply with no data counts as no bound card, so the add-card entry replaces
        // the info panel.
        if (bean == null) {
            addCard_Layout.setVisibility(View.VISIBLE);
            Info_Layout.setVisibility(View.GONE);
        } else {
            addCard_Layout.setVisibility(View.GONE);
            Info_Layout.setVisibility(View.VISIBLE);
            // An empty card number leaves the previous text in place.
            if (!TextUtils.isEmpty(bean.getCardNo())) {
                tv_cardNo.setText(StringUtils.hideCardNo(bean.getCardNo()));
            }
            //优先获取下本地存储中的银行卡信息
            if(bankBean != null){
                setBankInfo(bean, bankBean);
            }else{
                getBankCardList();
            }
        }
    }

    /**
     * Looks for the bank whose id equals the card's bankId to set the bank name and code. The loop
     * does not stop at the first match, so if ids repeat, the last match wins. If nothing matches,
     * the name is left unchanged and bankCode stays empty. The icon URL is the ServerUrl base
     * followed by the code and .png; for example, code ABC gives the base plus ABC.png.
     */
    private void setBankInfo(BankCardInfoBean bankCardInfoBean, BankCardBean bankBean) {
        String bankCode = "";
        if (bankBean == null || bankBean.getBankList().size() == 0) {
            bankCode = "";
        } else {
            for (int i = 0; i < bankBean.getBankList().size(); i++) {
                if (bankCardInfoBean.getBankId() == bankBean.getBankList().get(i).getId()) {
                    tv_bankName.setText(bankBean.getBankList().get(i).getBankName());
                    bankCode = bankBean.getBankList().get(i).getBankCode();
                }
            }
        }
        //加载银行卡图标
        ImageLoaderUtils.display(mContext, iv_bank, ServerUrl.of("http://203.0.113.10:7070/api/resources/images/bank/") + bankCode + ".png");
    }

    //查询银行卡列表
    private void getBankCardList() {
        Api.getApiService().getBankCardList()
                .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中执行
                .subscribe(new RxSubscriber<CarBaseBean<BankCardBean>>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean<BankCardBean> bean) {
                        // The list is applied to mDatas, the same card info setData was handling
                        // when it called this method. The list is then saved as JSON under
                        // BANK_LIST_INFO.
                        if (bean.success() && bean.getData() != null) {
                            setBankInfo(mDatas, bean.getData());
                            SharedPreferencesUtil.putData(MineBankCardActivity.this.mContext, "BANK_LIST_INFO", JsonUtils.toJson(bean.getData()));
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * Reloads the card info so that a card bound in AddBankCardActivity shows up when the user
     * comes back. The BH status is not requested again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getBankCardInfo();
    }

    /**
     * The result is only logged; the screen is not updated from it.
     */
    private void queryBHResult(){
        Api.getApiService().queryBHResult()
                .subscribeOn(Schedulers.io())                //请求在新的线程中执行
                .observeOn(AndroidSchedulers.mainThread())   //请求完成后在主线程中执行
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean bean) {
                        if (bean.success()) {
                            TLog.i("LOG_TAG", "二类户SDK回调，开通状态：SUCCESS");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    private void goBHBankCarAct(){
        Intent intent=new Intent(mContext,MoreBHCardActivity.class);
        // bhDatas is filled only by a successful status reply. Without it there is nothing to open.
        if (bhDatas == null) {
            return;
        }
        // The extra sent to MoreBHCardActivity is the identifier from the status reply, not the
        // card number from the card info.
        intent.putExtra("cardNo",bhDatas.getIdentify());
        startActivity(intent);
    }

    private void checkPermission() {
        // Cleared first, so permissions found missing on an earlier tap do not linger.
        mPermissionList.clear();
        // Below API 16 nothing happens. Otherwise, if any permission is missing, the whole array
        // is requested and the answer arrives in onRequestPermissionsResult. If all are granted,
        // the detail screen opens at once.
        if (Build.VERSION.SDK_INT >= 16) {
            //判断哪些权限未授予
            for (int i = 0; i < permissions.length; i++) {
                if (ActivityCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            //判断是否为空
            if (mPermissionList.size() > 0) {//有未授予的权限
                //请求权限方法
                ActivityCompat.requestPermissions(this, permissions, REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            }else {
                goBHBankCarAct();
            }
        }
    }

    //提示去设置中开启权限
    private void setPermissions() {
        // The positive button opens this app's page in system settings, where the user can grant
        // the permissions by hand.
        AlertDialog dialogBuilder = new AlertDialog.Builder(this).setTitle("权限设置").setMessage("需要开启权限才能使用此功能")
                .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.mis_permission_dialog_cancel, null).create();
        dialogBuilder.show();
    }
    //处理权限申请结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only answers to this screen's own request code are handled here; other codes go to the
        // superclass.
        if (requestCode == REQUEST_STORAGE_READ_ACCESS_PERMISSION) {
            boolean b = false;
            // One denied entry is enough to show the settings prompt. If grantResults is empty, no
            // entry is denied, so the detail screen opens.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    b = true;
                }
            }
            if (b) {
                setPermissions();
            }else {
                goBHBankCarAct();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // 统计有自定义tap点事件销毁时间
    @Override
    protected void uMPointTime() {
        // endTime and startTime are not declared here, so they come from BaseActivity.
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("user-id", UserUtils.getUMPointUserId(this));
        long time=endTime-startTime;
        String timeStr;
        // A zero or negative span becomes "0". For example, start 5000 and end 5000 give "0",
        // while start 2000 and end 5000 pass 3000 to handleHMSTime.
        if(endTime<=startTime){
            timeStr="0";
        }else{
            timeStr= StringUtils.handleHMSTime(time);
        }
        map.put("time",timeStr);
        MobclickAgent.onEventObject(this, "show-time-car-finance-bank-cards",map);
    }
}
