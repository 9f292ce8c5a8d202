/*
 * Click listener for ViewtrgetnumberActivity that starts one of three screens with an explicit
 * intent, using the activity as the Context and attaching no extras.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.Eighpmgasing;
import com.soltenia.nagalandlotterysambad.Onepmgasing;
import com.soltenia.nagalandlotterysambad.Sizpmgasing;
import com.soltenia.nagalandlotterysambad.ViewtrgetnumberActivity;

/**
 * kind 0, 1 and other values open Onepmgasing, Sizpmgasing and Eighpmgasing.
 */
public final class ViewTargetNavClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewtrgetnumberActivity activity;

    public ViewTargetNavClickListener(ViewtrgetnumberActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // These cases have no braces, so they share one switch scope. That is why each
            // declares a differently named Context local: reusing ctx would not compile.
            case 0:
                Context ctx = activity;
                ctx.startActivity(new Intent(ctx, Onepmgasing.class));
                break;
            case 1:
                Context ctx2 = activity;
                ctx2.startActivity(new Intent(ctx2, Sizpmgasing.class));
                break;
            default:
                Context ctx3 = activity;
                ctx3.startActivity(new Intent(ctx3, Eighpmgasing.class));
                break;
        }
    }
}
