/*
 * Shows a checkout screen for one VIP package and starts an Alipay or WeChat payment for it
 * through VipPresenter. initView reads the package text, amount, pid and the flags for which
 * payment rows and phone field to show from the launching intent. It also seeds one shared
 * PayRequest with user and package data. A click on a payment row passes a time-based single-click
 * filter, then fills or clears the request's target phone and hands the request to the presenter.
 * PayView callbacks drive the loading dialog, toasts, install prompts and result page, and a
 * PaySuccessEvent from RxBus closes the screen.
 */
package com.meldatra.tmyl.view.activity.wallet;

import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.RxBus;
import com.comm.lib.util.MainHandler;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.comm.lib.view.base.BaseActivity;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.AlipayResult;
import com.meldatra.tmyl.bean.request.PayRequest;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.VipContract;
import com.meldatra.tmyl.hybrid.HybridHelper;
import com.meldatra.tmyl.presenter.VipPresenter;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class BuyVipPayActivity extends BaseActivity implements VipContract.PayView {
    /**
     * Built once by the static initializer and reused by every onClick to make a fresh join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private String alipayDesc;
    private String amount;
    private String pid;
    private PayEntry payEntry;

    @BindView(R.id.buyvippay_alipay)
    LinearLayout buyvippayAlipay;

    @BindView(R.id.buyvippay_alipay_des)
    TextView buyvippayAlipayDes;

    @BindView(R.id.buyvippay_amount)
    TextView buyvippayAmount;

    @BindView(R.id.buyvippay_backdes)
    TextView buyvippayBackdes;

    @BindView(R.id.buyvippay_srevice)
    TextView buyvippayService;

    @BindView(R.id.buyvippay_telphone)
    EditText buyvippayTelphone;

    @BindView(R.id.buyvippay_telphone_parent)
    LinearLayout buyvippayTelphoneParent;

    @BindView(R.id.buyvippay_wechat)
    LinearLayout buyvippayWechat;

    @BindView(R.id.buyvippay_wechat_des)
    TextView buyvippayWechatDes;
    private boolean showAlipay;
    private boolean showTelephoneFee;
    private boolean showWeixin;
    private String title;
    private String weixinDesc;
    private String service;
    /**
     * One request per screen instance. initView sets its user and package parts, and each payment
     * click that passes the phone step overwrites targetTel with a number or null before sending
     * it.
     */
    private PayRequest payRequest = new PayRequest();

    static {
        initStaticParts();
    }

    // Join point description of onClick used by the woven SingleClickAspect advice.
    private static void initStaticParts() {
        Factory factory = new Factory("BuyVipPayActivity.java", BuyVipPayActivity.class);
        onClickStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.meldatra.tmyl.view.activity.wallet.BuyVipPayActivity", "android.view.View", "view", "", "void"), 118);
    }

    @OnClick({R.id.buyvippay_alipay, R.id.buyvippay_backdes, R.id.buyvippay_wechat})
    public void onClick(View view) {
        // The view is packed as the join point's single argument; the filter later searches these
        // arguments for the clicked view.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        // handleClick is not called directly here; aroundSingleClick decides whether this click
        // runs.
        aroundSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buyvippay;
    }

    @Override
    public void initView(Bundle bundle) {
        // Needs the launching intent to carry extras, since a null bundle fails on the first read.
        // Missing string keys give null and missing boolean keys give false, so the rows and the
        // phone field stay hidden unless the caller asks for them.
        Bundle extras = getIntent().getExtras();
        this.title = extras.getString("title");
        this.service = extras.getString("service");
        this.amount = extras.getString("amount");
        this.pid = extras.getString("pid");
        this.showAlipay = extras.getBoolean("showAlipay");
        this.showWeixin = extras.getBoolean("showWeixin");
        this.showTelephoneFee = extras.getBoolean("telephoneFee");
        this.alipayDesc = extras.getString("alipayDesc");
        this.weixinDesc = extras.getString("weixinDesc");
        this.payEntry = (PayEntry) extras.getSerializable("pay_entity");
        // UserManager must already hold a user here, because both its charge version and id are
        // read from it.
        this.payRequest.setChargeVersion(UserManager.getInstance().getUser().getChargeVersion());
        this.payRequest.setPid(this.pid);
        this.payRequest.setUid(UserManager.getInstance().getUser().getId());
        this.payRequest.setPayEntry(this.payEntry);
        setToolbarTitle(this.title);
        this.buyvippayTelphoneParent.setVisibility(this.showTelephoneFee ? View.VISIBLE : View.GONE);
        this.buyvippayService.setText(this.service);
        this.buyvippayAmount.setText(this.amount);
        this.buyvippayAlipay.setVisibility(this.showAlipay ? View.VISIBLE : View.GONE);
        this.buyvippayWechat.setVisibility(this.showWeixin ? View.VISIBLE : View.GONE);
        // The descriptions replace the layout's text only when non-empty, so null or empty extras
        // keep whatever text the layout defines.
        if (!TextUtils.isEmpty(this.alipayDesc)) {
            this.buyvippayAlipayDes.setText(this.alipayDesc);
        }
        if (!TextUtils.isEmpty(this.weixinDesc)) {
            this.buyvippayWechatDes.setText(this.weixinDesc);
        }
        // Underlines the back-description text; setFlags replaces the paint's whole flag set with
        // this one flag.
        this.buyvippayBackdes.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
    }

    /**
     * Runs for each PaySuccessEvent delivered through the subscription in registerEvents and
     * closes this screen.
     */
    private void onPaySuccess(PaySuccessEvent paySuccessEvent) throws Exception {
        finish();
    }

    /**
     * The phone is optional. Blank input, after trimming, clears targetTel so an earlier number is
     * not sent again. Non-blank input is checked with TextValidator.phone, using
     * error_phone_invalid as its message, before it is stored.
     */
    private void applyTargetTel() throws Exception {
        if (!TextUtils.isEmpty(this.buyvippayTelphone.getText().toString().trim())) {
            TextValidator.phone(this.buyvippayTelphone, true).check(R.string.error_phone_invalid);
            this.payRequest.setTargetTel(this.buyvippayTelphone.getText().toString().trim());
            return;
        }
        this.payRequest.setTargetTel(null);
    }

    /**
     * Repeats applyTargetTel step for step for the WeChat row. They are separate methods, so a
     * change to one does not reach the other.
     */
    private void applyTargetTelWechat() throws Exception {
        // Trimming makes whitespace-only input count as empty: for example, three spaces become ""
        // and take the null branch.
        if (!TextUtils.isEmpty(this.buyvippayTelphone.getText().toString().trim())) {
            TextValidator.phone(this.buyvippayTelphone, true).check(R.string.error_phone_invalid);
            this.payRequest.setTargetTel(this.buyvippayTelphone.getText().toString().trim());
            return;
        }
        this.payRequest.setTargetTel(null);
    }

    /**
     * Sends the shared payRequest to VipPresenter.aliPay, with targetTel as the phone step left
     * it.
     */
    private void requestAlipayPay(Boolean bool) throws Exception {
        ((VipPresenter) this.presenter).aliPay(this.payRequest);
    }

    private void requestWechatPay(Boolean bool) throws Exception {
        ((VipPresenter) this.presenter).wxPay(this.payRequest);
    }

    @Override
    public void showWaiting() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onAlipayResult(AlipayResult.AlipayType alipayType, String str) {
        // The message is always shown; only the ALIPAY_AIBEI type adds the hint dialog.
        DialogUtils.toaster().showText(this, str);
        if (alipayType == AlipayResult.AlipayType.ALIPAY_AIBEI) {
            DialogUtils.payDialogs().showAibeiPayHintDialog(this);
        }
    }

    @Override
    public void showFailToast(String str) {
        // Dismisses the loading dialog first, so a failed request also ends the waiting state.
        dismissLoadingDialog();
        DialogUtils.toaster().showText(this, str);
    }

    @Override
    public void showMessage(String str) {
        DialogUtils.toaster().showText(this, str);
    }

    @Override
    public void hideWaitingAsync() {
        // Posts the dismissal through MainHandler instead of running it on the calling thread;
        // hideWaiting dismisses at once.
        MainHandler.getInstance().post(() -> dismissLoadingDialog());
    }

    @Override
    public void hideWaiting() {
        dismissLoadingDialog();
    }

    @Override
    public void showPaySuccess() {
        // PaySuccessEvent is the type registerEvents subscribes to, so posting it here also leads
        // to onPaySuccess and finish on this screen.
        DialogUtils.toaster().showToast(this, R.string.pay_success);
        RxBus.post(new PaySuccessEvent());
    }

    @Override
    public void showPayWeb(String str) {
    }

    @Override
    public void showPayResultWeb(String str) {
        // The result page opens first and this screen then finishes, so leaving the page does not
        // return to checkout.
        HybridHelper.openPage(this, getString(R.string.pay), str, true);
        finish();
    }

    @Override
    public void showPluginDialog(String str, String str2) {
        // The lambda keeps str and passes it to downloadInstall only when the install button is
        // pressed; str2 is the dialog message.
        DialogUtils.dialogs().showConfirmDialog(this, getString(R.string.hint), str2, getString(R.string.install), view -> installAlipayPlugin(str, view));
    }

    private void installAlipayPlugin(String str, View view) {
        ((VipPresenter) this.presenter).downloadInstall(str);
    }

    @Override
    public void showAppDialog(String str, String str2) {
        DialogUtils.dialogs().showConfirmDialog(this, getString(R.string.hint), str2, getString(R.string.install), view -> installWechatPlugin(str, view));
    }

    private void installWechatPlugin(String str, View view) {
        ((VipPresenter) this.presenter).downloadInstall(str);
    }

    @Override
    public void showPluginDownloadingAsync() {
        // Counterpart of hideWaitingAsync: the loading dialog is posted through MainHandler rather
        // than shown on the calling thread.
        MainHandler.getInstance().post(() -> showPluginDownloading());
    }

    private void showPluginDownloading() {
        showLoadingDialog(R.string.plugin_downing);
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void showServiceDialog() {
        DialogUtils.payDialogs().showService(this, view -> onBackClick(view));
    }

    /**
     * Runs only after aroundSingleClick lets the click through. The back-description row opens
     * BackDesActivity with no phone check, while the two payment rows set the phone and then
     * request payment. Any other id does nothing.
     */
    private static final void handleClick(final BuyVipPayActivity buyVipPayActivity, View view, JoinPoint joinPoint) {
        int id = view.getId();
        if (id == R.id.buyvippay_alipay) {
            // Phone handling runs through Validator ahead of the payment request.
            Validator.validate(() -> buyVipPayActivity.applyTargetTel(), b -> buyVipPayActivity.requestAlipayPay(b));
        } else if (id == R.id.buyvippay_backdes) {
            buyVipPayActivity.openActivity(BackDesActivity.class);
        } else if (id == R.id.buyvippay_wechat) {
            Validator.validate(() -> buyVipPayActivity.applyTargetTelWechat(), b -> buyVipPayActivity.requestWechatPay(b));
        }
    }

    // Inlined SingleClickAspect advice: runs the click unless it falls inside the debounce interval,
    // excepted view ids always pass.
    private static final void aroundSingleClick(BuyVipPayActivity buyVipPayActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        int annotated;
        try {
            int index = 0;
            // The signature's method is this class's onClick, which carries @OnClick but not
            // @SingleClick, so annotated stays 0 and the except lists are not read for this class.
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            if (method == null || !method.isAnnotationPresent(SingleClick.class)) {
                annotated = 0;
            } else {
                annotated = 1;
            }
            // 500 stays the interval whenever onClick has no @SingleClick, which is the case here.
            int interval = 500;
            if (annotated != 0) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View findViewInMethodArgs = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (findViewInMethodArgs != null) {
                int id = findViewInMethodArgs.getId();
                if (annotated != 0) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] except = singleClick.except();
                    for (int exceptId : except) {
                        if (exceptId == id) {
                            // Excepted clicks still stamp the time, so they restart the interval
                            // for the clicks that follow.
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(buyVipPayActivity, view, joinPoint);
                            return;
                        }
                    }
                    String[] exceptIdName = singleClick.exceptIdName();
                    Resources resources = findViewInMethodArgs.getResources();
                    int length = exceptIdName.length;
                    while (index < length) {
                        // Each name is resolved as an id resource in the view's app package and
                        // compared with the clicked view's id.
                        if (resources.getIdentifier(exceptIdName[index], "id", findViewInMethodArgs.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(buyVipPayActivity, view, joinPoint);
                            return;
                        }
                        index++;
                    }
                }
                // The time is stamped before dispatch when canClick allows the interval, so the
                // next click is measured from this one. setLastClickTime is static on
                // SingleClickAspect, so every click routed through that aspect shares the stamp.
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(buyVipPayActivity, view, joinPoint);
                    return;
                }
            }
            // Reached when no view was found among the arguments, and also after the check above
            // refused the click.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(buyVipPayActivity, view, joinPoint);
            }
        } catch (Exception e) {
            // Any Exception raised in the try block, whether by the filtering or by a dispatch
            // already started, ends in a handleClick call with no time stamp.
            handleClick(buyVipPayActivity, view, joinPoint);
        }
    }

    @Override
    protected void registerEvents() {
        // Every PaySuccessEvent delivered to this subscription finishes the screen through
        // onPaySuccess.
        RxBus.subscribe(this, PaySuccessEvent.class, event -> onPaySuccess(event));
    }
}
