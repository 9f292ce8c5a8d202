/*
 * WebViewClient shared by two screens, with kind choosing the host: 0 drives a PrivacyActivity and
 * any other value a ThirtydaysrepeatedActivity. Page start shows the host's progress bar, while
 * page finish and load errors hide it; errors also raise a toast with the error description. Link
 * navigation is always intercepted: kind 0 sends the link to an outside app, and other kinds load
 * it in the same WebView.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.soltenia.nagalandlotterysambad.PrivacyActivity;
import com.soltenia.nagalandlotterysambad.ThirtydaysrepeatedActivity;

import androidx.appcompat.app.AppCompatActivity;

public final class PdfWebViewClient extends WebViewClient {
    public final int kind;
    public final AppCompatActivity host;

    /**
     * host must match kind, a PrivacyActivity for 0 and a ThirtydaysrepeatedActivity otherwise,
     * because each callback casts it and a mismatch throws ClassCastException.
     */
    public PdfWebViewClient(AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        switch (kind) {
            case 0:
                ((PrivacyActivity) host).progressBar.setVisibility(View.VISIBLE);
                break;
            default:
                super.onPageStarted(view, url, favicon);
                ((ThirtydaysrepeatedActivity) host).progressBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 0:
                // ACTION_VIEW lets the system choose an app for the link. If none can handle it,
                // startActivity throws ActivityNotFoundException, which is turned into a toast
                // instead of a crash.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    ((PrivacyActivity) host).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText((PrivacyActivity) host, "Failed to load URL: " +
                            url, Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                view.loadUrl(url);
                break;
        }
        // Returning true tells the WebView the URL was handled here, so it does not navigate on
        // its own; for other kinds the explicit loadUrl performs that navigation.
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        switch (kind) {
            case 0:
                ((PrivacyActivity) host).progressBar.setVisibility(View.GONE);
                break;
            default:
                super.onPageFinished(view, url);
                ((ThirtydaysrepeatedActivity) host).progressBar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        switch (kind) {
            case 0:
                PrivacyActivity activity = (PrivacyActivity) host;

                // Show user feedback
                Toast.makeText(activity, "Failed to load URL: " +
                        error.getDescription(), Toast.LENGTH_SHORT).show();

                // Hide progress bar
                activity.progressBar.setVisibility(View.GONE);
                break;
            default:
                ThirtydaysrepeatedActivity thirtydaysrepeatedActivity = (ThirtydaysrepeatedActivity) host;
                thirtydaysrepeatedActivity.progressBar.setVisibility(View.GONE);
                Toast.makeText(thirtydaysrepeatedActivity, "Failed to load URL: " +
                        error.getDescription(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
