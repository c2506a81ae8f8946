/*
 * Binds a withdrawal account, either the ALI_PAY way or a bank card, selected by the "type" intent
 * extra. initData turns that extra into withdrawWay and adjusts the hints, the account input type
 * and whether the bank-location row is shown. The send-code and confirm buttons share
 * onViewClicked, which runs through the same SingleClick gate as other screens. onViewClickedBody
 * then switches on the view id: send-code validates the phone and asks the presenter for an SMS
 * code, while confirm validates the whole form and submits a BindWithdrawWayRequest. withdrawWay
 * must be set by initData before any click, because validation and submission branch on it.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.CheckUtil;
import com.comm.lib.validate.core.ValidateException;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.widgets.SendCodeCountdown;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.WithdrawWay;
import com.meldatra.tmyl.bean.request.BindWithdrawWayRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.BindWithdrawContract;
import com.meldatra.tmyl.presenter.BindWithdrawPresenter;
import com.comm.lib.view.base.BaseActivity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class BindWithdrawActivity extends BaseActivity implements BindWithdrawContract.View {
    /**
     * Built once by the static initializer for the one-argument onViewClicked and reused for every
     * tap.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    @BindView(R.id.binwithdraw_name)
    EditText binwithdrawName;
    @BindView(R.id.binwithdraw_account)
    EditText binwithdrawAccount;
    @BindView(R.id.binwithdraw_location)
    EditText binwithdrawLocation;
    @BindView(R.id.binwithdraw_location_ll)
    LinearLayout binwithdrawLocationLl;
    @BindView(R.id.binwithdraw_phone)
    TextView binwithdrawPhone;
    @BindView(R.id.binwithdraw_authcode)
    EditText binwithdrawAuthcode;
    @BindView(R.id.binwithdraw_send_authcode)
    TextView binwithdrawSendAuthcode;
    @BindView(R.id.binwithdraw_confirm)
    Button binwithdrawConfirm;
    @BindView(R.id.binwithdraw_card)
    EditText binwithdrawCard;

    /**
     * Set only in initData and read by the form checks and by submission.
     */
    private WithdrawWay withdrawWay;
    /**
     * One request object per screen, refilled on every confirm; bank is written only for BANK, so
     * for ALI_PAY it keeps whatever it started with.
     */
    private BindWithdrawWayRequest bindRequest = new BindWithdrawWayRequest();

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        // The signature declares a single View parameter named view, matching the argument passed
        // when the join point is built.
        onViewClickedStaticPart = (factory = new Factory("BindWithdrawActivity.java", BindWithdrawActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.wallet.BindWithdrawActivity",
                "android.view.View", "view", "", "void"), 93);
    }

    /**
     * Both buttons share this handler, so one interval gate covers send-code and confirm alike.
     */
    @OnClick({R.id.binwithdraw_confirm, R.id.binwithdraw_send_authcode})
    public void onViewClicked(View view) {
        // The clicked view becomes the join point's only argument, which is what the advice
        // searches for a View.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        onViewClickedAdvice(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Inlined SingleClickAspect advice: the click goes through if its view is excepted or the click interval has passed.
    private static final void onViewClickedAdvice(BindWithdrawActivity activity, View view, JoinPoint joinPoint,
            SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            // Reflection recovers onViewClicked(View) so the gate can read its SingleClick
            // annotation, if any.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            int index = 0;
            int annotated;
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                annotated = 1;
            } else {
                annotated = 0;
            }
            // With no annotation this default stays and the except lists are skipped; a tap on
            // either button passes only when canClick accepts it.
            int interval = 500;
            if (annotated != 0) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View clickedView = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (annotated != 0) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = annotation.except();
                    // An excepted id runs the body at once, though the click time is still
                    // recorded through the static setter.
                    for (int exceptId : exceptIds) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = clickedView.getResources();
                    int length = exceptIdNames.length;
                    for (; index < length; index++) {
                        // Names are resolved against the clicked view's own package resources, and
                        // an unresolvable name yields 0.
                        if (resources.getIdentifier(exceptIdNames[index], "id", clickedView.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // Record the time before the body runs, so the next tap on either button is
                // measured from this one.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    onViewClickedBody(activity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View was found among the arguments, or when the check above did not
            // pass.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                onViewClickedBody(activity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If the gate throws, the body still runs once, with no interval check and no recorded
            // time.
            onViewClickedBody(activity, view, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(BindWithdrawActivity activity, View view, JoinPoint joinPoint) {
        // Any id other than the two buttons falls through and does nothing.
        switch (view.getId()) {
            case R.id.binwithdraw_send_authcode:
                // The SMS request is sent only when the phone check passes.
                Validator.validate(() -> activity.validateSendAuthcode(), result -> activity.sendAuthcode(result));
                break;
            case R.id.binwithdraw_confirm:
                // The form is submitted only when every field check in validateBindForm passes.
                Validator.validate(() -> activity.validateBindForm(), result -> activity.submitBind(result));
                break;
        }
    }


    @Override
    public BasePresenter createPresenter() {
        return createBindWithdrawPresenter();
    }

    public BindWithdrawPresenter createBindWithdrawPresenter() {
        return new BindWithdrawPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Enum.valueOf throws if "type" is not the exact name of a WithdrawWay constant; missing
        // extras or a missing key throw a NullPointerException.
        withdrawWay = WithdrawWay.valueOf(getIntent().getExtras().getString("type"));
        // Only ALI_PAY gets the text layout; any other WithdrawWay is set up as a bank card.
        if (withdrawWay == WithdrawWay.ALI_PAY) {
            setToolbarTitle(R.string.bindalipay);
            binwithdrawName.setHint(R.string.hint_please_input_alipay_name);
            binwithdrawAccount.setHint(R.string.hint_please_input_alipay_account);
            // Free-text account for ALI_PAY, against digits-only input for a bank card number.
            binwithdrawAccount.setInputType(InputType.TYPE_CLASS_TEXT);
            binwithdrawLocationLl.setVisibility(View.GONE);
        } else {
            setToolbarTitle(R.string.bindbankcard);
            binwithdrawName.setHint(R.string.hint_please_input_bankcard_name);
            binwithdrawAccount.setHint(R.string.hint_please_input_bankcard_account);
            binwithdrawAccount.setInputType(InputType.TYPE_CLASS_NUMBER);
            binwithdrawLocationLl.setVisibility(View.VISIBLE);
        }
        // The mobile number is shown as read-only text, and both the send-code and confirm checks
        // validate this copied value.
        binwithdrawPhone.setText(UserManager.getInstance().getUser().getMobile());
    }

    private void validateSendAuthcode() throws Exception {
        TextValidator.phone(binwithdrawPhone, true).check(R.string.error_phone_invalid);
    }

    private void sendAuthcode(Boolean result) throws Exception {
        // Sends the same trimmed number that validateSendAuthcode just checked.
        SmsCodeRequest codeRequest = new SmsCodeRequest(binwithdrawPhone.getText().toString().trim());
        ((BindWithdrawPresenter) presenter).sendSmsCode(codeRequest);
    }

    /**
     * Checks run in order, and the first failure throws and stops the rest. Most messages reuse
     * the field hints set in initData, so the error wording follows the withdrawal way.
     */
    private void validateBindForm() throws Exception {
        TextValidator.of(binwithdrawName, true).check(binwithdrawName.getHint().toString());
        TextValidator.of(binwithdrawAccount, true).check(binwithdrawAccount.getHint().toString());
        // Example: for BANK, an account that fails CheckUtil.isBankCard throws
        // error_bankcard_not_avail before the location is checked. ALI_PAY skips both checks,
        // since its location row is hidden.
        if (withdrawWay == WithdrawWay.BANK) {
            if (!CheckUtil.isBankCard(binwithdrawAccount.getText().toString().trim())){
                throw new ValidateException(getString(R.string.error_bankcard_not_avail));
            }
            TextValidator.of(binwithdrawLocation, true).check(binwithdrawLocation.getHint().toString());
        }
        // ID-card format check, run for both ways.
        TextValidator.idCard(binwithdrawCard, true).check(getString(R.string.error_idcard_not_sfz));
        TextValidator.phone(binwithdrawPhone, true).check(R.string.error_phone_invalid);
        // Comes last, so a missing code is reported only after every other field passes.
        TextValidator.of(binwithdrawAuthcode, true).check(binwithdrawAuthcode.getHint().toString());
    }

    private void submitBind(Boolean result) throws Exception {
        // All values are trimmed, so surrounding whitespace never reaches the request.
        bindRequest.setName(binwithdrawName.getText().toString().trim());
        bindRequest.setAccount(binwithdrawAccount.getText().toString().trim());
        if (withdrawWay == WithdrawWay.BANK) {
            // Bank location is sent only for BANK, matching the rows validated above.
            bindRequest.setBank(binwithdrawLocation.getText().toString().trim());
        }
        bindRequest.setIdCard(binwithdrawCard.getText().toString().trim());
        bindRequest.setMobile(binwithdrawPhone.getText().toString().trim());
        bindRequest.setCode(binwithdrawAuthcode.getText().toString().trim());
        // Sets the way on every submit, so the request always matches the screen's withdrawWay.
        bindRequest.setWithdrawWay(withdrawWay);
        ((BindWithdrawPresenter) presenter).bindWithdrawWay(bindRequest);
    }



    @Override
    public int getLayoutId() {
        // This layout must contain every binwithdraw_* id, because the binding requires each one.
        return R.layout.activity_bindwithdraw;
    }

    @Override
    public void showLoading() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showError(String message) {
        dismissLoadingDialog();
        ToastHelper.getInstance().showToast(this, message);
    }

    @Override
    public void onAuthcodeSent() {
        // Dismiss the loading dialog before clearing the code field and moving focus to it for the
        // new code.
        dismissLoadingDialog();
        binwithdrawAuthcode.setText("");
        binwithdrawAuthcode.requestFocus();
        // The countdown runs on the send-code view itself.
        new SendCodeCountdown(binwithdrawSendAuthcode, 60, 1).start();
    }

    @Override
    public void showSubmitLoading() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showSubmitError(String message) {
        // Submission errors are shown the same way as other errors: the dialog is dismissed, then
        // a toast appears.
        dismissLoadingDialog();
        ToastHelper.getInstance().showToast(this, message);
    }

    @Override
    public void showSubmitHint(String message) {

    }

    @Override
    public void setSubmitEnabled(boolean enabled) {

    }

    @Override
    public void onBindSuccess() {
        // Shows a success toast, then closes the screen.
        dismissLoadingDialog();
        ToastHelper.getInstance().showToast(this, R.string.bind_success);
        finish();
    }
}
