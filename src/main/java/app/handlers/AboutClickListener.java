/*
 * Click handler for the About screen; its action code picks one of five outcomes. They are:
 * compose a feedback email, share the app's store link, open its store page, show the privacy
 * screen, or open a developer page. Failures to start an app are caught and shown as a short
 * toast. The store page instead falls back to a web link, and the privacy screen has no handling.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.soltenia.nagalandlotterysambad.AboutActivity;
import com.soltenia.nagalandlotterysambad.PrivacyActivity;

public final class AboutClickListener implements View.OnClickListener {
  public final int action;
  public final AboutActivity activity;

  public AboutClickListener(AboutActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    AboutActivity aboutActivity = this.activity;
    switch (action) {
      case 0:
        // SENDTO with a mailto URI limits the choice to email apps, with subject and body filled
        // in ahead of time.
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:info@publisher.example"));
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
        intent.putExtra("android.intent.extra.TEXT", "Hello, I wanted to share my feedback...");
        try {
          // The chooser lets the user pick a client each time; any exception from starting it ends
          // in a toast instead of a crash.
          aboutActivity.startActivity(Intent.createChooser(intent, "Send email using:"));
          return;
        } catch (Exception e) {
          Toast.makeText(aboutActivity, "No email clients installed.", Toast.LENGTH_SHORT).show();
          return;
        }
      case 1:
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        // The shared text ends with the store listing URL built from this app's own package name.
        intent2.putExtra(
            "android.intent.extra.TEXT",
            "Check out this amazing app: https://play.google.com/store/apps/details?id="
                + aboutActivity.getPackageName());
        try {
          aboutActivity.startActivity(Intent.createChooser(intent2, "Share app via"));
          return;
        } catch (Exception e2) {
          Toast.makeText(aboutActivity, "Unable to share the app.", Toast.LENGTH_SHORT).show();
          return;
        }
      case 2:
        // The market scheme opens the store app directly.
        Uri uri =
            Uri.parse("market://details?id=" + aboutActivity.getPackageName());
        Intent intent3 = new Intent("android.intent.action.VIEW", uri);
        try {
          aboutActivity.startActivity(intent3);
          return;
        } catch (ActivityNotFoundException ex) {
          // When no app handles the market scheme, the same listing opens as an https URL in
          // whatever app handles web links.
          aboutActivity.startActivity(
              new Intent(
                  "android.intent.action.VIEW",
                  Uri.parse(
                      "https://play.google.com/store/apps/details?id="
                          + aboutActivity.getPackageName())));
          return;
        }
      case 3:
        // Explicit intent for a screen inside this app.
        aboutActivity.startActivity(new Intent(aboutActivity, PrivacyActivity.class));
        return;
      // Any action code other than 0 to 3 lands here and opens the developer page in a viewer.
      default:
        try {
          aboutActivity.startActivity(
              new Intent(
                  "android.intent.action.VIEW",
                  Uri.parse(
                      "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
          return;
        } catch (Exception e3) {
          Toast.makeText(aboutActivity, "Could not open the Play Store.", Toast.LENGTH_SHORT).show();
          return;
        }
    }
  }
}
