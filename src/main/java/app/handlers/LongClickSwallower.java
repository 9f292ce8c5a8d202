/*
 * Long-click listener that consumes every long press: both branches return true, so Android treats
 * the event as handled and the view's default long-press behaviour does not run.
 */
package app.handlers;

import android.view.View;

public final class LongClickSwallower implements View.OnLongClickListener {
    public final int kind;

    public LongClickSwallower(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (kind) {
            case 0: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
