/*
 * Click handlers for OldresultActivity that work out a result PDF address and open a viewer for
 * it. Kinds 0 to 2 build a dated upload URL from yesterday's date, each with a different file
 * prefix, and open ResultActivity. Kinds 3 to 6 pass fixed merged-PDF URLs to WebthreepdfActivity.
 * Any other kind shows a date picker whose choice goes to DatePickerListener. Every viewer
 * receives its address in the "PDF_URL" extra.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.soltenia.nagalandlotterysambad.OldresultActivity;
import com.soltenia.nagalandlotterysambad.ResultActivity;
import com.soltenia.nagalandlotterysambad.WebthreepdfActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class OldresultClickListener implements View.OnClickListener {
    public final int kind;
    public final OldresultActivity activity;

    public OldresultClickListener(OldresultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The kind is fixed at construction, so one listener instance always takes the same branch
        // on every click.
        switch (kind) {
            case 0: {
                Calendar c = Calendar.getInstance();
                // Stepping back a day uses Calendar arithmetic, so month and year roll over too:
                // on 1 January 2024 the date becomes 31 December 2023, giving folder 2023/12.
                c.add(Calendar.DAY_OF_YEAR, -1);
                // Calendar.getInstance and SimpleDateFormat both use the device's default time
                // zone, so "yesterday" and the formatted day, month and year parts all agree with
                // the device clock.
                SimpleDateFormat dateD = new SimpleDateFormat("dd");
                SimpleDateFormat dateM = new SimpleDateFormat("MM");
                SimpleDateFormat dateY = new SimpleDateFormat("yyyy");
                String dat_due = dateD.format(c.getTime());
                String dat_dueM = dateM.format(c.getTime());
                String dat_dueY = dateY.format(c.getTime());
                // The year goes through int and back to String, then replace removes every "20"
                // substring: for 2024 this leaves "24", the two-digit year used in the file name.
                int twoamdigitY = Integer.parseInt(dat_dueY);
                String stringvar = Integer.toString(twoamdigitY);
                String newString = stringvar.replace("20", "");
                // Example with 5 March 2024 as yesterday: folder 2024/03 and file MD050324.pdf,
                // built as prefix, day, month, then two-digit year.
                String destinationUrl = "https://nagalandstatelotterysambad.com/wp-content/uploads/"+dat_dueY+"/"+dat_dueM+"/MD"+dat_due+dat_dueM+newString+".pdf";
                Context ctx = activity;
                Intent intent = new Intent(ctx, ResultActivity.class);
                intent.putExtra("PDF_URL", destinationUrl);
                ctx.startActivity(intent);
                break;
            }
            case 1: {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -1);
                SimpleDateFormat dateD = new SimpleDateFormat("dd");
                SimpleDateFormat dateM = new SimpleDateFormat("MM");
                SimpleDateFormat dateY = new SimpleDateFormat("yyyy");
                String dat_due = dateD.format(c.getTime());
                String dat_dueM = dateM.format(c.getTime());
                String dat_dueY = dateY.format(c.getTime());
                int twoamdigitY = Integer.parseInt(dat_dueY);
                String stringvar = Integer.toString(twoamdigitY);
                String newString = stringvar.replace("20", "");
                // Same construction as kind 0 but with prefix DD, so 5 March 2024 gives
                // 2024/03/DD050324.pdf.
                String destinationUrl = "https://nagalandstatelotterysambad.com/wp-content/uploads/"+dat_dueY+"/"+dat_dueM+"/DD"+dat_due+dat_dueM+newString+".pdf";
                Context ctx = activity;
                Intent intent = new Intent(ctx, ResultActivity.class);
                intent.putExtra("PDF_URL", destinationUrl);
                ctx.startActivity(intent);
                break;
            }
            case 2: {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_YEAR, -1);
                SimpleDateFormat dateD = new SimpleDateFormat("dd");
                SimpleDateFormat dateM = new SimpleDateFormat("MM");
                SimpleDateFormat dateY = new SimpleDateFormat("yyyy");
                String dat_due = dateD.format(c.getTime());
                String dat_dueM = dateM.format(c.getTime());
                String dat_dueY = dateY.format(c.getTime());
                int twoamdigitY = Integer.parseInt(dat_dueY);
                String stringvar = Integer.toString(twoamdigitY);
                String newString = stringvar.replace("20", "");
                // Same again with prefix ED; only the letters before the date differ between kinds
                // 0, 1 and 2.
                String destinationUrl = "https://nagalandstatelotterysambad.com/wp-content/uploads/"+dat_dueY+"/"+dat_dueM+"/ED"+dat_due+dat_dueM+newString+".pdf";
                Context ctx = activity;
                Intent intent = new Intent(ctx, ResultActivity.class);
                intent.putExtra("PDF_URL", destinationUrl);
                ctx.startActivity(intent);
                break;
            }
            case 3: {
                // Kinds 3 to 6 use fixed addresses with no date part, and they open
                // WebthreepdfActivity rather than ResultActivity.
                String destinationUrl = "https://pdfhost.example/mergepdfoneday/pdfs/merged_past_1_day.pdf";
                Context ctx = activity;
                Intent intent = new Intent(ctx, WebthreepdfActivity.class);
                intent.putExtra("PDF_URL", destinationUrl);
                ctx.startActivity(intent);
                break;
            }
            case 4: {
                String destinationUrl = "https://pdfhost.example/mergepdfone/pdfs/merged_last_3_days.pdf";
                Context ctx = activity;
                Intent intent = new Intent(ctx, WebthreepdfActivity.class);
                intent.putExtra("PDF_URL", destinationUrl);
                ctx.startActivity(intent);
                break;
            }
            case 5: {
                String destinationUrl = "https://pdfhost.example/mergepdftwo/pdfs/merged_last_3_days.pdf";
                Context ctx = activity;
                Intent intent = new Intent(ctx, WebthreepdfActivity.class);
                intent.putExtra("PDF_URL", destinationUrl);
                ctx.startActivity(intent);
                break;
            }
            case 6: {
                String destinationUrl = "https://pdfhost.example/mergepdfthree/pdfs/merged_last_3_days.pdf";
                Context ctx = activity;
                Intent intent = new Intent(ctx, WebthreepdfActivity.class);
                intent.putExtra("PDF_URL", destinationUrl);
                ctx.startActivity(intent);
                break;
            }
            default: {
                Calendar cal = Calendar.getInstance();
                // The chosen date is passed to DatePickerListener with kind 1, which handles
                // what happens after selection.
                DatePickerListener dateSetListener = new DatePickerListener(this, 1);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // In this DatePickerDialog constructor the int argument is the theme resource id.
                // The picker starts on today's year, month and day, where month is zero-based as
                // Calendar returns it.
                DatePickerDialog dialog = new DatePickerDialog(
                        activity, 2132017443, dateSetListener, year, month, day);
                // Selectable range: from one year ago up to yesterday
                Calendar maxCal = Calendar.getInstance();
                Calendar minCal = Calendar.getInstance();
                minCal.add(Calendar.YEAR, -1);
                // Both limits are computed from the current moment, so with today 10 June 2024 the
                // range runs from 10 June 2023 to 9 June 2024.
                maxCal.add(Calendar.DAY_OF_MONTH, -1);
                dialog.getDatePicker().setMaxDate(maxCal.getTimeInMillis());
                dialog.getDatePicker().setMinDate(minCal.getTimeInMillis());
                // show is called only after both limits are set on the picker.
                dialog.show();
                break;
            }
        }
    }
}
