/*
 * Runnable run against an Onepmgasing. Kind 0 re-enables the generate button and clears the
 * pending flag, and any other kind reloads the saved numbers. The kind mapping is the reverse of
 * EnableRunnable's.
 */
package app.handlers;

import com.soltenia.nagalandlotterysambad.Onepmgasing;

public final class ResetRunnable implements Runnable {
    public final int kind;
    public final Onepmgasing target;

    public ResetRunnable(Onepmgasing target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                this.target.generateButton.setEnabled(true);
                this.target.pending = false;
                break;
            default:
                this.target.loadSavedNumbers();
                break;
        }
    }
}
