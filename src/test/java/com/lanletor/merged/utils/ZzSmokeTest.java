package com.lanletor.merged.utils;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.bean.GridSelectBean;
import com.lanletor.merged.bean.TLBankCarInfoBean;
import com.lanletor.merged.utils.download.DownloadListener;
import com.lanletor.merged.utils.download.DownloadUtils;
import com.lanletor.merged.view.*;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

@RunWith(RobolectricTestRunner.class)
public class ZzSmokeTest {
    final List<Message> got = new ArrayList<>();
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(Message msg) { got.add(Message.obtain(msg)); }
    };

    @Test
    public void dialogs() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogUtils.simpleReminder(a, R.string.merchant_comment_bad, R.string.merchant_comment_bad, R.string.merchant_comment_good, handler);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1000, got.get(got.size() - 1).what);
        DialogUtils.carAdvisoryDialog(a, handler, "门店", 2500);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(17, got.get(got.size() - 1).what);
        DialogUtils.hintSuccess(a, "ok", R.drawable.dialog_bind_card_success, handler);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        assertEquals(17, got.get(got.size() - 1).what);
        DialogUtils.callPolice(a, handler);
        d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(20, got.get(got.size() - 1).what);
        assertEquals(18, got.get(got.size() - 2).what);
        DialogUtils.appUpdateDialog(a, handler, true);
        DialogUtils.changeAlert(a, "VIN", "2020-01-01", handler);
        DialogUtils.loanApplyResult(a, "5万~8万", handler);

        final String[] res = new String[3];
        ConfirmPayDialog pay = ConfirmPayDialog.newInstance("x", "", 1234.5, new ConfirmPayDialog.OnClickListener() {
            public void onConfirmPay(String agreeCode, String userPhone) { res[0] = agreeCode + "/" + userPhone; }
            public void onChangeBankCard() { res[1] = "change"; }
            public void onBindCard() { res[2] = "bind"; }
        });
        final boolean[] dismissed = {false};
        pay.setDismissListener(new ConfirmPayDialog.OnDismissListener() { public void onDismiss() { dismissed[0] = true; } });
        pay.show(a.getSupportFragmentManager(), "pay");
        ShadowLooper.idleMainLooper();
        View v = pay.getView();
        assertEquals("¥1,234.50", ((TextView) v.findViewById(R.id.tv_pay_price)).getText().toString());
        TLBankCarInfoBean.BankInfoBean card = new TLBankCarInfoBean.BankInfoBean();
        card.setBankName("招商银行"); card.setBankCardNo("6222021234567890"); card.setAgreeid("AG1"); card.setPhone("13812345678");
        pay.setBankCardInfoBean(card);
        System.out.println("CARD " + ((TextView) v.findViewById(R.id.tv_pay_bank_card)).getText());
        v.findViewById(R.id.btn_pay_confirm).performClick();
        assertEquals("AG1/13812345678", res[0]);
        v.findViewById(R.id.layout_pay_bank_card).performClick();
        assertEquals("change", res[1]);
        pay.dismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(dismissed[0]);

        final String[] code = new String[2];
        ConfirmPayPasswordDialog pwd = ConfirmPayPasswordDialog.newInstance("", new ConfirmPayPasswordDialog.OnClickListener() {
            public void onConfirmPay(String smsCode) { code[0] = smsCode; }
            public void onGetMessageCode() { code[1] = "get"; }
        });
        pwd.show(a.getSupportFragmentManager(), "pwd");
        ShadowLooper.idleMainLooper();
        v = pwd.getView();
        v.findViewById(R.id.tv_pay_get_code).performClick();
        pwd.setTimer("13812345678");
        ShadowLooper.idleMainLooper();
        System.out.println("PWD " + ((TextView) v.findViewById(R.id.tv_pay_code_phone)).getText() + " " + ((TextView) v.findViewById(R.id.tv_pay_get_code)).getText());
        ((EditText) v.findViewById(R.id.et_pay_code)).setText("123456");
        v.findViewById(R.id.btn_pay_code_confirm).performClick();
        assertEquals("123456", code[0]);
        assertEquals("get", code[1]);

        final String[] addr = new String[1];
        AddressDialog ad = AddressDialog.newInstance(new AddressDialog.OnClickListener() {
            public void onSaveAddress(String n, String p, String pr, String c, String r, String d2) { addr[0] = n + p + pr + c + r + d2; }
        });
        ad.show(a.getSupportFragmentManager(), "addr");
        ShadowLooper.idleMainLooper();
        v = ad.getView();
        int[] ids = {R.id.et_address_name, R.id.et_address_phone, R.id.et_address_province, R.id.et_address_city, R.id.et_address_region, R.id.et_address_details};
        for (int id : ids) ((EditText) v.findViewById(id)).setText("a");
        v.findViewById(R.id.btn_address_save).performClick();
        assertEquals("aaaaaa", addr[0]);

        GridSelectBean b1 = new GridSelectBean(); b1.setName("洗车");
        GridSelectBean b2 = new GridSelectBean(); b2.setName("保养");
        OrderStatePopupwindow pop = new OrderStatePopupwindow(a, handler, new ArrayList<>(Arrays.asList(b1, b2)));
        pop.showAsDropDown(a.getWindow().getDecorView());
        GridView grid = (GridView) pop.getContentView();
        grid.performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        Message m = got.get(got.size() - 1);
        assertEquals(97, m.what); assertEquals(1, m.arg1); assertEquals("保养", m.obj);
        assertTrue(b2.isSelected());

        CircleImageView c = new CircleImageView(a);
        c.setImageResource(R.drawable.dialog_bind_card_success);
        c.layout(0, 0, 50, 50);
        c.draw(new Canvas(Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888)));
        new SpringInterpolator().getInterpolation(0.5f);
        assertEquals(1f, new SpringInterpolator().getInterpolation(1f), 0.01f);
    }

    @Test
    public void pull() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PullToRefreshView p = new PullToRefreshView(a, null);
        ListView list = new ListView(a);
        list.setAdapter(new ArrayAdapter<>(a, android.R.layout.simple_list_item_1, Arrays.asList("1", "2")));
        p.addView(list, new PullToRefreshView.LayoutParams(-1, -1));
        // onFinishInflate is protected: call through reflection
        try { java.lang.reflect.Method mm = android.view.View.class.getDeclaredMethod("onFinishInflate"); mm.setAccessible(true); mm.invoke(p); } catch (Exception e) { throw new RuntimeException(e); }
        a.setContentView(p);
        ShadowLooper.idleMainLooper();
        final int[] calls = new int[2];
        p.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() { public void onHeaderRefresh(PullToRefreshView view) { calls[0]++; } });
        p.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() { public void onFooterRefresh(PullToRefreshView view) { calls[1]++; } });
        drag(p, 300, 900);
        assertEquals(1, calls[0]);
        p.onHeaderRefreshComplete();
        ShadowLooper.idleMainLooper();
        System.out.println("PULL h=" + p.getHeight() + " list=" + list.getTop() + ".." + list.getBottom() + " child0=" + p.getChildAt(0).getTop());
        drag(p, 900, 100);
        assertEquals(1, calls[1]);
    }

    private void drag(View p, float from, float to) {
        long t = SystemClock.uptimeMillis();
        p.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
        for (int i = 1; i <= 10; i++) {
            p.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, from + (to - from) * i / 10, 0));
            p.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            p.layout(0, 0, 480, 800);
        }
        p.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void download() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/f", ex -> { byte[] b = new byte[20000]; ex.sendResponseHeaders(200, b.length); ex.getResponseBody().write(b); ex.close(); });
        server.start();
        File out = new File(RuntimeEnvironment.getApplication().getCacheDir(), "f.bin");
        final List<String> events = new ArrayList<>();
        new DownloadUtils(new DownloadListener() {
            public void onStartDownload() { events.add("start"); }
            public void onProgress(int progress) { if (progress == 100) events.add("100"); }
            public void onFinishDownload() { }
            public void onFail(String err) { }
        }).download("http://127.0.0.1:" + server.getAddress().getPort() + "/f", out.getPath(), new Subscriber<Object>() {
            public void onCompleted() { events.add("done"); }
            public void onError(Throwable e) { events.add("err " + e); }
            public void onNext(Object o) { events.add("next"); }
        });
        for (int i = 0; i < 50 && !events.contains("done"); i++) { Thread.sleep(100); ShadowLooper.idleMainLooper(); }
        server.stop(0);
        assertEquals(Arrays.asList("start", "100", "next", "done"), events);
        assertEquals(20000, out.length());
        assertEquals(20000, Bimp.dealUrl2Str(Arrays.asList(out.getPath())).length() * 3 / 4, 3);
    }
}
