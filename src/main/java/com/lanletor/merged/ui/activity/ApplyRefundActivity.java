/*
 * Lets the user pick one refund reason from a fixed list, add an optional note, and ask for a
 * refund of the order passed in. initView shows the order's name, number, count and price from the
 * extras and builds one RefundCauseBean per CAUSES entry. onItemClick keeps a single reason
 * selected. The submit button requires a selection, then applyRefund posts the user token, order
 * id, reason and note. Only a successful reply sets RESULT_OK and closes the screen.
 */
package com.lanletor.merged.ui.activity;

import android.os.Build;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.api.carapi.Api;
import com.lanletor.merged.base.CarBaseBean;
import com.lanletor.merged.bean.RefundCauseBean;
import com.lanletor.merged.ui.adapter.RefundCauseAdapter;
import com.lanletor.merged.utils.NumberFormat;
import com.lanletor.merged.utils.SharedPreferencesUtil;
import com.lanletor.merged.view.MyListView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请退款 of ServiceOrderDetailsActivity's order (extras "orderId", "orderNo", "price", "count",
 * "name"): one reason of the list and a note; closes with RESULT_OK once the request is taken, so
 * the order is shown again.
 */
public class ApplyRefundActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Shown in this order, and the chosen text itself is what goes out as refundCause.
     */
    private static final String[] CAUSES = {"买多了/买错了", "计划有变，没时间消费", "预约不上", "商家服务不满意", "其他"};
    private List<RefundCauseBean> causes = new ArrayList<>();
    private RefundCauseAdapter mAdapter;
    private EditText et_explain;
    private String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        orderId = getIntent().getStringExtra("orderId");
        // The price extra is read as a double, 0 when absent, then formatted by NumberFormat for
        // display only. It is not sent with the request.
        String price = NumberFormat.formatNumLastTowPointSample(getIntent().getDoubleExtra("price", 0), true);
        ((TextView) findViewById(R.id.tv_name)).setText(getIntent().getStringExtra("name"));
        ((TextView) findViewById(R.id.tv_orderNo)).setText(getString(R.string.order_number, getIntent().getStringExtra("orderNo")));
        ((TextView) findViewById(R.id.tv_price)).setText(getString(R.string.total_count_number, String.valueOf(getIntent().getIntExtra("count", 0)))
                + "  退款金额：" + getString(R.string.simple_price, price));
        et_explain = (EditText) findViewById(R.id.et_explain);
        // One bean per entry in CAUSES order, so list positions match indices into causes, which
        // onItemClick relies on.
        for (String content : CAUSES) {
            RefundCauseBean cause = new RefundCauseBean();
            cause.setContent(content);
            causes.add(cause);
        }
        mAdapter = new RefundCauseAdapter(mContext);
        mAdapter.setData(causes);
        MyListView listView = (MyListView) findViewById(R.id.listView);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Works like a radio group: the tapped row is selected and every other row cleared.
        // Tapping row 2 after row 0 leaves only index 2 selected.
        for (int i = 0; i < causes.size(); i++) {
            causes.get(i).setSelected(i == position);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                String cause = null;
                // Keeps the content of the last selected bean; with onItemClick's single selection
                // that is the only one.
                for (RefundCauseBean bean : causes) {
                    if (bean.isSelected()) {
                        cause = bean.getContent();
                    }
                }
                // null means no reason has been picked yet, so nothing is sent.
                if (cause == null) {
                    showShortToast("请选择退款原因");
                    return;
                }
                applyRefund(cause);
                break;
        }
    }

    private void applyRefund(String cause) {
        Map<String, String> params = new HashMap<>();
        // Token stored in SharedPreferences, or "" when none is stored.
        params.put("userToken", (String) SharedPreferencesUtil.getData(mContext, SharedPreferencesUtil.USER_TOKEN, ""));
        params.put("orderId", orderId);
        params.put("refundCause", cause);
        // The note is trimmed and may be empty.
        params.put("refundExplain", et_explain.getText().toString().trim());
        Api.getApiService().applyRefund(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<CarBaseBean>(mContext, true) {
                    @Override
                    protected void _onNext(CarBaseBean bean) {
                        // The server message is shown whether or not the request succeeded.
                        showShortToast(bean.getRepMsg());
                        if (bean.success()) {
                            // Only a successful reply returns RESULT_OK; otherwise the screen
                            // stays open so the user can submit again.
                            setResult(RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
