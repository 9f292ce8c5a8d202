/*
 * Click listener for ScantargetnymberActivity that opens ViewtrgetnumberActivity for kind 0 and
 * CheckprizeActivity for any other kind, using the activity as the Context for the explicit
 * intent.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.CheckprizeActivity;
import com.soltenia.nagalandlotterysambad.ScantargetnymberActivity;
import com.soltenia.nagalandlotterysambad.ViewtrgetnumberActivity;

public final class ScanNavClickListener implements View.OnClickListener {
    public final int kind;
    public final ScantargetnymberActivity activity;

    public ScanNavClickListener(ScantargetnymberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0, including negative values, falls to the default branch, so only
        // two screens can be reached from here.
        switch (kind) {
            case 0: {
                Context ctx = activity;
                ctx.startActivity(new Intent(ctx, ViewtrgetnumberActivity.class));
                break;
            }
            default: {
                Context ctx = activity;
                ctx.startActivity(new Intent(ctx, CheckprizeActivity.class));
                break;
            }
        }
    }
}
