/*
 * Shows a centered, fixed-width dialog that loads a recruitment result from the server once its
 * views exist, then fills in the title, the submit label and a task list. Task row buttons either
 * open the certification screen or close the dialog, depending on the row position and the current
 * user's verification flags. Submit clicks go through a time-gap filter before handleSubmitClick,
 * which either runs an update-user request or simply dismisses. Both requests share
 * progressDialog. The load request's Disposable is kept so onDestroyView can cancel it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.comm.lib.net.subscriber.ApiException;
import com.comm.lib.net.subscriber.ApiSubscriber;
import com.comm.lib.net.transformer.RxUtils;
import com.comm.lib.util.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.api.SAPI;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;
import com.meldatra.tmyl.bean.response.RecruitResultResponse;
import com.meldatra.tmyl.comm.DialogUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.network.ApiClient;
import com.meldatra.tmyl.view.activity.mine.CertificationCenterActivity;
import com.meldatra.tmyl.view.adapter.MatcherRecruitDialogAdapter;
import com.meldatra.tmyl.view.widget.BTextView;

import io.reactivex.disposables.Disposable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class MatcherRecruitDialog extends DialogFragment implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Each dialog instance creates its own SAPI proxy when the field is initialised, and both
     * requests below go through it.
     */
    private SAPI api = ApiClient.getInstance().create(SAPI.class);
    protected Unbinder unbinder;
    /**
     * Stays null until a load succeeds with a non-null body; handleSubmitClick treats null the
     * same as a result without a button, so submit only dismisses.
     */
    RecruitResultResponse recruitResult;

    private View contentView;
    /**
     * Rebuilt in each showRecruitResult call; onItemChildClick reads its data by the clicked
     * position.
     */
    MatcherRecruitDialogAdapter adapter;

    /**
     * Created in onCreateView, so it exists before onViewCreated starts the load; each request's
     * onSubscribe shows it and its result callbacks dismiss it.
     */
    private Dialog progressDialog;
    /**
     * Holds only the load request's subscription; the update-user request is not stored, so
     * onDestroyView cannot cancel it.
     */
    private Disposable recruitDisposable;
    @BindView(R.id.title)
    BTextView title;
    @BindView(R.id.taskList)
    RecyclerView taskList;
    @BindView(R.id.submit)
    TextView submit;


    /**
     * handleUpdate calls Success directly after a successful update, so a listener has to be set
     * before submit can reach that request.
     */
    public interface SuccessListener {
        public void Success();
    }

    SuccessListener successListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frameless style is combined with the BottomInDialog theme, and onStart then applies
        // the size and position.
        setStyle(STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    public void setSuccessListener(SuccessListener successListener) {
        this.successListener = successListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Window features must be requested before the dialog's content is set, so this runs
        // before the layout is inflated and returned.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        contentView = inflater.inflate(R.layout.dialog_matcher_recruit, container);
        progressDialog = DialogUtils.getLoadingInstance().createLoadingDialog(getContext(), getContext().getString(R.string.waitting));
        // Binding fills the view fields and connects the submit @OnClick handler; the Unbinder is
        // kept so onDestroyView can release them.
        this.unbinder = ButterKnife.bind(this, this.contentView);
        return this.contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the transparent background, centered gravity, 270 dp width and
        // content height are applied again each time the dialog is shown.
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtils.dp2px(getActivity(), 270.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    @Override
    public void onDestroyView() {
        // Disposing stops any further callback, so the progress dialog is closed here; if the
        // request already finished, the callbacks have closed it.
        if (recruitDisposable != null && !recruitDisposable.isDisposed()) {
            recruitDisposable.dispose();
            progressDialog.dismiss();
        }
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load starts only here, after binding, because showRecruitResult writes straight into
        // title, submit and taskList.
        loadRecruitResult();
    }

    private void loadRecruitResult() {
        // The call is composed with RxUtils.ioToMain before subscribing, and the callbacks below
        // then work with views and the progress dialog.
        api.getResult().compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<RecruitResultResponse>() {
            @Override
            public void onSuccess(RecruitResultResponse recruitResultResponse) {
                handleResult(recruitResultResponse);
            }

            @Override
            public void onFailure(ApiException error) {
                // On failure the server's message is shown as a hint, and the dialog stays open
                // with whatever the layout shows by default.
                DialogUtils.getInstance().showHint(getContext(), error.getErrorMessage());
                progressDialog.dismiss();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Stores the subscription for onDestroyView before the progress dialog appears.
                recruitDisposable = disposable;
                progressDialog.show();

            }

            // The progress dialog is closed even for a null body; in that case recruitResult stays
            // null and the views are left unfilled.
            public void handleResult(RecruitResultResponse recruitResultResponse) {
                progressDialog.dismiss();
                if (recruitResultResponse != null) {
                    showRecruitResult(recruitResultResponse);
                }
            }
        });
    }

    /**
     * Keeps the result for the submit handler. isButton decides both the label here and the later
     * action: true means the update-user request, false means plain dismissal.
     */
    private void showRecruitResult(RecruitResultResponse result) {
        this.recruitResult = result;
        title.setText(result.getTitle());
        if (result.isButton()) {
            submit.setText(getString(R.string.open_matchmaker_at_once));
        } else {
            submit.setText(getString(R.string.i_know));
        }
        // A new layout manager and adapter are set on each call, so the tasks are added to an
        // empty list rather than to earlier rows.
        taskList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MatcherRecruitDialogAdapter(R.layout.item_matcher_recruit_dialog);
        adapter.setOnItemChildClickListener(this);
        taskList.setAdapter(adapter);
        adapter.addData(result.getTasks());
    }


    /**
     * Runs only from handleSubmitClick when the loaded result has isButton true; it uses the same
     * progress dialog as the load.
     */
    private void updateUserAndDismiss() {
        api.getUpdateUser().compose(RxUtils.ioToMain()).subscribe(new ApiSubscriber<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                handleUpdate(aBoolean);
            }

            @Override
            public void onFailure(ApiException error) {
                DialogUtils.getInstance().showHint(getContext(), error.getErrorMessage());
                progressDialog.dismiss();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                progressDialog.show();
            }

            // The Boolean value is not inspected, so any successful response counts. Order: close
            // the progress dialog, notify the listener, show the success hint, then dismiss.
            public void handleUpdate(Boolean aBoolean) {
                progressDialog.dismiss();
                successListener.Success();
                DialogUtils.getInstance().showHint(getActivity(), getString(R.string.open_success));
                dismiss();
            }
        });
    }

    @Override

    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only taps on a row's R.id.button act, and only for rows whose isResult is false;
        // finished rows ignore the tap.
        if (view.getId() == R.id.button) {
            if (!adapter.getData().get(position).isResult()) {
                // Rows are handled by fixed position. Row 0 checks face verification and row 1
                // checks avatar verification; if that check is already passed a hint is shown,
                // otherwise CertificationCenterActivity opens and the dialog closes. Row 2 only
                // dismisses, and later rows do nothing.
                switch (position) {
                    case 0:
                        if (UserManager.getInstance().getUser().isFaceVerify()) {
                            DialogUtils.getInstance().showHint(getActivity(), R.string.hint_have_relanemverify);
                        } else {
                            startActivity(new Intent(getContext(), CertificationCenterActivity.class));
                            dismiss();
                        }
                        break;
                    case 1:
                        if (UserManager.getInstance().getUser().isAvatarVerify()) {
                            DialogUtils.getInstance().showHint(getActivity(), R.string.hint_have_videoverify);
                        } else {
                            startActivity(new Intent(getContext(), CertificationCenterActivity.class));
                            dismiss();
                        }
                        break;
                    case 2:
                        dismiss();
                        break;
                    default:
                        break;
                }
            }

        }
    }


    /**
     * Acts only for the submit view. Example: a result with isButton true starts
     * updateUserAndDismiss; isButton false, or no loaded result, just dismisses.
     */
    private static final void handleSubmitClick(MatcherRecruitDialog dialog, View view, JoinPoint joinPoint) {
        if (view.getId() == R.id.submit) {
            if (dialog.recruitResult != null) {
                if (dialog.recruitResult.isButton()) {
                    dialog.updateUserAndDismiss();
                } else {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss();
            }
        }
    }

    static {
        // Runs once when the class loads, so clickJoinPoint is set before any click can reach
        // onViewClicked.
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("MatcherRecruitDialog.java", MatcherRecruitDialog.class);
        // Describes onViewClicked(View) so that applySingleClick can get the Method from the join
        // point's signature and read any @SingleClick annotation on it.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view" +
                ".widget.dialog" +
                ".MatcherRecruitDialog", "android.view.View", "view", "", "void"), 187);
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    @OnClick(R.id.submit)
    public void onViewClicked(View view) {
        // The join point carries this dialog and the clicked view as its argument;
        // findViewInMethodArgs later reads the view from those arguments.
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
        applySingleClick(this, view, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }


    // Lets the click through only if it is exempted by @SingleClick or enough time has passed since the last one.
    private static final void applySingleClick(MatcherRecruitDialog dialog, View view, JoinPoint joinPoint,
            SingleClickAspect singleClickAspect, ProceedingJoinPoint proceedingJoinPoint) {
        // onViewClicked carries no @SingleClick, so the annotation branches are skipped and the
        // gap stays at the default 500.
        try {
            Method method = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            boolean isAnnotationPresent = false;
            if (method != null) {
                if (method.isAnnotationPresent(SingleClick.class)) {
                    isAnnotationPresent = true;
                }
            }
            // The default gap passed to canClick; a @SingleClick value replaces it.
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
                    // If the view's id is listed in except, the click runs straight away. The
                    // click time is still recorded, so the next non-exempt click is measured from
                    // this one.
                    for (int i2 = 0; i2 < length2; i2++) {
                        if (exceptId[i2] == viewId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleSubmitClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                    String[] except = singleClick.exceptIdName();
                    Resources resources = fixView.getResources();
                    int length = except.length;
                    for (int i = 0; i < length; i++) {
                        // Names in exceptIdName are turned into ids within the app's own package
                        // and then compared the same way as the except ids.
                        if (resources.getIdentifier(except[i], "id", fixView.getContext().getPackageName()) == viewId) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            handleSubmitClick(dialog, view, proceedingJoinPoint);
                            return;
                        }
                    }
                }
                if (singleClickAspect.canClick(minTimeStamp)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    handleSubmitClick(dialog, view, proceedingJoinPoint);
                    return;
                }
            }
            // With no View among the arguments, only the time gap decides whether the submit
            // handler runs.
            if (singleClickAspect.canClick(minTimeStamp)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                handleSubmitClick(dialog, view, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // If anything in the filter throws, the click still goes through, unfiltered.
            handleSubmitClick(dialog, view, proceedingJoinPoint);
        }
    }
}
