/*
 * Lets the signed-in user edit and save one sentence. initData fills the text field from the user
 * held by UserManager, and the save button is the only click handler. A tap reaches onViewClicked,
 * which builds a join point and passes it to onViewClickedAdvice. That gate reads any SingleClick
 * annotation on the method, lets excepted views straight through, and otherwise proceeds only when
 * SingleClickAspect.canClick accepts the interval. An allowed tap runs onViewClickedBody, which
 * validates the field and hands the trimmed text to the presenter; the view callbacks manage the
 * loading dialog and close the screen after a successful save.
 */
package com.meldatra.tmyl.view.activity.user;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.comm.ToastHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.SentenceContract;
import com.meldatra.tmyl.presenter.SentencePresenter;
import com.comm.lib.view.base.BaseActivity;

import java.lang.reflect.Method;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

public class SentenceActivity extends BaseActivity implements SentenceContract.View {
    /**
     * Built once by the static initializer and reused for every click, so no per-click signature
     * lookup happens.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    @BindView(R.id.sentence_content)
    EditText sentenceContent;
    @BindView(R.id.sentence_save)
    Button sentenceSave;

    static {
        // Must run before any click, otherwise makeJP would receive a null static part.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        // Describes execution of a no-argument void onViewClicked, which lets the advice recover
        // that Method by reflection.
        onViewClickedStaticPart = (factory = new Factory("SentenceActivity.java", SentenceActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.activity.user.SentenceActivity", "", "", "", "void"),
                50);
    }

    @Override
    public BasePresenter createPresenter() {
        return createSentencePresenter();
    }

    public SentencePresenter createSentencePresenter() {
        return new SentencePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setToolbarTitle(R.string.sentence_content);

        // Assumes UserManager already holds a user; a null user would throw a NullPointerException
        // here, before the screen is usable.
        sentenceContent.setText(UserManager.getInstance().getUser().getSentence());

    }

    @OnClick(R.id.sentence_save)
    public void onViewClicked() {
        // The join point carries this as both caller and target, and no method arguments.
        JoinPoint joinPoint = Factory.makeJP(onViewClickedStaticPart, this, this);
        // aspectOf supplies the shared aspect instance whose findViewInMethodArgs and canClick are
        // used below.
        onViewClickedAdvice(this, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    // Inlined SingleClickAspect advice: the click goes through if its view is excepted or the click interval has passed.
    private static final void onViewClickedAdvice(SentenceActivity activity, JoinPoint joinPoint, SingleClickAspect aspect,
            ProceedingJoinPoint proceedingJoinPoint) {
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            int index = 0;
            int annotated;
            // If the method carries no SingleClick annotation, the default interval applies and
            // both except lists are skipped.
            if (method != null && method.isAnnotationPresent(SingleClick.class)) {
                annotated = 1;
            } else {
                annotated = 0;
            }
            // Default interval handed to canClick; the click time it is compared against is
            // recorded from System.currentTimeMillis.
            int interval = 500;
            if (annotated != 0) {
                interval = method.getAnnotation(SingleClick.class).value();
            }
            View view = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (view != null) {
                int id = view.getId();
                if (annotated != 0) {
                    SingleClick annotation = method.getAnnotation(SingleClick.class);
                    int[] exceptIds = annotation.except();
                    // An id listed in except bypasses the interval but still records the click
                    // time, so the next ordinary click is measured from this one.
                    for (int exceptId : exceptIds) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] exceptIdNames = annotation.exceptIdName();
                    Resources resources = view.getResources();
                    int length = exceptIdNames.length;
                    for (; index < length; index++) {
                        // getIdentifier returns 0 for a name it cannot resolve, so an unknown name
                        // only matches a view whose id is 0.
                        if (resources.getIdentifier(exceptIdNames[index], "id", view.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            onViewClickedBody(activity, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                // Record the time before running the body, so a repeat tap during the body is
                // measured from this click.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    onViewClickedBody(activity, proceedingJoinPoint);
                    return;
                }
            }
            // Reached when no View is among the arguments, as with this argument-less method, or
            // when the check above did not pass.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                onViewClickedBody(activity, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If any step of the gate throws, the click still runs once, without throttling and
            // without recording a time.
            onViewClickedBody(activity, proceedingJoinPoint);
        }
    }

    private static final void onViewClickedBody(SentenceActivity activity, JoinPoint joinPoint) {
        // saveSentence runs only if validateSentence passes; a failed check is handled by
        // Validator.
        Validator.validate(() -> activity.validateSentence(), result -> activity.saveSentence(result));
    }

    private void validateSentence() throws Exception {
        // On failure the check raises its error with the hint_please_input_sentence message, and
        // the save step is skipped.
        TextValidator.of(sentenceContent, true).check(R.string.hint_please_input_sentence);
    }

    /**
     * The Boolean from validation is not read; only the trimmed field text goes to the presenter.
     */
    private void saveSentence(Boolean result) throws Exception {
        ((SentencePresenter) presenter).setSentence(sentenceContent.getText().toString().trim());
    }

    @Override
    public void showLoading() {
        showLoadingDialog(R.string.waitting);
    }

    @Override
    public void showError(String message) {
        // Dismiss first, so the dialog opened by showLoading does not stay over the toast.
        dismissLoadingDialog();
        ToastHelper.getInstance().showToast(this, message);
    }

    @Override
    public void onSaveSuccess() {
        dismissLoadingDialog();
        // Closing the screen after a successful save means the next edit starts again from
        // UserManager's user in initData.
        finish();
    }

    @Override
    public int getLayoutId() {
        // This layout must contain sentence_content and sentence_save, because the binding
        // requires both ids.
        return R.layout.activity_sentence;
    }
}
