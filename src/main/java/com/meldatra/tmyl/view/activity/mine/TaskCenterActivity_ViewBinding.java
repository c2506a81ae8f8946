/*
 * Connects the task center screen's views to a TaskCenterActivity. The constructor finds five
 * clickable views under the root: the image, coin, bind-phone, login-look and bind-WeChat items.
 * It keeps each one in its own field and gives it a debounced listener that forwards to
 * onViewClicked, where the activity's own click-interval checks and dispatch happen. The
 * bind-WeChat view gets only a listener and no activity field, while the phone text view gets a
 * field and no listener. unbind clears the activity fields and detaches every listener, and may
 * run only once.
 */
package com.meldatra.tmyl.view.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;

public class TaskCenterActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as cleared.
     */
    private TaskCenterActivity target;
    private View taskcenterImgView;
    private View taskcenterGetcoinView;
    private View taskcenterBindphoneView;
    private View taskcenterLoginLookView;
    private View taskcenterBindwxView;

    public TaskCenterActivity_ViewBinding(final TaskCenterActivity taskCenterActivity, View view) {
        this.target = taskCenterActivity;
        // Throws if the layout has no view with this id. The description string names the field
        // and method affected.
        View imgView = Utils.findRequiredView(view, R.id.taskcenter_img, "field 'taskcenterImg' and method 'onViewClicked'");
        taskCenterActivity.taskcenterImg = Utils.castView(imgView, R.id.taskcenter_img, "field 'taskcenterImg'", ImageView.class);
        this.taskcenterImgView = imgView;
        // Clicks pass two filters: this debouncing listener, then the interval checks inside
        // onViewClicked.
        imgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                taskCenterActivity.onViewClicked(v);
            }
        });
        View getcoinView = Utils.findRequiredView(view, R.id.taskcenter_getcoin, "field 'taskcenterGetcoin' and method 'onViewClicked'");
        taskCenterActivity.taskcenterGetcoin = Utils.castView(getcoinView, R.id.taskcenter_getcoin, "field 'taskcenterGetcoin'", TextView.class);
        this.taskcenterGetcoinView = getcoinView;
        getcoinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                taskCenterActivity.onViewClicked(v);
            }
        });
        View bindphoneView = Utils.findRequiredView(view, R.id.taskcenter_bindphone, "field 'taskcenterBindphone' and method 'onViewClicked'");
        taskCenterActivity.taskcenterBindphone = Utils.castView(bindphoneView, R.id.taskcenter_bindphone, "field 'taskcenterBindphone'", TextView.class);
        this.taskcenterBindphoneView = bindphoneView;
        bindphoneView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                taskCenterActivity.onViewClicked(v);
            }
        });
        View loginLookView = Utils.findRequiredView(view, R.id.taskcenter_login_look, "field 'taskcenterLoginLook' and method 'onViewClicked'");
        taskCenterActivity.taskcenterLoginLook = Utils.castView(loginLookView, R.id.taskcenter_login_look, "field 'taskcenterLoginLook'", TextView.class);
        this.taskcenterLoginLookView = loginLookView;
        loginLookView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                taskCenterActivity.onViewClicked(v);
            }
        });
        // The phone view only displays the bound number, so it gets no listener.
        taskCenterActivity.taskcenterPhone = Utils.findRequiredViewAsType(view, R.id.taskcenter_phone, "field 'taskcenterPhone'", TextView.class);
        // Only the listener is needed here. The activity tells this view apart by its id in
        // dispatchClick.
        View bindwxView = Utils.findRequiredView(view, R.id.taskcenter_bindwx, "method 'onViewClicked'");
        this.taskcenterBindwxView = bindwxView;
        bindwxView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                taskCenterActivity.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        TaskCenterActivity taskCenterActivity = this.target;
        // A second call to unbind fails here instead of detaching listeners that are already gone.
        if (taskCenterActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        taskCenterActivity.taskcenterImg = null;
        taskCenterActivity.taskcenterGetcoin = null;
        taskCenterActivity.taskcenterBindphone = null;
        taskCenterActivity.taskcenterLoginLook = null;
        taskCenterActivity.taskcenterPhone = null;
        // Each stored view has its listener removed and its reference dropped, so no listener
        // keeps the activity reachable.
        this.taskcenterImgView.setOnClickListener(null);
        this.taskcenterImgView = null;
        this.taskcenterGetcoinView.setOnClickListener(null);
        this.taskcenterGetcoinView = null;
        this.taskcenterBindphoneView.setOnClickListener(null);
        this.taskcenterBindphoneView = null;
        this.taskcenterLoginLookView.setOnClickListener(null);
        this.taskcenterLoginLookView = null;
        this.taskcenterBindwxView.setOnClickListener(null);
        this.taskcenterBindwxView = null;
    }
}
