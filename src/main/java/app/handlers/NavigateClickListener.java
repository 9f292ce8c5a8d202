/*
 * Click listener for MainActivity that opens another screen with an explicit intent chosen by
 * kind: 0 opens ScantargetnymberActivity, 1 opens OldresultActivity, and any other value opens
 * AnalysisActivity.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.AnalysisActivity;
import com.soltenia.nagalandlotterysambad.MainActivity;
import com.soltenia.nagalandlotterysambad.OldresultActivity;
import com.soltenia.nagalandlotterysambad.ScantargetnymberActivity;

public final class NavigateClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public NavigateClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No extras are attached, so each target screen starts with only its own defaults, and the
        // activity serves as the Context both for building the intent and for starting it.
        switch (kind) {
            case 0: {
                Context ctx = activity;
                ctx.startActivity(new Intent(ctx, ScantargetnymberActivity.class));
                break;
            }
            case 1: {
                Context ctx = activity;
                ctx.startActivity(new Intent(ctx, OldresultActivity.class));
                break;
            }
            default: {
                Context ctx = activity;
                ctx.startActivity(new Intent(ctx, AnalysisActivity.class));
                break;
            }
        }
    }
}
