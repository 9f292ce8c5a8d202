package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.Eighpmgasing;
import com.soltenia.nagalandlotterysambad.Onepmgasing;
import com.soltenia.nagalandlotterysambad.Sizpmgasing;
import com.soltenia.nagalandlotterysambad.ViewtrgetnumberActivity;

/**
 * kind 0, 1 and other values open Onepmgasing, Sizpmgasing and Eighpmgasing; the ZERO reads have
 * no effect on navigation.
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
            case 0:
                // The ZERO value is read into an unused local and changes nothing.
                int ignored = ViewtrgetnumberActivity.ZERO;
                Context ctx = activity;
                ctx.startActivity(new Intent(ctx, Onepmgasing.class));
                break;
            case 1:
                int ignored2 = ViewtrgetnumberActivity.ZERO;
                Context ctx2 = activity;
                ctx2.startActivity(new Intent(ctx2, Sizpmgasing.class));
                break;
            default:
                int ignored3 = ViewtrgetnumberActivity.ZERO;
                Context ctx3 = activity;
                ctx3.startActivity(new Intent(ctx3, Eighpmgasing.class));
                break;
        }
    }
}
