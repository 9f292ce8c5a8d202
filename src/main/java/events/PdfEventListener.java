/*
 * Listens to the PDF view for one PdfLoadTask. A finished load hides the progress bar and sets the
 * owner's pending flag. An error hides the bar, clears the flag and shows the "not available"
 * card. Index 18 shows the plain card on ResultActivity; any other index casts the owner to
 * WebthreepdfActivity, whose card also gets a retry listener.
 */
package events;

import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.soltenia.nagalandlotterysambad.ResultActivity;
import com.soltenia.nagalandlotterysambad.WebthreepdfActivity;

import app.handlers.PdfLoadTask;

/**
 * The PDF view's outcome on the task's screen: 19 = loaded, 18 = error on ResultActivity, 17 =
 * error on WebthreepdfActivity.
 */
public final class PdfEventListener implements OnLoadCompleteListener, OnErrorListener {
    public final PdfLoadTask task;
    public final int index;

    public PdfEventListener(PdfLoadTask task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public void loadComplete(int pageCount) {
        // WebthreepdfActivity is a ResultActivity too.
        ResultActivity self = (ResultActivity) task.owner;
        self.progressBar.setVisibility(View.GONE);
        // loadComplete does not read index, so it serves both screens.
        self.pending = true;
    }

    @Override
    public void onError(Throwable t) {
        switch (index) {
            case 18: {
                ResultActivity self = (ResultActivity) task.owner;
                self.progressBar.setVisibility(View.GONE);
                self.pending = false;
                ResultActivity.addCard(self);
                break;
            }
            default: {
                WebthreepdfActivity self = (WebthreepdfActivity) task.owner;
                self.progressBar.setVisibility(View.GONE);
                self.pending = false;
                // showLoadFailure adds the same card and then wires its retry to reload this
                // screen.
                WebthreepdfActivity.showLoadFailure(self);
                break;
            }
        }
    }
}
