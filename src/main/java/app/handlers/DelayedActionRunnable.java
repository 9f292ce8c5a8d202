/*
 * Runs one of two deferred actions on an Eighpmgasing screen. Index 0 reloads the saved numbers;
 * any other index re-enables the generate button and clears isPending so another generation can
 * start.
 */
package app.handlers;

import com.soltenia.nagalandlotterysambad.Eighpmgasing;

public final class DelayedActionRunnable implements Runnable {
    public final int index;
    public final Eighpmgasing activity;

    public DelayedActionRunnable(Eighpmgasing hostActivity, int modeIndex) {
        index = modeIndex;
        activity = hostActivity;
    }

    @Override
    public final void run() {
        switch (index) {
            case 0: {
                activity.loadSavedNumbers();
                break;
            }
            default: {
                Eighpmgasing host = activity;
                host.generateButton.setEnabled(true);
                host.isPending = false;
                break;
            }
        }
    }
}
