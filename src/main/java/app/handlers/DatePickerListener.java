/*
 * Receives the date chosen in a DatePickerDialog and acts on it by index. Index 0 writes it to the
 * check screen's date button. Any other index opens the archive PDF for that day in
 * WebthreepdfActivity.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.widget.DatePicker;

import com.soltenia.nagalandlotterysambad.CheckprizeActivity;
import com.soltenia.nagalandlotterysambad.WebthreepdfActivity;

import java.util.Calendar;
import java.util.Locale;

import util.UrlBuilder;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final Object parent;

    /**
     * parent must be a CheckprizeActivity for mode 0 and an OldresultClickListener otherwise, or the
     * cast throws.
     */
    public DatePickerListener(Object element, int index) {
        this.index = index;
        parent = element;
    }

    @Override
    public final void onDateSet(DatePicker p, int y, int m, int d) {
        Object o = parent;
        switch (index) {
            case 0: {
                Integer dayVal = Integer.valueOf(d);
                // DatePicker months are zero-based, hence the +1; e.g. 5 March 2024 arrives as m=2
                // and is shown as 05/03/2024.
                Integer monthVal = Integer.valueOf(m + 1);
                Integer yearVal = Integer.valueOf(y);
                String formatted = String.format("%02d/%02d/%d", dayVal, monthVal, yearVal);
                ((CheckprizeActivity) o).dateButton.setText(formatted);
                break;
            }
            default: {
                Calendar calendar = Calendar.getInstance();
                calendar.set(y, m, d);
                String dayStr = String.format(Locale.getDefault(), "%02d", d);
                // Day and month are padded to two digits for the query string, giving e.g.
                // day=05&month=03&year=2024.
                String monthStr = String.format(Locale.getDefault(), "%02d", m + 1);
                String yearStr = String.valueOf(y);

                OldresultClickListener clickHolder = (OldresultClickListener) o;
                // The intent starts from the listener's activity and carries the URL under
                // PDF_URL, the same key the result screens read.
                Intent intent = new Intent(clickHolder.activity, WebthreepdfActivity.class);

                StringBuilder sb = UrlBuilder.build("https://pdf-archive.example/datewisepdf/index.php?day=", dayStr, "&month=", monthStr, "&year=");
                sb.append(yearStr);
                String url = sb.toString();

                intent.putExtra("PDF_URL", url);
                clickHolder.activity.startActivity(intent);
                break;
            }
        }
    }
}
