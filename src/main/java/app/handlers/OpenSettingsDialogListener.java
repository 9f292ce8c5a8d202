/*
 * Dialog button handler for PrivacyActivity that opens the system application settings screen
 * through the ACTION_APPLICATION_SETTINGS action string; it ignores which, so every button it is
 * attached to does the same thing.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.soltenia.nagalandlotterysambad.PrivacyActivity;

public final class OpenSettingsDialogListener implements DialogInterface.OnClickListener {
    public final PrivacyActivity activity;

    public OpenSettingsDialogListener(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent("android.settings.APPLICATION_SETTINGS"));
    }
}
