package com.meldatra.tmyl.view.activity.other;

import androidx.appcompat.app.AppCompatActivity;

import com.comm.lib.data.SpHelper;
import com.meldatra.tmyl.comm.DialogHelper;

/**
 * A screen that asks, on the first run, for agreement to the privacy terms before anything else.
 */
public abstract class PermissionActivity extends AppCompatActivity {
    /**
     * Once stored as true it is never cleared here, so the dialog appears only until the first
     * agreement.
     */
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";

    public interface Listener {
        void onAgree();

        void onDisagree();
    }

    public static boolean isPrivacyAgreed() {
        return SpHelper.getInstance().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /** Runs onPrivacyAgreed at once when agreed before, else after the user agrees; disagreeing closes the app. */
    protected void checkPrivacy() {
        if (isPrivacyAgreed()) {
            onPrivacyAgreed();
            return;
        }
        DialogHelper.getInstance().showPrivacyAgreeDialog(this, new Listener() {
            @Override
            public void onAgree() {
                // Saved before onPrivacyAgreed runs, so later starts skip the dialog.
                SpHelper.getInstance().putBoolean(KEY_PRIVACY_AGREED, true);
                onPrivacyAgreed();
            }

            @Override
            public void onDisagree() {
                // Only this screen is finished, and onPrivacyAgreed never runs.
                finish();
            }
        });
    }

    protected abstract void onPrivacyAgreed();
}
