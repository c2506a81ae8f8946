package com.comm.lib.validate.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.comm.lib.app.ActivityStack;
import com.orhanobut.logger.Logger;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Runs a form's checks: the first rule that throws stops the run and its message is shown as a
 * toast; when every rule passes, onValid gets true.
 */
public final class Validator {
    private Validator() {
    }

    public static void validate(Action check, Consumer<Boolean> onValid) {
        try {
            check.run();
        } catch (Exception e) {
            // Uses the application context, so no toast is shown before init.
            Context context = ActivityStack.getInstance().getContext();
            if (context != null && !TextUtils.isEmpty(e.getMessage())) {
                Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            return;
        }
        try {
            // Failures in onValid are only logged, so they never show as validation messages.
            onValid.accept(true);
        } catch (Exception e) {
            Logger.e(e, "validated action failed");
        }
    }
}
