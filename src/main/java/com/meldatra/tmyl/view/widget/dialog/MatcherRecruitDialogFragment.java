/*
 * Shows a two-step application dialog whose width is the screen width minus 40 dp and whose title
 * depends on the current user's gender. In step 1 a button opens the study video screen for a
 * result; an OK result marks the local recruitAnchor as viewed, and refreshSteps then switches to
 * step 2. In step 2 the referrer and master ids are validated and passed, trimmed, to the
 * ApplyListener before the dialog closes. Both buttons go through a time-gap filter and then
 * handleClick. refreshSteps and the video button do nothing while recruitAnchor is null.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.lib.util.ScreenUtils;
import com.comm.lib.validate.core.Validator;
import com.comm.lib.validate.rule.TextValidator;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.request.ApplyAnchorRequest;
import com.meldatra.tmyl.bean.response.RecruitAnchorResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.view.activity.dating.MatcherRecruitStudyVideoActivity;
import com.meldatra.tmyl.view.widget.BTextView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class MatcherRecruitDialogFragment extends DialogFragment {
    protected Unbinder unbinder;
    /**
     * Bound by ButterKnife in onCreateView and set to null again by the binding's unbind in
     * onDestroyView.
     */
    @BindView(R.id.dialog_mr_title)
    BTextView dialogMrTitle;
    @BindView(R.id.dialog_mr_pb)
    ProgressBar dialogMrPb;
    @BindView(R.id.dialog_mr_second)
    TextView dialogMrSecond;
    @BindView(R.id.dialog_mr_second_tv)
    TextView dialogMrSecondTv;
    @BindView(R.id.dialog_mr_look_rightnow)
    Button dialogMrLookRightnow;
    @BindView(R.id.dialog_mr_step1)
    LinearLayout dialogMrStep1;
    @BindView(R.id.dialog_mr_referrer_id)
    EditText dialogMrReferrerId;
    @BindView(R.id.dialog_mr_master_id)
    EditText dialogMrMasterId;
    @BindView(R.id.dialog_mr_submit)
    Button dialogMrSubmit;
    @BindView(R.id.dialog_mr_step2)
    LinearLayout dialogMrStep2;

    /**
     * Drives the step display and supplies the video URL; while it is null, refreshSteps returns
     * early and the video button does nothing.
     */
    private RecruitAnchorResponse recruitAnchor;
    /**
     * Optional: submitApply checks it for null, and the dialog closes either way.
     */
    private MatcherRecruitDialogFragment.ApplyListener applyListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    public void setApplyListener(MatcherRecruitDialogFragment.ApplyListener applyListener) {
        this.applyListener = applyListener;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the content is set, so this comes before the
        // inflate.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View contentView = inflater.inflate(R.layout.dialog_matcherrecruit, container);
        this.unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Gender.MALE selects the male wording; any other gender value gets the female wording.
        dialogMrTitle.setText(getString(UserManager.getInstance().getUser().getGender() == Gender.MALE ? R.string
                .apply_matcher_male : R.string.apply_matcher_female));
        // With recruitAnchor unset, this returns without touching the step views, so the layout's
        // defaults show.
        refreshSteps();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Example: on a 1080 px wide screen where 40 dp converts to 120 px, the dialog is 960 px
        // wide; its height follows the content.
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int horizontalMargin = ScreenUtils.dp2px(getActivity(), 40.0F);
        lp.width = screenWidth - horizontalMargin;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        // Clears the bound views and click listeners; unbinder stays null only if onCreateView
        // never ran.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroyView();
    }


    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Sets clickJoinPoint once when the class loads, before any button can be clicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MatcherRecruitDialogFragment.java", MatcherRecruitDialogFragment.class);
        // Describes onViewClicked(View) so that applySingleClick can resolve it to a Method and
        // look for @SingleClick.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view" +
                ".widget.dialog" +
                ".MatcherRecruitDialogFragment", "android.view.View", "view", "", "void"), 128);
    }

    @OnClick({R.id.dialog_mr_look_rightnow, R.id.dialog_mr_submit})
    public void onViewClicked(View view) {
        // Both bound buttons arrive here, and the clicked view goes into the join point's
        // arguments for the filter.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        applySingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void handleClick(final MatcherRecruitDialogFragment fragment, View view, JoinPoint
            joinPoint) {
        switch (view.getId()) {
            case R.id.dialog_mr_submit:
                // Validator.validate runs checkInputs and passes its value to submitApply; the
                // referrer field is checked before the master field.
                Validator.validate(() -> fragment.checkInputs(), v -> fragment.submitApply(v));
                break;
            case R.id.dialog_mr_look_rightnow:
                // The intent is built first, but the method breaks out before anything starts if
                // there is no anchor data.
                Intent intent = new Intent(fragment.getActivity(), MatcherRecruitStudyVideoActivity.class);
                // Nothing happens while recruitAnchor is unset. Request code 9 has to match the check
                // in onActivityResult.
                if (fragment.recruitAnchor == null) {
                    break;
                }
                // The study screen receives the video URL under the extra key "source".
                intent.putExtra("source", fragment.recruitAnchor.getVideoUrl());
                fragment.startActivityForResult(intent, 9);
                break;
        }
    }

    /**
     * Each field is checked with its own hint string, in the order referrer first, then master.
     */
    private void checkInputs() throws Exception {
        TextValidator.of(dialogMrReferrerId, true).check(R.string.hint_please_input_referrer_id);
        TextValidator.of(dialogMrMasterId, true).check(R.string.hint_please_input_master_id);
    }

    /**
     * The Boolean from Validator is not read. Both ids are trimmed, so padded input reaches the
     * listener without surrounding spaces.
     */
    private void submitApply(Boolean b) throws Exception {
        if (applyListener != null) {
            applyListener.onApply(new ApplyAnchorRequest(dialogMrReferrerId.getText().toString().trim(),
                    dialogMrMasterId.getText().toString().trim()));
        }
        dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK return from the request-9 video screen marks the video as viewed and switches
        // to step 2. The change is made only in the local recruitAnchor.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == 9) {
                recruitAnchor.setView_course_video(true);
                // Redraws the steps from the updated flag, so step 2 becomes visible and the
                // progress bar reaches 100.
                refreshSteps();
            }
        }
    }

    /**
     * Every view state here follows the single isView_course_video flag.
     */
    private void refreshSteps() {
        if (recruitAnchor == null) {
            return;
        }
        boolean viewCourseVideo = recruitAnchor.isView_course_video();
        // Exactly one step is visible at a time: step 1 until the video is viewed, step 2 after.
        dialogMrStep1.setVisibility(viewCourseVideo ? View.GONE : View.VISIBLE);
        dialogMrStep2.setVisibility(viewCourseVideo ? View.VISIBLE : View.GONE);

        // 50 while only the first step is done, 100 once the video is viewed; the second marker
        // turns red at the same point.
        dialogMrPb.setProgress(viewCourseVideo ? 100 : 50);
        dialogMrSecond.setBackgroundResource(viewCourseVideo ? R.drawable.circle_red_baseinfo : R.drawable
                .circle_gray_baseinfo);
        dialogMrSecondTv.setTextColor(getResources().getColor(viewCourseVideo ? R.color.comm_red : R.color
                .text_common_gray));
    }

    // Lets the click through only if it is exempted by @SingleClick or enough time has passed since the last one.
    private static final void applySingleClick(MatcherRecruitDialogFragment fragment, View view, JoinPoint joinPoint,
            SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // onViewClicked carries no @SingleClick, so the gap stays at 500 and the except lists are
        // not read.
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean isAnnotationPresent = false;
            if (method != null) {
                if (method.isAnnotationPresent(SingleClick.class)) {
                    isAnnotationPresent = true;
                }
            }
            int minTimeStamp = 500;
            if (isAnnotationPresent) {
                minTimeStamp = method.getAnnotation(SingleClick.class).value();
            }
            View fixView = singleClickAspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (fixView != null) {
                int viewId = fixView.getId();
                if (isAnnotationPresent) {
                    SingleClick singleClick = method.getAnnotation(SingleClick.class);
                    int[] exceptId = singleClick.except();
                    int length2 = exceptId.length;
                    for (int i2 = 0; i2 < length2; i2++) {
                        // An exempt id runs the handler at once but still records the click time
                        // for the next check.
                        if (exceptId[i2] == viewId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(fragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] except = singleClick.exceptIdName();
                    Resources resources = fixView.getResources();
                    int length = except.length;
                    for (int i = 0; i < length; i++) {
                        // Id names are resolved to ids within the app's own package before they
                        // are compared.
                        if (resources.getIdentifier(except[i], "id", fixView.getContext().getPackageName()) == viewId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleClick(fragment, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                if (singleClickAspect.canClick(minTimeStamp)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleClick(fragment, view, proceedingJoinPoint);
                    return;
                }
            }
            // With no View among the arguments, only the time gap decides.
            if (singleClickAspect.canClick(minTimeStamp)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleClick(fragment, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any error inside the filter still lets the click through, unfiltered.
            handleClick(fragment, view, proceedingJoinPoint);
        }
    }

    /**
     * Called from submitApply with the trimmed referrer id first and the master id second, just
     * before the dialog dismisses.
     */
    public interface ApplyListener {
        void onApply(ApplyAnchorRequest req);
    }
}
