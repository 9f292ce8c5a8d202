package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.soltenia.nagalandlotterysambad.AboutActivity;
import com.soltenia.nagalandlotterysambad.PrivacyActivity;

/**
 * One listener class serves several About-screen buttons. The action value is fixed at
 * construction and picks the behavior.
 */
public final class AboutClickListener implements View.OnClickListener {
  public final int action;
  public final AboutActivity activity;

  public AboutClickListener(AboutActivity activity, int i) {
    this.action = i;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    int i = action;
    AboutActivity aboutActivity = this.activity;
    switch (i) {
      // SENDTO with a mailto URI matches only apps that handle email. Any failure to start shows a
      // short toast instead.
      case 0:
        int i2 = AboutActivity.ZERO_INDEX;
        Intent intent = new Intent("android.intent.action.SENDTO");
        intent.setData(Uri.parse("mailto:info@publisher.example"));
        intent.putExtra("android.intent.extra.SUBJECT", "Feedback");
        intent.putExtra("android.intent.extra.TEXT", "Hello, I wanted to share my feedback...");
        try {
          aboutActivity.startActivity(Intent.createChooser(intent, "Send email using:"));
          return;
        } catch (Exception e) {
          Toast.makeText(aboutActivity, "No email clients installed.", 0).show();
          return;
        }
      // Shares a plain-text store link built from this app's package name, so it follows the
      // installed package.
      case 1:
        int i3 = AboutActivity.ZERO_INDEX;
        Intent intent2 = new Intent("android.intent.action.SEND");
        intent2.setType("text/plain");
        intent2.putExtra(
            "android.intent.extra.TEXT",
            "Check out this amazing app: https://play.google.com/store/apps/details?id="
                + aboutActivity.getPackageName());
        try {
          aboutActivity.startActivity(Intent.createChooser(intent2, "Share app via"));
          return;
        } catch (Exception e2) {
          Toast.makeText(aboutActivity, "Unable to share the app.", 0).show();
          return;
        }
      // The market scheme opens the Play Store app. Without one, the same listing opens as a web
      // page.
      case 2:
        int i4 = AboutActivity.ZERO_INDEX;
        Uri uri =
            Uri.parse("market://details?id=" + aboutActivity.getPackageName());
        Intent intent3 = new Intent("android.intent.action.VIEW", uri);
        try {
          aboutActivity.startActivity(intent3);
          return;
        } catch (ActivityNotFoundException ex) {
          aboutActivity.startActivity(
              new Intent(
                  "android.intent.action.VIEW",
                  Uri.parse(
                      "https://play.google.com/store/apps/details?id="
                          + aboutActivity.getPackageName())));
          return;
        }
      // Explicit intent to a fixed activity class, so no chooser is shown.
      case 3:
        int i5 = AboutActivity.ZERO_INDEX;
        aboutActivity.startActivity(new Intent(aboutActivity, (Class<?>) PrivacyActivity.class));
        return;
      // Every other action value opens the developer page.
      default:
        int i6 = AboutActivity.ZERO_INDEX;
        try {
          aboutActivity.startActivity(
              new Intent(
                  "android.intent.action.VIEW",
                  Uri.parse(
                      "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID")));
          return;
        } catch (Exception e3) {
          Toast.makeText(aboutActivity, "Could not open the Play Store.", 0).show();
          return;
        }
    }
  }
}
