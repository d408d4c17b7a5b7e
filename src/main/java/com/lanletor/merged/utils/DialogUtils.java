package com.lanletor.merged.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's small dialogs. Each reports back by a message to the caller's Handler; the "what" of
 * each is the code its caller waits for.
 */
public class DialogUtils {

    /** A success notice with an icon; 17 (the bind-card screens' REQUEST_CODE) once closed. */
    public static void hintSuccess(Context context, String text, int iconRes, Handler handler) {
        // The message goes on dismiss, so 17 follows the button, the back key and an outside touch
        // alike.
        new AlertDialog.Builder(context).setIcon(iconRes).setTitle(text)
                .setPositiveButton("确定", null)
                .setOnDismissListener(sendOnDismiss(handler, 17))
                .show();
    }

    /** A question with a cancel and a confirm button (string resources); 1000 on confirm. */
    public static void simpleReminder(Context context, int contentRes, int cancelRes, int confirmRes, Handler handler) {
        // Cancel sends nothing; only the confirm button reaches the handler.
        new AlertDialog.Builder(context).setMessage(contentRes)
                .setNegativeButton(cancelRes, null)
                .setPositiveButton(confirmRes, send(handler, 1000))
                .show();
    }

    /** The loan application's valuation text; 17 (LoanApplyActivity.RESULT_CODE) leads on to the counselor. */
    public static void loanApplyResult(Context context, String valuation, Handler handler) {
        // Not cancellable, so the button is the only way out and 17 always follows.
        new AlertDialog.Builder(context).setTitle("申请已提交").setMessage("您的车辆估值：" + valuation)
                .setCancelable(false)
                .setPositiveButton("联系专属顾问", send(handler, 17))
                .show();
    }

    /** A car valuation as a range of two prices in ten thousands of yuan. */
    public static void carAssessResult(Context context, String firstPrice, String secondPrice) {
        new AlertDialog.Builder(context).setTitle("评估结果")
                .setMessage("车辆估值：" + firstPrice + "万~" + secondPrice + "万")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Consulting a store about a car: the store row (tapped: 19, DIALOG_REQUEST_CODE, to pick
     * another store) and the phone; "立即咨询" sends 17 (REQUEST_CODE) with the phone in obj.
     * distance is in metres.
     */
    public static void carAdvisoryDialog(Context context, final Handler handler, String storeName, double distance) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = BaseUtils.dp2Px(20);
        layout.setPadding(padding, padding / 2, padding, 0);
        TextView store = new TextView(context);
        // distance / 1000 is a double printed as Double.toString gives it: 1500 gives "1.5km",
        // 1234 gives "1.234km".
        store.setText(storeName + "  距您" + (distance / 1000) + "km  >");
        store.setPadding(0, padding / 2, 0, padding / 2);
        final EditText phone = new EditText(context);
        phone.setHint("请输入您的手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(store);
        layout.addView(phone);
        // dialog is final so that the store row's listener below can close it.
        final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("预约咨询").setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("立即咨询", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The trimmed text is sent even when empty; checking the number is left to
                        // the handler.
                        handler.obtainMessage(17, phone.getText().toString().trim()).sendToTarget();
                    }
                })
                .show();
        // Set after show() because it needs the built dialog; closing first means 19 arrives with
        // this dialog already gone.
        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                handler.sendEmptyMessage(19);
            }
        });
    }

    /** Clearing the browsing history; 18 (HistoryRecordActivity.DELETE_HISTORY) on confirm. */
    public static void deleteHistory(Context context, Handler handler) {
        new AlertDialog.Builder(context).setMessage("确定清空全部浏览记录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", send(handler, 18))
                .show();
    }

    /**
     * Deleting one of the user's cars; 19 on confirm (MineCarManagerAdapter has already sent 17
     * with the row, and uses 18 for set-default).
     */
    public static void deleteMineCar(Context context, Handler handler) {
        new AlertDialog.Builder(context).setMessage("确定删除该车辆吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", send(handler, 19))
                .show();
    }

    /** A new version: "立即更新" sends 0x0011 (HomeFragment2.REQUEST_UPDATE_CODE); a forced one cannot be put off. */
    public static void appUpdateDialog(Activity activity, Handler handler, boolean isForce) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("发现新版本")
                .setMessage("请更新到最新版本后使用")
                .setCancelable(!isForce)
                .setPositiveButton("立即更新", send(handler, 0x0011));
        // A forced dialog can't be closed by the back key or a second button, but tapping 立即更新
        // still closes it, like any AlertDialog button.
        if (!isForce) {
            builder.setNegativeButton("以后再说", null);
        }
        builder.show();
    }

    /**
     * Calling the traffic police (122), with CarLifeFragment's codes: 18 "think again", 19 call
     * (then the dialer opens), 20 once the dialog is gone.
     */
    public static void callPolice(final Activity activity, final Handler handler) {
        new AlertDialog.Builder(activity).setTitle("交警报案").setMessage("是否拨打交警电话 122？")
                .setNegativeButton("我再想想", send(handler, 18))
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 19 goes out before the dialer starts; both buttons close the dialog, so
                        // 20 follows 18 or 19 as well.
                        handler.sendEmptyMessage(19);
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:122")));
                    }
                })
                .setOnDismissListener(sendOnDismiss(handler, 20))
                .show();
    }

    /** The certified car's licence renewal reminder; 17 (DISMISS_DIALOG) once closed. */
    public static void changeAlert(Activity activity, String vin, String cardExpiryTime, Handler handler) {
        // 17 follows any way of closing, not only 我知道了.
        new AlertDialog.Builder(activity).setTitle("换证提醒")
                .setMessage("车架号：" + vin + "\n证件到期时间：" + cardExpiryTime)
                .setPositiveButton("我知道了", null)
                .setOnDismissListener(sendOnDismiss(handler, 17))
                .show();
    }

    /** The reminder for a car that is not certified yet; 17 once closed. */
    public static void changeAlertNoData(Activity activity, Handler handler) {
        new AlertDialog.Builder(activity).setTitle("换证提醒")
                .setMessage("车辆认证后可查看换证提醒")
                .setPositiveButton("我知道了", null)
                .setOnDismissListener(sendOnDismiss(handler, 17))
                .show();
    }

    /**
     * Sends an empty message with what when the button is tapped; handler must not be null.
     */
    private static DialogInterface.OnClickListener send(final Handler handler, final int what) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                handler.sendEmptyMessage(what);
            }
        };
    }

    /**
     * Runs on every close: a button, the back key, an outside touch or a dismiss() call.
     */
    private static DialogInterface.OnDismissListener sendOnDismiss(final Handler handler, final int what) {
        return new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handler.sendEmptyMessage(what);
            }
        };
    }
}
