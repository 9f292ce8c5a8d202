/*
 * Serves MainActivity as two callbacks: one receives the answer to a permission request, the other
 * the result of an update check. A denied permission only produces a toast. An update result with
 * status 2 and a pending intent launches the update flow once.
 */
package app.handlers;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.soltenia.nagalandlotterysambad.MainActivity;

import updates.UpdateInfo;
import updates.UpdateOptions;

/**
 * onActivityResult handles the notification permission answer, and onSuccess starts the update
 * flow when one is available.
 */
public final class NotificationPermissionListener implements ActivityResultCallback, OnSuccessListener {
    public final MainActivity activity;

    public NotificationPermissionListener(MainActivity hostActivity) {
        activity = hostActivity;
    }

    @Override
    public void onActivityResult(Object result) {
        // result is expected to be a Boolean; unboxing it in the check throws if it is null.
        Boolean isGranted = (Boolean) result;
        MainActivity self = activity;

        if (!isGranted) {
            Toast.makeText(self, "Notification permission is required for fast lottery result updates.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onSuccess(Object objResult) {
        MainActivity self = activity;
        UpdateInfo reviewInfo = (UpdateInfo) objResult;

        int status = reviewInfo.status;
        PendingIntent pendingIntent = reviewInfo.intent;
        // status is an int widened to long for this comparison; any other status does nothing.
        long expectedStatus = 2;

        if (status == expectedStatus) {
            UpdateOptions.defaultOptions();

            if (pendingIntent != null) {
                try {
                    UpdateOptions.defaultOptions();
                    if (pendingIntent != null) {
                        // flowStarted is set before launching, so a repeated success callback for
                        // the same UpdateInfo does not start the flow twice.
                        boolean flow = reviewInfo.flowStarted;
                        if (!flow) {
                            reviewInfo.flowStarted = true;
                            IntentSender sender = pendingIntent.getIntentSender();
                            int code = 100;
                            int zero = 0;
                            // Request code 100 comes back to the activity's onActivityResult; the
                            // call passes no fill-in intent, zero flag masks and no options.
                            self.startIntentSenderForResult(sender, code, null, zero, zero, zero, null);
                        }
                    }
                } catch (Exception e) {
                    // A failed launch, such as an IntentSender.SendIntentException, is only
                    // printed, and flowStarted stays true.
                    e.printStackTrace();
                }
            }
        }
    }
}
