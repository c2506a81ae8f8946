/*
 * A dialog that shows a progress circle, a count, an image, three avatar slots and a close button,
 * with views filled in by AnyChatDialog_ViewBinding. A close click runs onViewClicked, which
 * builds a join point from a static descriptor and passes it to checkSingleClick. checkSingleClick
 * dismisses the dialog only when the click is exempt or SingleClickAspect allows it. The
 * descriptor is built once in the static initializer, before any click can use it.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.view.widgets.CircleProgressView;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.aop.SingleClickAspect;

import de.hdodenhof.circleimageview.CircleImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;
import org.aspectj.runtime.reflect.Factory;

import java.lang.reflect.Method;

public class AnyChatDialog extends Dialog {
    /**
     * Describes the execution of onViewClicked; every click reuses it to build a join point.
     */
    private static JoinPoint.StaticPart onViewClickedStaticPart = null;

    static {
        initJoinPoints();
    }

    protected AnyChatDialog(Context context) {
        super(context);
    }

    @BindView(R.id.dialog_anychat_pb)
    CircleProgressView dialogAnychatPb;
    @BindView(R.id.dialog_anychat_count)
    TextView dialogAnychatCount;
    @BindView(R.id.dialog_anychat_img)
    ImageView dialogAnychatImg;
    @BindView(R.id.dialog_anychat_head1)
    CircleImageView dialogAnychatHead1;
    @BindView(R.id.dialog_anychat_head1_ll)
    LinearLayout dialogAnychatHead1Ll;
    @BindView(R.id.dialog_anychat_head2)
    CircleImageView dialogAnychatHead2;
    @BindView(R.id.dialog_anychat_head2_ll)
    LinearLayout dialogAnychatHead2Ll;
    @BindView(R.id.dialog_anychat_head3)
    CircleImageView dialogAnychatHead3;
    @BindView(R.id.dialog_anychat_head3_ll)
    LinearLayout dialogAnychatHead3Ll;
    @BindView(R.id.dialog_anychat_close)
    ImageView dialogAnychatClose;

    private static void initJoinPoints() {
        Factory factory = new Factory("AnyChatDialog.java", AnyChatDialog.class);
        onViewClickedStaticPart = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onViewClicked", "com.meldatra.tmyl.view.widget.dialog.AnyChatDialog", "", "", "", "void"), 115);
    }

    /**
     * The close action itself; every allowed path through checkSingleClick ends here.
     */
    private static final void dismissDialog(AnyChatDialog anyChatDialog, JoinPoint jp) {
        anyChatDialog.dismiss();
    }

    // Runs the click only if the view is exempt or enough time has passed since the last click
    private static final void checkSingleClick(AnyChatDialog anyChatDialog, JoinPoint jp, SingleClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        String[] exceptIdNames;
        Resources resources;
        try {
            Method annotation = ((MethodSignature) proceedingJoinPoint.getSignature()).getMethod();
            int i = 0;
            // The interval starts at 500 ms and is replaced by the SingleClick value when the
            // method carries that annotation.
            boolean hasAnnotation = annotation != null && annotation.isAnnotationPresent(SingleClick.class);
            int interval = 500;
            if (hasAnnotation) {
                interval = annotation.getAnnotation(SingleClick.class).value();
            }
            // onViewClicked takes no parameters, so the join point built for it carries no
            // arguments to search.
            View findViewInMethodArgs = aspect.findViewInMethodArgs(proceedingJoinPoint.getArgs());
            if (findViewInMethodArgs != null) {
                int id = findViewInMethodArgs.getId();
                if (hasAnnotation) {
                    SingleClick singleClick = annotation.getAnnotation(SingleClick.class);
                    // A view id on the exempt list closes the dialog at once, whatever the
                    // interval, but still records the time, so the next click that is not exempt
                    // is measured from this one.
                    for (int exceptId : singleClick.except()) {
                        if (exceptId == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dismissDialog(anyChatDialog, proceedingJoinPoint);
                            return;
                        }
                    }
                    exceptIdNames = singleClick.exceptIdName();
                    resources = findViewInMethodArgs.getResources();
                    int length = exceptIdNames.length;
                    while (i < length) {
                        // Exempt names are turned into ids at run time through the clicked view's
                        // package, so a name that matches no id resource never matches.
                        if (resources.getIdentifier(exceptIdNames[i], "id", findViewInMethodArgs.getContext().getPackageName()) == id) {
                            SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                            dismissDialog(anyChatDialog, proceedingJoinPoint);
                            return;
                        }
                        i++;
                    }
                }
                // Storing the current time before dismissing starts a new waiting window for the
                // next click.
                if (aspect.canClick(interval)) {
                    SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                    dismissDialog(anyChatDialog, proceedingJoinPoint);
                    // Returning here keeps the fallback check below from dismissing a second time.
                    return;
                }
            }
            // Reached when no view was found in the arguments or the check above refused; the same
            // interval applies.
            if (aspect.canClick(interval)) {
                SingleClickAspect.setLastClickTime(System.currentTimeMillis());
                dismissDialog(anyChatDialog, proceedingJoinPoint);
            }
        } catch (Exception e) {
            // Any failure while reading the signature or annotation still closes the dialog, so an
            // error here never leaves it stuck open.
            dismissDialog(anyChatDialog, proceedingJoinPoint);
        }
    }

    /**
     * Wired to the close button by the binding class, which passes clicks through Butter Knife's
     * debouncing listener first.
     */
    @OnClick(R.id.dialog_anychat_close)
    public void onViewClicked() {
        JoinPoint jp = Factory.makeJP(onViewClickedStaticPart, this, this);
        checkSingleClick(this, jp, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) jp);
    }
}
