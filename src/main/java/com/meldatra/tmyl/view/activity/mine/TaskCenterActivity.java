/*
 * Shows the user's task center: the phone-binding state, plus actions for binding a phone, binding
 * WeChat, coins and the sign-in page. Each bound click enters onViewClicked. It wraps the call in
 * an AspectJ join point and passes it to handleSingleClick, which applies SingleClickAspect's
 * click-interval rules before dispatchClick does the work. WeChat binding runs across callbacks:
 * dispatchClick asks the presenter to start binding, onWeChatLoginSuccess initialises
 * WeChatLoginManager and starts authorisation, and a WeChatLoginEvent received over RxBus hands
 * its code to the presenter's bindWeChat. The presenter then reports back through onBindSuccess or
 * onBindWxFailed.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.RxBus;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.rxbus.WeChatLoginEvent;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.WeChatLoginManager;
import com.meldatra.tmyl.contract.TaskCenterContract;
import com.meldatra.tmyl.presenter.TaskCenterPresenter;
import com.comm.lib.view.base.BaseActivity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class TaskCenterActivity extends BaseActivity implements TaskCenterContract.View {
    /**
     * Set once by the static initializer. onViewClicked needs it to be non-null to build its join
     * point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;
    @BindView(R.id.taskcenter_bindphone)
    TextView taskcenterBindphone;
    @BindView(R.id.taskcenter_getcoin)
    TextView taskcenterGetcoin;
    @BindView(R.id.taskcenter_img)
    ImageView taskcenterImg;
    @BindView(R.id.taskcenter_login_look)
    TextView taskcenterLoginLook;
    @BindView(R.id.taskcenter_phone)
    TextView taskcenterPhone;

    static {
        initJoinPoints();
    }

    @OnClick({R.id.taskcenter_img, R.id.taskcenter_getcoin, R.id.taskcenter_bindphone, R.id.taskcenter_login_look, R.id.taskcenter_bindwx})
    public void onViewClicked(View view) {
        // The join point carries this activity and the clicked view as its single argument, which
        // findViewInMethodArgs later reads back.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this, view);
        handleSingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    public BasePresenter getPresenter() {
        return createPresenter();
    }

    public TaskCenterPresenter createPresenter() {
        return new TaskCenterPresenter();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TaskCenterActivity.java", TaskCenterActivity.class);
        // Describes the public, void onViewClicked(View) method. From this signature
        // handleSingleClick can reach the reflected Method and read its SingleClick annotation.
        onViewClickedStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.mine.TaskCenterActivity", "android.view.View", "view", "", "void"), 71);
    }

    // Debounces clicks through SingleClickAspect; ids listed in @SingleClick's exceptions always pass.
    private static final void handleSingleClick(TaskCenterActivity taskCenterActivity, View view, JoinPoint joinPoint, SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            // A default interval of 500 is used when onViewClicked carries no SingleClick
            // annotation. An annotation overrides it with its value().
            int interval = 500;
            boolean hasAnnotation = method != null && method.isAnnotationPresent(SingleClick.class);
            if (hasAnnotation) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            // If no View is found among the arguments, the exception-id checks are skipped and
            // only the final interval check below applies.
            View clickedView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (clickedView != null) {
                int id = clickedView.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    // A view whose id is in except bypasses the interval check. It still updates
                    // the last click time, so a non-exempt click soon after is judged against this
                    // one.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(taskCenterActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    // Entries in exceptIdName are resolved to ids in the app's package. A name
                    // that does not resolve gives 0 and so does not match a view with a real id.
                    Resources resources = clickedView.getResources();
                    for (String idName : singleClick.exceptIdName()) {
                        String packageName = clickedView.getContext().getPackageName();
                        if (resources.getIdentifier(idName, "id", packageName) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dispatchClick(taskCenterActivity, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                if (singleClickAspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dispatchClick(taskCenterActivity, view, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View argument was found, or when the view-based check above did not
            // allow the click.
            if (singleClickAspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dispatchClick(taskCenterActivity, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any exception during the checks, such as a signature that is not a MethodSignature,
            // still lets the click through without debouncing.
            dispatchClick(taskCenterActivity, view, proceedingJoinPoint);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_taskcenter;
    }

    @Override
    public void initData(Bundle bundle) {
        setToolbarTitle(R.string.taskcenter);
    }

    @Override
    protected void onResume() {
        // Refreshed on every resume, so a phone number bound on another screen shows up when the
        // user returns.
        super.onResume();
        updateBindPhoneState();
    }

    @Override
    protected void registerEvents() {
        // WeChat authorisation results arrive as events rather than through this activity's
        // callbacks.
        RxBus.subscribe(this, WeChatLoginEvent.class, event -> onWeChatLogin(event));
    }

    /**
     * The presenter field is cast because the base class holds it under its general type.
     */
    private void onWeChatLogin(WeChatLoginEvent event) throws Exception {
        ((TaskCenterPresenter) this.presenter).bindWeChat(event.getCode());
    }

    private static final void dispatchClick(TaskCenterActivity taskCenterActivity, View view, JoinPoint joinPoint) {
        // Clicks on taskcenter_img reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.taskcenter_bindphone:
                // BindPhoneActivity opens only while the user has no mobile number. Once one is
                // bound, the click is ignored.
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getMobile())) {
                    taskCenterActivity.openActivity(BindPhoneActivity.class);
                    return;
                }
                return;
            case R.id.taskcenter_bindwx:
                // Without a WeChat openid the presenter starts binding. Otherwise the user is told
                // the account is already bound.
                if (TextUtils.isEmpty(UserManager.getInstance().getUser().getWxOpenid())) {
                    ((TaskCenterPresenter) taskCenterActivity.presenter).requestWeChatBind();
                    return;
                } else {
                    DialogUtils.getInstance().showMessage(taskCenterActivity, R.string.hint_has_bindwx);
                    return;
                }
            case R.id.taskcenter_getcoin:
                DialogUtils.getInstance().showMessage(taskCenterActivity, R.string.coming_soon);
                return;
            default:
                return;
            case R.id.taskcenter_login_look:
                taskCenterActivity.openActivity(SignInActivity.class);
                return;
        }
    }

    /**
     * For example, a null or "" mobile number makes isEmpty true, so the label reads "bind now"
     * and the phone field is cleared.
     */
    private void updateBindPhoneState() {
        String mobile = UserManager.getInstance().getUser().getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            this.taskcenterBindphone.setText(R.string.binded);
            this.taskcenterPhone.setText(mobile);
            return;
        }
        this.taskcenterBindphone.setText(R.string.bind_rightnow);
        this.taskcenterPhone.setText("");
    }

    @Override
    public void showLoading() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onCheckFailed(String str) {
        // Each result callback closes the loading dialog before showing its message, so no dialog
        // is left on screen.
        dismissLoadingDialog();
        DialogUtils.getInstance().showText(this, str);
    }

    @Override
    public void onWeChatLoginSuccess(String str) {
        dismissLoadingDialog();
        // init must run before startAuth, because it hands the received string to the manager
        // first.
        WeChatLoginManager.getInstance().init(this, str);
        WeChatLoginManager.getInstance().startAuth(this);
    }

    @Override
    public void showLoadingForWeChat() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void onBindWxFailed(String msg) {
        dismissLoadingDialog();
        DialogUtils.getInstance().showText(this, msg);
    }

    @Override
    public void onBindSuccess() {
        dismissLoadingDialog();
        DialogUtils.getInstance().showMessage(this, R.string.bind_success);
    }
}
