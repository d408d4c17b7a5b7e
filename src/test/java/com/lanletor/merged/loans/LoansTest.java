/*
 * Drives the loan tab under Robolectric as a signed-in user and checks each screen against the
 * test server's data: loan and repayment lists, a loan's detail and contracts, signing behind a
 * face check, authorization letters, and a car order's contracts. Each test starts from loanTab()
 * and signs in with a mobile that no other test here uses. The face check never really runs; its
 * outcome reaches the waiting screen through receiveResult, or the liveness screen closes at once.
 * Contracts are checked by the tail of the URL that a WebView loaded or that an ACTION_VIEW intent
 * carries.
 */
package com.lanletor.merged.loans;

import static com.lanletor.merged.AppRun.back;
import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.next;
import static com.lanletor.merged.AppRun.request;
import static com.lanletor.merged.AppRun.server;
import static com.lanletor.merged.AppRun.shown;
import static com.lanletor.merged.AppRun.shows;
import static com.lanletor.merged.AppRun.signIn;
import static com.lanletor.merged.AppRun.screen;
import static com.lanletor.merged.AppRun.started;
import static com.lanletor.merged.AppRun.tap;
import static com.lanletor.merged.AppRun.toast;
import static com.lanletor.merged.AppRun.waitFor;
import static com.lanletor.merged.loans.LoanRun.loanTab;
import static com.lanletor.merged.loans.LoanRun.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.AgreementListActivity;
import com.lanletor.merged.ui.activity.ContractDetailsActivity;
import com.lanletor.merged.ui.activity.FaceDetectResultActivity;
import com.lanletor.merged.ui.activity.GoSignActivity;
import com.lanletor.merged.ui.activity.LoanDetailActivity;
import com.lanletor.merged.ui.activity.LoanRecordActivity;
import com.lanletor.merged.ui.activity.LoanRefundActivity;
import com.lanletor.merged.ui.activity.LoginActivity;
import com.lanletor.merged.ui.activity.MainActivity;
import com.lanletor.merged.ui.activity.MyOrderActivity;
import com.lanletor.merged.ui.activity.SignAuthActivity;
import com.megvii.livenesslib.LivenessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LoansTest {

    @Test
    public void theUsersLoansAndRepaymentsNeedSignInAndListTheServersLoans() {
        MainActivity main = loanTab();
        // Before sign-in the loans entry leads to LoginActivity rather than the records, so the
        // same tap is made again after signIn.
        click(shown(main, R.id.tv_loans));
        next(main, LoginActivity.class);
        signIn("13919000021");

        click(shown(main, R.id.tv_loans));
        LoanRecordActivity records = next(main, LoanRecordActivity.class);
        View list = records.findViewById(R.id.recycler_view);
        // The rows come from the server, so the test waits for one application number before
        // asserting on the rest of the list.
        waitFor(() -> shows(list, "LA0002"));
        assertTrue(shows(list, "已放款") && shows(list, "50000.0") && shows(list, "去签约") && shows(list, "80000.0"));

        click(shown(main, R.id.tv_refund));
        LoanRefundActivity refunds = next(main, LoanRefundActivity.class);
        View rows = refunds.findViewById(R.id.recycler_view);
        waitFor(() -> shows(rows, "LA0001"));
        assertTrue(shows(rows, "第4期") && shows(rows, "还款中") && shows(rows, "4866.67"));
        // LA0002 is listed among the loans but must not appear among the repayments, which hold
        // LA0001's instalment.
        assertFalse(shows(rows, "LA0002"));
    }

    @Test
    public void aLoansDetailShowsItsFiguresAndOpensItsContracts() {
        MainActivity main = loanTab();
        signIn("13919000025");
        click(shown(main, R.id.tv_loans));
        LoanRecordActivity records = next(main, LoanRecordActivity.class);
        // row() narrows the tap to the row holding LA0002, so the "查看合同" pressed is that loan's;
        // the detail below confirms it by its number.
        tap(row(records.findViewById(R.id.recycler_view), "LA0002"), "查看合同");
        LoanDetailActivity detail = next(records, LoanDetailActivity.class);
        // Waiting for both the number and a contract name makes sure the contract list has arrived
        // before it is tapped.
        waitFor(() -> shows(screen(detail), "申请编号：LA0002") && shows(screen(detail), "抵押合同"));
        assertTrue(shows(screen(detail), "贷款金额：80000.0元") && shows(screen(detail), "还款方式：先息后本"));
        tap(screen(detail), "抵押合同");
        ContractDetailsActivity contract = next(detail, ContractDetailsActivity.class);
        assertTrue(shows(screen(contract), "抵押合同"));
        // Only the URL's tail is compared, so the server's host and port don't matter; the page is
        // picked by applyNo and a file index.
        assertTrue(shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/contract?applyNo=LA0002&file=2"));
    }

    @Test
    public void aBohaiLoansChannelReachesTheFaceCheckResultWhichOpensTheBanksAccount() {
        MainActivity main = loanTab();
        signIn("13919000026");
        click(shown(main, R.id.tv_gosign));
        GoSignActivity sign = next(main, GoSignActivity.class);
        // The permission is granted before the tap, because that tap starts the face check.
        shadowOf(sign.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(row(sign.findViewById(R.id.recycler_view), "LA0003"), "查看合同");
        // No liveness screen is driven: passedCheck() arrives as the OK result of the request the
        // sign screen made.
        shadowOf(sign).receiveResult(request(sign), Activity.RESULT_OK, passedCheck());
        FaceDetectResultActivity face = started(sign, FaceDetectResultActivity.class);
        waitFor(() -> shows(screen(face), "识别成功"));
        TextView confirm = (TextView) shown(face, R.id.btn_confirm);
        // For LA0003 the button offers "立即开通二类户", where LA0002 in the next test gets "立即签约".
        assertEquals("立即开通二类户", confirm.getText().toString());
        click(confirm);
        assertEquals("未安装渤海银行客户端", toast());
    }

    @Test
    public void signingStopsAtTheFaceChecksLicenceAndWithThePassedCheckOpensTheContract() {
        MainActivity main = loanTab();
        signIn("13919000022");
        click(shown(main, R.id.tv_gosign));
        GoSignActivity sign = next(main, GoSignActivity.class);
        waitFor(() -> shows(sign.getWindow().getDecorView(), "LA0002"));
        assertFalse(shows(sign.getWindow().getDecorView(), "LA0001"));
        shadowOf(sign.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // First tap: the check it starts is already finishing, and returning from it opens the
        // result screen with "授权失败" and a back button.
        tap(screen(sign), "查看合同");
        LivenessActivity check = started(sign, LivenessActivity.class);
        assertTrue(check.isFinishing());
        back(sign, check);
        FaceDetectResultActivity refused = started(sign, FaceDetectResultActivity.class);
        assertEquals("授权失败", ((TextView) refused.findViewById(R.id.tv_result)).getText().toString());
        assertTrue(shown(refused, R.id.btn_back).isShown());

        // The check, had its licence been given: its result, delta and pictures.
        tap(screen(sign), "查看合同");
        // The result is delivered against the intent that request() returns after this second tap.
        Intent request = request(sign);
        shadowOf(sign).receiveResult(request, Activity.RESULT_OK, passedCheck());
        FaceDetectResultActivity face = started(sign, FaceDetectResultActivity.class);
        waitFor(() -> shows(face.getWindow().getDecorView(), "识别成功"));
        TextView confirm = (TextView) shown(face, R.id.btn_confirm);
        assertEquals("立即签约", confirm.getText().toString());
        click(confirm);
        // The result screen closes itself after the click, and the toast and contract screen are
        // checked only once it is finishing.
        waitFor(face::isFinishing);
        assertEquals("请完成合同签署", toast());
        ContractDetailsActivity contract = next(face, ContractDetailsActivity.class);
        assertTrue(shows(contract.getWindow().getDecorView(), "签约合同"));
        // The sign page is keyed by applyNo alone, unlike the contract page, which also carries a
        // file index.
        assertTrue(shadowOf((WebView) contract.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/sign?applyNo=LA0002"));

        // Reopening the loans list checks that the signing changed what the server reports: "已签约"
        // now shows.
        click(shown(main, R.id.tv_loans));
        LoanRecordActivity records = next(main, LoanRecordActivity.class);
        waitFor(() -> shows(records.getWindow().getDecorView(), "已签约"));
    }

    @Test
    public void signingTheAuthorizationsConfirmsOneApplicationAndOpensItsContracts() {
        MainActivity main = loanTab();
        signIn("13919000023");
        click(shown(main, R.id.tv_accredit));
        SignAuthActivity auth = next(main, SignAuthActivity.class);
        View list = auth.findViewById(R.id.recycler_view);
        waitFor(() -> shows(list, "LA0002"));
        assertTrue(shows(list, "LA0001") && shows(list, "征信授权书") && shows(list, "扣款授权书"));

        tap(row(auth.findViewById(R.id.recycler_view), "LA0002"), "征信授权书");
        // The letter opens outside the app as an ACTION_VIEW intent whose file parameter joins the
        // application number and the letter's name.
        Intent open = shadowOf(auth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("http://127.0.0.1:" + server().getPort() + "/page/auth?file=LA0002/征信授权书", open.getData().toString());

        // One tap confirms a single application: "已授权" appears, yet a "确认授权" stays for the other
        // one.
        tap(screen(auth), "确认授权");
        waitFor(() -> shows(list, "已授权"));
        assertEquals("授权成功", toast());
        assertTrue(shows(list, "确认授权"));
    }

    /** The face check's result as it would come back past its licence. */
    private static Intent passedCheck() {
        // Both image entries hold the same four bytes, and the map travels as a Serializable extra
        // beside the JSON "result" string and the "delta" string.
        HashMap<String, byte[]> images = new HashMap<>();
        images.put("image_best", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        images.put("image_env", new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        return new Intent().putExtra("result", "{\"result\":\"验证成功\"}").putExtra("delta", "d-1").putExtra("images", images);
    }

    @Test
    public void aCarOrdersContractsOpenAndAreSignedAfterTheFaceCheck() {
        MainActivity main = loanTab();
        signIn("13919000024");
        click(shown(main, R.id.mine_Layout));
        click(shown(main, R.id.allOrder_layout));
        MyOrderActivity orders = next(main, MyOrderActivity.class);
        waitFor(() -> shows(orders.getWindow().getDecorView(), "去签约"));
        tap(screen(orders), "去签约");
        AgreementListActivity contracts = next(orders, AgreementListActivity.class);
        // The order number is taken from the intent that opened the contract list, so the URLs
        // below can be built without knowing it in advance.
        String orderNo = contracts.getIntent().getStringExtra("orderNo");
        waitFor(() -> shows(contracts.getWindow().getDecorView(), "车辆交接确认书"));
        tap(screen(contracts), "购车合同");
        assertEquals("http://127.0.0.1:" + server().getPort() + "/page/contract?file=" + orderNo + "/购车合同",
                shadowOf(contracts).getNextStartedActivity().getData().toString());

        // Both permissions are granted before "确认签署", which starts the face check.
        shadowOf(contracts.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        tap(screen(contracts), "确认签署");
        LivenessActivity check = started(contracts, LivenessActivity.class);
        back(contracts, check);
        // Coming back from the check without a passed result starts nothing here, unlike the loan
        // signing above, which opens a failure screen.
        assertEquals(null, shadowOf(contracts).getNextStartedActivity());

        tap(screen(contracts), "确认签署");
        shadowOf(contracts).receiveResult(request(contracts), Activity.RESULT_OK, passedCheck());
        // The contract screen starts some time after the result is delivered, so the test waits
        // for a started activity before taking it.
        waitFor(() -> shadowOf(contracts).peekNextStartedActivity() != null);
        ContractDetailsActivity sign = next(contracts, ContractDetailsActivity.class);
        assertTrue(shows(sign.getWindow().getDecorView(), "签约合同"));
        assertTrue(shadowOf((WebView) sign.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/sign?orderNo=" + orderNo));
    }
}
