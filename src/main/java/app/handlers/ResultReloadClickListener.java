/*
 * Click handlers for ResultActivity, matching the reload listener of WebthreepdfActivity. Kind 0
 * shows a toast and stops while pending is set, and loads otherwise. Other kinds remove the card
 * view from the content root and then load regardless of pending.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.soltenia.nagalandlotterysambad.ResultActivity;

public final class ResultReloadClickListener implements View.OnClickListener {
    public final int kind;
    public final ResultActivity activity;

    public ResultReloadClickListener(ResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ResultActivity target = activity;
                if (target.pending) {
                    Toast.makeText(target, "Result already loaded", Toast.LENGTH_SHORT).show();
                    return;
                }
                target.loadPdf();
                break;
            }
            default:
                ResultActivity target = activity;
                // Removing the card first means it is already gone when loadPdf starts the new
                // load.
                target.contentRoot.removeView(target.cardView);
                target.loadPdf();
                break;
        }
    }
}
