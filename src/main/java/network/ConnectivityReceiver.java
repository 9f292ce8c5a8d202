/*
 * Connectivity broadcast receiver bound to a MainActivity. With no connected active network it
 * shows that screen's non-cancelable "No Internet" dialog, creating the dialog only once. When the
 * network returns it dismisses the dialog if it is showing.
 */
package network;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.soltenia.nagalandlotterysambad.MainActivity;

/**
 * On each connectivity change, shows the home screen's "no internet" dialog while offline and
 * dismisses it once the network is back.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    /**
     * Must be set before the first broadcast arrives; onReceive uses it directly.
     */
    public MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo activeNetworkInfo =
                ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // A null active network counts as offline.
        boolean online = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        if (!online) {
            if (activity.alertDialog == null) {
                // Built as not cancelable, so Back and taps outside do not close it.
                activity.alertDialog = new AlertDialog.Builder(activity)
                        .setTitle("No Internet")
                        .setMessage("Your internet is off. Please check your connection.")
                        .setCancelable(false)
                        .create();
            }
            activity.alertDialog.show();
        } else if (activity.alertDialog != null && activity.alertDialog.isShowing()) {
            activity.alertDialog.dismiss();
        }
    }
}
