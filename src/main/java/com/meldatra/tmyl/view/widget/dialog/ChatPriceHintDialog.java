/*
 * A centred dialog fragment, 300 dp wide, that shows a chat-price hint. Its icon and background
 * depend on a level, and its confirm button stays disabled while a countdown of time milliseconds
 * runs, with the label showing the seconds left. setHintData must be called before the view is
 * created, because onViewCreated reads those fields. A confirm click passes through the
 * single-click check, which saves the checkbox state to preferences and dismisses the dialog.
 * Dismissing cancels the timer, and onDestroyView releases the Butter Knife bindings.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.comm.lib.data.SpHelper;
import com.comm.lib.util.ScreenUtils;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

/**
 * 私聊价格提示
 */
public class ChatPriceHintDialog extends DialogFragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.chatpricehint_title)
    TextView chatpricehintTitle;
    @BindView(R.id.chatpricehint_content)
    TextView chatpricehintContent;
    @BindView(R.id.chatpricehint_iknow)
    TextView chatpricehintIknow;
    @BindView(R.id.chatpricehint_cb)
    CheckBox chatpricehintCb;
    @BindView(R.id.chatpricehint_ll)
    LinearLayout chatpricehintLl;
    @BindView(R.id.chatpricehint_icon)
    ImageView chatpricehintIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomInDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be dropped before the dialog's content is set, which is why
        // this is done while the view is still being built.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_chatpricehint, container);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Window changes are made in onStart, once the dialog window exists: a transparent
        // background so that the layout's own background shows, centred, 300 dp wide and wrapping
        // its height.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ScreenUtils.dp2px(getActivity(), 300.0F);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * Levels up to 20 get the first icon and background, and higher levels get the second.
     */
    private int level;
    /**
     * Countdown length in milliseconds; the confirm button is locked for this long.
     */
    private int time;
    private String content;

    /**
     * The values are held only in fields, so a fragment that the system recreates gets level 0,
     * time 0 and null content.
     */
    public void setHintData(int level, int time, String content) {
        this.level = level;
        this.time = time;
        this.content = content;
    }

    private CountDownTimer countDownTimer;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (level <= 20) {
            chatpricehintIcon.setImageResource(R.drawable.ic_lucky_snatch);
            chatpricehintLl.setBackgroundResource(R.drawable.bg_chatpricehint1);
        } else {
            chatpricehintIcon.setImageResource(R.drawable.ic_coin_big);
            chatpricehintLl.setBackgroundResource(R.drawable.bg_chatpricehint2);
        }
        chatpricehintContent.setText(content);
        // The button stays disabled until onFinish, so the click handler cannot fire during the
        // countdown.
        chatpricehintIknow.setEnabled(false);
        // Ticks every 990 ms, just under a second.
        countDownTimer = new CountDownTimer(time, 990) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The label shows 1 + (ms left + 15) / 1000 seconds: 4010 ms left gives 1 +
                // 4025/1000 = 5, so "[5s]", and anything under 985 ms shows "[1s]"; the null check
                // skips ticks that arrive after unbind has cleared the field.
                if (chatpricehintIknow != null)
                    chatpricehintIknow.setText(getContext().getString(R.string.i_known) + "[" + (1 + (millisUntilFinished + 15) / 1000) + "s]");
            }

            @Override
            public void onFinish() {
                // The same null check applies, since the timer can end after the view is gone.
                if (chatpricehintIknow != null) {
                    chatpricehintIknow.setEnabled(true);
                    chatpricehintIknow.setText(getContext().getString(R.string.i_known));
                }
            }
        };
        countDownTimer.start();
    }

    /**
     * Describes the execution of onViewClicked for the click check; it is built once in the static
     * initializer.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ChatPriceHintDialog.java", ChatPriceHintDialog.class);
        onViewClickedStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.dialog.ChatPriceHintDialog", "", "", "", "void"), 137);
    }

    /**
     * Saves whether the checkbox is ticked under the preference key before closing.
     * dismissAllowingStateLoss avoids an exception if the fragment's state has already been saved.
     */
    private static final void dismissDialog(ChatPriceHintDialog chatPriceHintDialog, JoinPoint jp) {
        SpHelper.getInstance().putBoolean("sp.msg.notice.alert", chatPriceHintDialog.chatpricehintCb.isChecked());
        chatPriceHintDialog.dismissAllowingStateLoss();
    }

    // Runs the click only if the view is exempt or enough time has passed since the last click
    private static final void checkSingleClick(ChatPriceHintDialog chatPriceHintDialog, JoinPoint jp, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String[] exceptIdNames;
        Resources resources;
        try {
            Method annotation = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            int i = 0;
            // Same rules as the dialog click check: the interval defaults to 500 ms, and the
            // annotation's value replaces it when present.
            boolean hasAnnotation = annotation != null && annotation.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (hasAnnotation) {
                interval = annotation.getAnnotation(SingleClick.class).value();
            }
            View findViewInMethodArgs = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (findViewInMethodArgs != null) {
                int id = findViewInMethodArgs.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = annotation.getAnnotation(SingleClick.class);
                    // An exempt id saves the checkbox state and closes the dialog straight away,
                    // while still resetting the last click time.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dismissDialog(chatPriceHintDialog, proceedingJoinPoint);
                            return;
                        }
                    }
                    exceptIdNames = singleClick.exceptIdName();
                    resources = findViewInMethodArgs.getResources();
                    int length = exceptIdNames.length;
                    while (i < length) {
                        if (resources.getIdentifier(exceptIdNames[i], "id", findViewInMethodArgs.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dismissDialog(chatPriceHintDialog, proceedingJoinPoint);
                            return;
                        }
                        i++;
                    }
                }
                // A view found in the arguments and allowed by canClick closes the dialog; the
                // return stops the fallback from closing it again.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dismissDialog(chatPriceHintDialog, proceedingJoinPoint);
                    return;
                }
            }
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dismissDialog(chatPriceHintDialog, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // A failure in the check still saves the checkbox state and closes the dialog.
            dismissDialog(chatPriceHintDialog, proceedingJoinPoint);
        }
    }

    /**
     * Clicks reach this handler only after the countdown has enabled the button, and they pass
     * through the binding's debouncing listener first.
     */
    @OnClick({R.id.chatpricehint_iknow})
    public void onViewClicked() {
        JoinPoint jp = Factory.makeJP(onViewClickedStaticPart, this, this);
        checkSingleClick(this, jp, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Cancelling the timer stops further ticks once the dialog is gone; clearing it to null
        // keeps a second dismiss from cancelling it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields, which is why the timer callbacks check for null, and a
        // second call would throw.
        unbinder.unbind();
    }
}
