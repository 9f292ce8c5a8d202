/*
 * Opens ResultActivity with the check screen's current pdfUrl under PDF_URL when either result
 * button is clicked. Both index values behave the same; the index only records which of the two
 * buttons CheckprizeClickListener attached it to.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.ResultActivity;

public final class OpenResultClickListener implements View.OnClickListener {
    public final int index;
    /**
     * Held only to reach the CheckprizeActivity that owns pdfUrl.
     */
    public final CheckprizeClickListener parent;

    public OpenResultClickListener(CheckprizeClickListener element, int index) {
        this.index = index;
        parent = element;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0: {
                CheckprizeClickListener p = parent;
                Intent intent = new Intent(p.activity, ResultActivity.class);
                // This reads pdfUrl at click time, so it follows the most recent check.
                String url = p.activity.pdfUrl;
                intent.putExtra("PDF_URL", url);
                Context ctx = p.activity;
                ctx.startActivity(intent);
                break;
            }
            default: {
                CheckprizeClickListener p = parent;
                Intent intent = new Intent(p.activity, ResultActivity.class);
                String url = p.activity.pdfUrl;
                intent.putExtra("PDF_URL", url);
                Context ctx = p.activity;
                ctx.startActivity(intent);
                break;
            }
        }
    }
}
