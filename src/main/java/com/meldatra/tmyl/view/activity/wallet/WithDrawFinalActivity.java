/*
 * Takes a withdrawal amount for one chosen withdrawal way and submits it. initView reads the
 * wallet data and the way from the launching intent, fills the balance views, and writes a hint
 * stating the allowed range; that hint text also serves as the error message for every validation
 * failure. Taps on the account row or the confirm button pass through the onViewClicked join point
 * and checkSingleClick into handleAccountClick. The account row reopens the binding screen, while
 * confirm validates the typed amount and then fills commitRequest and sends it through
 * WithdrawFinalPresenter, whose callbacks drive the loading dialog, toasts and finish.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.FormatUtils;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.request.CommitWithdrawRequest;
import com.meldatra.tmyl.bean.response.MyWalletResponse;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.contract.WithdrawFinalContract;
import com.meldatra.tmyl.presenter.WithdrawFinalPresenter;
import com.comm.lib.view.base.BaseActivity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class WithDrawFinalActivity extends BaseActivity implements WithdrawFinalContract.IView {
    /**
     * Built once in the static initializer and reused by every click to make a fresh join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    /**
     * Parsed in initView from the "type" extra. Any value other than ALI_PAY is shown as a bank
     * card.
     */
    private WithdrawWay withdrawWay;
    /**
     * Read in initView from the "data" extra and used both for display and as the limits in
     * validateAmount.
     */
    private MyWalletResponse walletInfo;
    @BindView(R.id.withdrawfinal_account)
    TextView withdrawfinalAccount;
    @BindView(R.id.withdrawfinal_amount)
    TextView withdrawfinalAmount;
    @BindView(R.id.withdrawfinal_amount_want)
    EditText withdrawfinalAmountWant;
    @BindView(R.id.withdrawfinal_coin)
    TextView withdrawfinalCoin;
    @BindView(R.id.withdrawfinal_confirm)
    Button withdrawfinalConfirm;
    @BindView(R.id.withdrawfinal_des_cal)
    TextView withdrawfinalDesCal;
    @BindView(R.id.withdrawfinal_way_img)
    ImageView withdrawfinalWayImg;
    /**
     * A single request object reused for every submit; submitWithdraw overwrites its amount and
     * way each time.
     */
    private CommitWithdrawRequest commitRequest = new CommitWithdrawRequest();

    static {
        // Sets onViewClickedStaticPart before the first instance can receive a click.
        initAspectInfo();
    }

    /**
     * The account row and the confirm button share this entry, and handleAccountClick tells them
     * apart by id.
     */
    @OnClick({R.id.withdrawfinal_account, R.id.withdrawfinal_confirm})
    public void onViewClicked(View view) {
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        checkSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    public BasePresenter createPresenter() {
        return createAspectPresenter();
    }

    private static void initAspectInfo() {
        Factory factory = new Factory("WithDrawFinalActivity.java", WithDrawFinalActivity.class);
        // Names public void onViewClicked(View view), which checkSingleClick resolves back to a
        // Method to look for @SingleClick.
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.wallet.WithDrawFinalActivity", "android.view.View", "view", "", "void"), 93);
    }

    // Woven single-click advice: runs the click body only if the click passes the debounce check or is excepted.
    private static final void checkSingleClick(WithDrawFinalActivity withDrawFinalActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            boolean hasAnnotation = false;
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // onViewClicked has no @SingleClick, so this 500 ms default is the interval, and the
            // except branches below are skipped.
            int interval = 500;
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                hasAnnotation = true;
            }
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View findViewInMethodArgs = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (findViewInMethodArgs != null) {
                int id = findViewInMethodArgs.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // An excepted id skips the interval check but still records the click time
                    // before running the body.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleAccountClick(withDrawFinalActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    Resources resources = findViewInMethodArgs.getResources();
                    for (String idName : singleClick.exceptIdName()) {
                        if (resources.getIdentifier(idName, "id", findViewInMethodArgs.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleAccountClick(withDrawFinalActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // The time is recorded before handleAccountClick runs, so a quick second tap on
                // confirm is measured from this one.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleAccountClick(withDrawFinalActivity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View argument was found, or when the check above refused the click.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleAccountClick(withDrawFinalActivity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // An exception in the check still runs the body, so the tap is not lost.
            handleAccountClick(withDrawFinalActivity, view, proceedingJoinPoint);
        }
    }

    public WithdrawFinalPresenter createAspectPresenter() {
        return new WithdrawFinalPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawfinal;
    }

    @Override
    public void initView(Bundle bundle) {
        // The extras bundle, with "data" and "type", must be present;
        // WithDrawActivity.openWithdrawWay supplies both. A missing "type" would make
        // WithdrawWay.valueOf throw NullPointerException.
        this.walletInfo = (MyWalletResponse) getIntent().getExtras().getSerializable("data");
        this.withdrawWay = WithdrawWay.valueOf(getIntent().getExtras().getString("type"));
        this.withdrawfinalAmount.setText(FormatUtils.formatNumber(Double.valueOf(this.walletInfo.getAmount())));
        this.withdrawfinalCoin.setText(getString(R.string.withdraw_coin, Long.valueOf(this.walletInfo.getCoins())));
        this.withdrawfinalDesCal.setText(this.walletInfo.getDesc());
        // Example: with a minimum of 100 and a balance of 50, the hint states that the balance is
        // not enough; with a minimum of 100 and a balance of 300, it asks for an amount between
        // 100 and 300.
        if (this.walletInfo.getMinAmount() > this.walletInfo.getAmount()) {
            this.withdrawfinalAmountWant.setHint(getString(R.string.withdraw_amount_not_enough, FormatUtils.formatNumber(Double.valueOf(this.walletInfo.getMinAmount()))));
        } else {
            this.withdrawfinalAmountWant.setHint(getString(R.string.hint_please_input_amount, FormatUtils.formatNumber(Double.valueOf(this.walletInfo.getMinAmount())), FormatUtils.formatNumber(Double.valueOf(this.walletInfo.getAmount()))));
        }
        // Picks the toolbar title, icon and displayed account for the way; only ALI_PAY takes the
        // first branch, and any other value shows the bank card.
        if (this.withdrawWay == WithdrawWay.ALI_PAY) {
            setToolbarTitle(R.string.withdraw_alipay);
            this.withdrawfinalWayImg.setImageResource(R.drawable.ic_alipay);
            this.withdrawfinalAccount.setText(this.walletInfo.getAliPayAccount());
            return;
        }
        setToolbarTitle(R.string.withdraw_bankcard);
        this.withdrawfinalWayImg.setImageResource(R.drawable.ic_bankcard_yellow);
        this.withdrawfinalAccount.setText(this.walletInfo.getBankAccount());
    }

    private static final void handleAccountClick(WithDrawFinalActivity withDrawFinalActivity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        // Ids other than the account row and the confirm button return without action.
        if (id != R.id.withdrawfinal_account) {
            if (id != R.id.withdrawfinal_confirm) {
                return;
            }
            // Validator.validate receives validateAmount and submitWithdraw. validateAmount
            // reports a failure by throwing ValidateException, whose message is the current hint
            // text.
            Validator.validate(() -> withDrawFinalActivity.validateAmount(), passed -> withDrawFinalActivity.submitWithdraw(passed));
            return;
        }
        Bundle bundle = new Bundle();
        // The account row reopens the binding screen with only "type", and no wallet data, for the
        // current way.
        bundle.putString("type", withDrawFinalActivity.withdrawWay.name());
        withDrawFinalActivity.openActivity(BindWithdrawActivity.class, bundle);
    }

    private void validateAmount() throws Exception {
        // Each check below uses the hint as its message, so the user sees the same range text that
        // initView placed in the field.
        TextValidator.of(this.withdrawfinalAmountWant, true).check(this.withdrawfinalAmountWant.getHint().toString());
        // When the balance is below the minimum, any typed amount is rejected, even one that falls
        // inside a range that could not be met anyway.
        if (this.walletInfo.getMinAmount() > this.walletInfo.getAmount()) {
            throw new ValidateException(this.withdrawfinalAmountWant.getHint().toString());
        }
        // Limits the amount to the range from the minimum to the balance. For example, with a
        // minimum of 100 and a balance of 300, an entry of 350 fails here.
        TextValidator.range(this.withdrawfinalAmountWant, this.walletInfo.getMinAmount(), this.walletInfo.getAmount()).check(this.withdrawfinalAmountWant.getHint().toString());
        // The amount is sent as a whole number, so an amount with a fractional part is rejected.
        try {
            // Trimmed the same way as in submitWithdraw. For example, " 120 " passes, while
            // "120.0" fails even though its value is whole.
            Long.parseLong(this.withdrawfinalAmountWant.getText().toString().trim());
        } catch (NumberFormatException e) {
            throw new ValidateException(this.withdrawfinalAmountWant.getHint().toString());
        }
    }

    private void submitWithdraw(Boolean passed) throws Exception {
        // Parsed as a whole number; validateAmount has already rejected any decimal input.
        this.commitRequest.setAmount(Long.parseLong(this.withdrawfinalAmountWant.getText().toString().trim()));
        // Sets the way last, then hands the filled request to the presenter.
        this.commitRequest.setWithdrawWay(this.withdrawWay);
        ((WithdrawFinalPresenter) this.presenter).commitWithdraw(this.commitRequest);
    }

    @Override
    public void showCommitLoading() {
        // The dialog opened here is closed by showCommitError or onCommitSuccess.
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showCommitError(String str) {
        dismissLoadingDialog();
        ToastHelper.getInstance().showMessage(this, str);
    }

    @Override
    public void onCommitSuccess() {
        // Closes the dialog, confirms with a toast, and finishes. When this screen was opened from
        // WithDrawActivity, that screen reloads the wallet in its onResume.
        dismissLoadingDialog();
        ToastHelper.getInstance().showMessageRes(this, R.string.hint_withdraw_suc);
        finish();
    }
}
