/*
 * Opens ResultActivity on a result PDF for a date fixed at construction. mode picks the file
 * prefix: 0 is MD, 1 is DD and any other value is ED. These are the same prefixes
 * CheckprizeClickListener uses for the 1 PM, 6 PM and 8 PM draws.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.MainActivity;
import com.soltenia.nagalandlotterysambad.ResultActivity;

public final class PdfLinkClickListener implements View.OnClickListener {
    public final int mode;
    public final int year;
    /**
     * Appended after day and month in the file name, where CheckprizeClickListener puts its
     * two-digit year.
     */
    public final String suffix;
    public final String month;
    public final String day;
    public final MainActivity activity;

    public PdfLinkClickListener(MainActivity hostActivity, int y, String m, String d, String s, int modeIndex) {
        mode = modeIndex;
        activity = hostActivity;
        year = y;
        month = m;
        day = d;
        suffix = s;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        int y = year;
        String m = month;
        String d = day;
        String s = suffix;
        MainActivity self = activity;

        switch (mode) {
            case 0: {
                intent = new Intent(self, ResultActivity.class);
                // Month and day are inserted exactly as given, so callers must pad them. E.g.
                // y=2024, m="03", d="05", s="24" gives .../2024/03/MD050324.pdf. year is an int
                // and is printed without padding.
                String url = "https://draw-results.example/wp-content/uploads/"
                        + y + "/" + m + "/MD" + d + m + s + ".pdf";
                intent.putExtra("PDF_URL", url);
                self.startActivity(intent);
                break;
            }
            case 1: {
                intent = new Intent(self, ResultActivity.class);
                String url = "https://draw-results.example/wp-content/uploads/"
                        + y + "/" + m + "/DD" + d + m + s + ".pdf";
                intent.putExtra("PDF_URL", url);
                self.startActivity(intent);
                break;
            }
            default: {
                intent = new Intent(self, ResultActivity.class);
                String url = "https://draw-results.example/wp-content/uploads/"
                        + y + "/" + m + "/ED" + d + m + s + ".pdf";
                intent.putExtra("PDF_URL", url);
                self.startActivity(intent);
                break;
            }
        }
    }
}
