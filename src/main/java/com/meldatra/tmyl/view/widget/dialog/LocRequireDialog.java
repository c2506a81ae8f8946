package com.meldatra.tmyl.view.widget.dialog;

import android.content.Intent;
import android.provider.Settings;

import com.meldatra.tmyl.R;

/** Asks for the location to be turned on; "open" goes to the system location settings. */
public class LocRequireDialog extends BodyActivity {

    @Override
    protected void bind(DialogBody b) {
        b.title(R.string.dialog_loc_require);
        b.cancel(R.string.dialog_btn_later, null);
        // Starts the system location source settings from this activity; no result comes back.
        b.confirm(R.string.dialog_btn_open, v -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
    }
}
