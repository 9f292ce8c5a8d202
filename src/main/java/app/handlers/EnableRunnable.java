/*
 * Runnable run against a Sizpmgasing. For kind 0 it reloads the saved numbers. For any other kind
 * it re-enables the generate button and clears the pending flag.
 */
package app.handlers;

import com.soltenia.nagalandlotterysambad.Sizpmgasing;

public final class EnableRunnable implements Runnable {
    public final int kind;
    public final Sizpmgasing target;

    public EnableRunnable(Sizpmgasing target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                this.target.loadSavedNumbers();
                break;
            default:
                this.target.generateButton.setEnabled(true);
                this.target.pending = false;
                break;
        }
    }
}
