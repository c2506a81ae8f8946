/*
 * Shows the user's withdrawable balance and today's income, and sends a tap on the Alipay or
 * bank-card button to the matching next screen. onResume asks the WithdrawPresenter to load wallet
 * data, and showWalletInfo stores that data in walletInfo and fills the text views. A tap enters
 * onViewClicked, which wraps the call in an AspectJ join point and hands it to checkSingleClick.
 * Only when that check lets the click through does openWithdrawWay run, using walletInfo to choose
 * between the account-binding screen and WithDrawFinalActivity.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.FormatUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.bean.response.WithdrawIndexResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.presenter.WithdrawPresenter;
import com.comm.lib.view.base.BaseActivity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class WithDrawActivity extends BaseActivity implements WithdrawContract.IView {
    /**
     * Describes the execution of onViewClicked(View). It is built once in the static initializer
     * and reused by every click to make a fresh join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    /**
     * Stays null until showWalletInfo runs. It is also the object passed on under the "data" key
     * to the screens opened from here.
     */
    private MyWalletResponse walletInfo;
    @BindView(R.id.withdraw_alipay)
    Button withdrawAlipay;
    @BindView(R.id.withdraw_amount)
    TextView withdrawAmount;
    @BindView(R.id.withdraw_bankcard)
    Button withdrawBankcard;
    @BindView(R.id.withdraw_coin)
    TextView withdrawCoin;
    @BindView(R.id.withdraw_des)
    TextView withdrawDes;
    @BindView(R.id.withdraw_des_cal)
    TextView withdrawDesCal;
    @BindView(R.id.withdraw_todayincome_coin)
    TextView withdrawTodayincomeCoin;
    @BindView(R.id.withdraw_todayincome_money)
    TextView withdrawTodayincomeMoney;

    static {
        // Runs before any instance exists, so onViewClickedStaticPart is already set when the
        // first click calls Factory.makeJP.
        initAspectInfo();
    }

    /**
     * Both buttons arrive here. The join point records this activity as both this and target and
     * the clicked view as its only argument, and the real click body runs later inside
     * checkSingleClick.
     */
    @OnClick({R.id.withdraw_alipay, R.id.withdraw_bankcard})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        checkSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public BasePresenter createPresenter() {
        // Must return a WithdrawPresenter, because onResume casts this.presenter to that type.
        return createAspectPresenter();
    }

    private static void initAspectInfo() {
        Factory factory = new Factory("WithDrawActivity.java", WithDrawActivity.class);
        // The signature names a public method onViewClicked that takes one View called view and
        // returns void. checkSingleClick resolves this signature back to a Method so it can read
        // any @SingleClick on it.
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.wallet.WithDrawActivity", "android.view.View", "view", "", "void"), 74);
    }

    // Woven single-click advice: runs the click body only if the click passes the debounce check or is excepted.
    private static final void checkSingleClick(WithDrawActivity withDrawActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            boolean hasAnnotation = false;
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // Default gap in milliseconds. onViewClicked as shown carries no @SingleClick, so
            // hasAnnotation stays false, the except lists are skipped, and this 500 is the
            // interval used.
            int interval = 500;
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                hasAnnotation = true;
            }
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // Looks for a View among the join point's arguments, which here is the single clicked
            // button.
            View findViewInMethodArgs = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (findViewInMethodArgs != null) {
                int id = findViewInMethodArgs.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // An id listed in except bypasses the interval check but still records the
                    // click time, so a later non-excepted click is measured from this one.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            openWithdrawWay(withDrawActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = findViewInMethodArgs.getResources();
                    for (String idName : singleClick.exceptIdName()) {
                        // Each exceptIdName entry is turned into an id in the app's own package
                        // before comparison. Resources.getIdentifier returns 0 for an unknown
                        // name, which does not match a real view id.
                        if (resources.getIdentifier(idName, "id", findViewInMethodArgs.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            openWithdrawWay(withDrawActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // When canClick(interval) allows the click, the time is recorded before the body
                // runs, so a second tap within the interval is measured against this one.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    openWithdrawWay(withDrawActivity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View was found among the arguments, or when the check above refused
            // the click.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                openWithdrawWay(withDrawActivity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception thrown while checking still runs the body, so a failure in the click
            // check does not swallow the tap.
            openWithdrawWay(withDrawActivity, view, proceedingJoinPoint);
        }
    }

    public WithdrawPresenter createAspectPresenter() {
        return new WithdrawPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawactivity;
    }

    @Override
    public void initView(Bundle bundle) {
        setToolbarTitle(R.string.withdraw);
        // The toolbar's right-hand "bill" text opens the withdrawal record screen, with no extras.
        setRightText(R.string.bill, view -> openWithdrawRecord(view));
    }

    private void openWithdrawRecord(View view) {
        openActivity(WithdrawRecordActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((WithdrawPresenter) this.presenter).loadWalletInfo();
    }

    /**
     * Needs walletInfo to be set; a click before showWalletInfo runs finds walletInfo null and is
     * ignored.
     */
    private static final void openWithdrawWay(WithDrawActivity withDrawActivity, View view, JoinPoint joinPoint) {
        if (withDrawActivity.walletInfo == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // WithDrawFinalActivity.initView reads these same two keys: "data" as the wallet response
        // and "type" as a WithdrawWay name parsed with valueOf.
        bundle.putSerializable("data", withDrawActivity.walletInfo);
        int id = view.getId();
        // An id other than the two buttons falls through and opens nothing.
        if (id != R.id.withdraw_alipay) {
            if (id == R.id.withdraw_bankcard) {
                bundle.putString("type", WithdrawWay.BANK.name());
                // TextUtils.isEmpty is also true for null. For example, a wallet with no bank
                // account bound opens BindWithdrawActivity, while one with an account opens
                // WithDrawFinalActivity directly; both receive the same bundle.
                withDrawActivity.openActivity(TextUtils.isEmpty(withDrawActivity.walletInfo.getBankAccount()) ? BindWithdrawActivity.class : WithDrawFinalActivity.class, bundle);
                return;
            }
            return;
        }
        bundle.putString("type", WithdrawWay.ALI_PAY.name());
        withDrawActivity.openActivity(TextUtils.isEmpty(withDrawActivity.walletInfo.getAliPayAccount()) ? BindWithdrawActivity.class : WithDrawFinalActivity.class, bundle);
    }

    @Override
    public void showLoading() {
        // The dialog opened here is closed by showErrorMessage or showWalletInfo.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showErrorMessage(String str) {
        dismissLoadingDialog();
        ToastHelper.getInstance().showMessage(this, str);
    }

    @Override
    public void showWithdrawIndex(WithdrawIndexResponse withdrawIndexResponse) {
    }

    @Override
    public void onWithdrawPrepared() {
    }

    @Override
    public void onWithdrawCancelled() {
    }

    @Override
    public void onWithdrawFailed(String str) {
    }

    @Override
    public void onWithdrawError(String str) {
    }

    @Override
    public void showWalletInfo(MyWalletResponse myWalletResponse) {
        // Stored before the views are filled, so a click handled after this call finds walletInfo
        // set.
        this.walletInfo = myWalletResponse;
        dismissLoadingDialog();
        // The amounts are passed through FormatUtils.formatNumber. The coin counts are boxed as
        // Long and Integer to fill the format arguments of their string resources.
        this.withdrawAmount.setText(FormatUtils.formatNumber(Double.valueOf(myWalletResponse.getAmount())));
        this.withdrawDesCal.setText(myWalletResponse.getDesc());
        this.withdrawCoin.setText(getString(R.string.withdraw_coin, Long.valueOf(myWalletResponse.getWithdraw_coins())));
        this.withdrawTodayincomeMoney.setText(FormatUtils.formatNumber(Double.valueOf(myWalletResponse.getToday_amount())));
        this.withdrawTodayincomeCoin.setText(getString(R.string.withdraw_todayincome_coin, Integer.valueOf(myWalletResponse.getToday_coins())));
        this.withdrawDes.setText(myWalletResponse.getStatement());
    }
}
