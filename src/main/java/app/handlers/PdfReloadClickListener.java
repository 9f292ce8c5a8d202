/*
 * Click handlers for WebthreepdfActivity that reload its PDF. Kind 0 shows a toast and stops while
 * the activity's pending flag is set. Other kinds remove the card view from the content root and
 * then reload regardless of pending.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.soltenia.nagalandlotterysambad.WebthreepdfActivity;

public final class PdfReloadClickListener implements View.OnClickListener {
    public final int kind;
    public final WebthreepdfActivity activity;

    public PdfReloadClickListener(WebthreepdfActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                WebthreepdfActivity target = activity;
                if (target.pending) {
                    Toast.makeText(target, "Result already loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only when pending is false; loadPdf on the activity does the actual
                // loading.
                target.loadPdf();
                break;
            }
            default:
                WebthreepdfActivity target = activity;
                target.contentRoot.removeView(target.cardView);
                target.loadPdf();
                break;
        }
    }
}
