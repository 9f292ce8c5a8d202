/*
 * Handles three buttons on the prize-check screen, chosen by mode: open a date picker, reset the
 * form, or check a typed ticket number. The check cleans up the ticket text and checks it against
 * a fixed pattern. It then builds a result-PDF URL from the chosen date and draw time, stores it
 * in the activity's pdfUrl, and starts a PdfLoadTask that downloads the PDF and switches the
 * activity's layouts when done. It also attaches OpenResultClickListener to both result buttons,
 * and that listener reads pdfUrl later. All state it touches lives on the shared
 * CheckprizeActivity.
 */
package app.handlers;

import android.app.DatePickerDialog;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.soltenia.nagalandlotterysambad.CheckprizeActivity;
import com.soltenia.nagalandlotterysambad.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import util.UrlBuilder;

// mode 0: pick the draw date, 1: reset the form, otherwise: check the entered ticket
public final class CheckprizeClickListener implements View.OnClickListener {
    public final int mode;
    public final CheckprizeActivity activity;

    public CheckprizeClickListener(CheckprizeActivity hostActivity, int modeIndex) {
        mode = modeIndex;
        activity = hostActivity;
    }

    @Override
    public final void onClick(View view) {
        CheckprizeActivity hostActivity = activity;
        switch (mode) {
            case 0: {
                // The dialog opens on today's date and is limited to the last 30 days up to now;
                // e.g. opened on 31 March, it allows 1 March through 31 March.
                Calendar now = Calendar.getInstance();
                int year = now.get(Calendar.YEAR);
                int month = now.get(Calendar.MONTH);
                int day = now.get(Calendar.DAY_OF_MONTH);
                Calendar calendarMin = Calendar.getInstance();
                calendarMin.add(Calendar.DAY_OF_MONTH, -30);
                // DatePickerListener in mode 0 writes the chosen date back to dateButton as
                // dd/MM/yyyy, e.g. 05/03/2024.
                DatePickerDialog.OnDateSetListener rawListener = new DatePickerListener(hostActivity, 0);
                DatePickerDialog dateDialog = new DatePickerDialog(hostActivity, rawListener, year, month, day);
                DatePicker datePicker = dateDialog.getDatePicker();
                datePicker.setMinDate(calendarMin.getTimeInMillis());
                // The maximum comes from a fresh Calendar reading, so no future date can be
                // chosen.
                datePicker.setMaxDate(Calendar.getInstance().getTimeInMillis());
                dateDialog.show();
                break;
            }
            case 1: {
                // Restores the starting screen: the form is visible and the result container
                // hidden. The date is reset to today in the same dd/MM/yyyy shape the picker
                // writes, the first lottery is selected and the ticket field is cleared.
                hostActivity.containerLayout.setVisibility(View.VISIBLE);
                hostActivity.resultContainer.setVisibility(View.GONE);
                Date currentDate = new Date();
                Locale locale = Locale.getDefault();
                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", locale);
                String dateStr = sdf.format(currentDate);
                hostActivity.dateButton.setText(dateStr);
                hostActivity.lotterySpinner.setSelection(0);
                EditText textInput = hostActivity.findViewById(R.id.textInputEditText);
                textInput.setText("");
                // linearLayout3 is shown while linearLayout and linearLayout2 are hidden, the same
                // set PdfLoadTask shows after a failed download, so reset and failure look alike.
                LinearLayout linearLayout = hostActivity.findViewById(R.id.linearLayout3);
                linearLayout.setVisibility(View.VISIBLE);
                LinearLayout linearLayout2 = hostActivity.findViewById(R.id.linearLayout);
                linearLayout2.setVisibility(View.GONE);
                TextView resText = hostActivity.findViewById(R.id.checkresult);
                // resultText still holds the last cleaned-up ticket at this point, because reset
                // does not clear it.
                resText.setText(hostActivity.resultText);
                LinearLayout linearLayout1 = hostActivity.findViewById(R.id.linearLayout2);
                linearLayout1.setVisibility(View.GONE);
                TextView message = hostActivity.findViewById(R.id.checkresultText);
                message.setText("Enter complete Ticket Number date and time of draw.You can scan qr code of ticket to fill details automatically .thenclick on check button \n \n \u09b8\u09ae\u09cd\u09aa\u09c2\u09b0\u09cd\u09a3 \u099f\u09bf\u0995\u09bf\u099f \u09a8\u09ae\u09cd\u09ac\u09b0 \u09a1\u09cd\u09b0\u09af\u09bc\u09c7\u09b0 \u09a4\u09be\u09b0\u09bf\u0996 \u098f\u09ac\u0982 \u09b8\u09ae\u09af\u09bc \u09b2\u09bf\u0996\u09c1\u09a8\u0964 \u09b8\u09cd\u09ac\u09af\u09bc\u0982\u0995\u09cd\u09b0\u09bf\u09af\u09bc\u09ad\u09be\u09ac\u09c7 \u09ac\u09bf\u09b6\u09a6 \u09ac\u09bf\u09ac\u09b0\u09a3 \u09aa\u09c2\u09b0\u09a3 \u0995\u09b0\u09a4\u09c7 \u0986\u09aa\u09a8\u09bf \u099f\u09bf\u0995\u09bf\u099f\u09c7\u09b0 \u0995\u09bf\u0989\u0986\u09b0 \u0995\u09cb\u09a1 \u09b8\u09cd\u0995\u09cd\u09af\u09be\u09a8 \u0995\u09b0\u09a4\u09c7 \u09aa\u09be\u09b0\u09c7\u09a8\u0964 \u09a4\u09be\u09b0\u09aa\u09b0 \u099a\u09c7\u0995 \u09ac\u09cb\u09a4\u09be\u09ae\u09c7 \u0995\u09cd\u09b2\u09bf\u0995 \u0995\u09b0\u09c1\u09a8\u0964");
                break;
            }
            default: {
                EditText textInput2 = hostActivity.findViewById(R.id.textInputEditText);
                CharSequence editable = textInput2.getText();
                // Cleans up the typed ticket by trimming, upper-casing, then inserting a space
                // between a letter and a following digit; e.g. " 12a34567 " becomes "12A 34567".
                // The result is written back to the field and kept in resultText, which
                // PdfLoadTask compares against the PDF text.
                String trimmed = editable.toString().trim();
                String upper = trimmed.toUpperCase();
                hostActivity.resultText = upper;
                String formatted = hostActivity.resultText.replaceAll("([A-Z])([0-9])", "$1 $2");
                hostActivity.resultText = formatted;
                textInput2.setText(formatted);

                // Accepts only two digits, one capital letter, a space and five digits, such as
                // 12A 34567. Anything else, including an empty field, shows the invalid-ticket
                // message.
                if (!hostActivity.resultText.isEmpty() && hostActivity.resultText.matches("^[0-9]{2}[A-Z] [0-9]{5}$")) {
                    TextView timeText = hostActivity.findViewById(R.id.selectedTimeText);
                    Spinner timeSpinner = hostActivity.findViewById(R.id.timeSpinner);
                    String selectedDate = timeText.getText().toString().trim();
                    Object selectedItemObj = timeSpinner.getSelectedItem();
                    String selectedTime = selectedItemObj.toString().trim();

                    if (selectedDate.isEmpty()) {
                        Toast.makeText(hostActivity, "Please select a date", Toast.LENGTH_LONG).show();
                    } else if (!selectedTime.equals("1 PM") && !selectedTime.equals("6 PM") && !selectedTime.equals("8 PM")) {
                        Toast.makeText(hostActivity, "Please select a valid time (1 PM, 6 PM, 8 PM)", Toast.LENGTH_LONG).show();
                    } else {
                        // selectedDate is split as dd/MM/yyyy; e.g. 05/03/2024 gives day 05, month
                        // 03, year 2024 and shortYear 24.
                        String[] parts = selectedDate.split("/");
                        String day = parts[0];
                        String month = parts[1];
                        String year = parts[2];
                        String shortYear = year.replace("20", "");

                        // The draw time picks the file prefix: DD for 6 PM, ED for 8 PM and MD for
                        // 1 PM. A 6 PM draw on 5 March 2024 gives .../2024/03/DD050324.pdf.
                        if (selectedTime.equals("6 PM")) {
                            hostActivity.pdfUrl = UrlBuilder.build("https://draw-results.example/wp-content/uploads/", year, "/", month, "/DD").append(day).append(month).append(shortYear).append(".pdf").toString();
                        } else if (selectedTime.equals("8 PM")) {
                            hostActivity.pdfUrl = UrlBuilder.build("https://draw-results.example/wp-content/uploads/", year, "/", month, "/ED").append(day).append(month).append(shortYear).append(".pdf").toString();
                        } else {
                            hostActivity.pdfUrl = UrlBuilder.build("https://draw-results.example/wp-content/uploads/", year, "/", month, "/MD").append(day).append(month).append(shortYear).append(".pdf").toString();
                        }

                        // Cancelling the earlier task means its onPostExecute does not run, so a
                        // slow older download cannot overwrite the layouts for this check.
                        if (hostActivity.resultHolder != null) {
                            hostActivity.resultHolder.cancel(true);
                        }
                        // PdfLoadTask's onPostExecute in mode 0 dismisses this dialog whatever the
                        // outcome.
                        hostActivity.progressDialog.show();
                        String[] args = new String[]{hostActivity.pdfUrl};
                        hostActivity.resultHolder = new PdfLoadTask(hostActivity, 0);
                        hostActivity.resultHolder.execute(args);

                        // Hides the keyboard so the result layouts are not covered. This is
                        // skipped when no view has focus, because then there is no window token to
                        // pass.
                        InputMethodManager imm = (InputMethodManager) hostActivity.getSystemService("input_method");
                        View current = hostActivity.getCurrentFocus();
                        if (current != null) {
                            IBinder token = current.getWindowToken();
                            imm.hideSoftInputFromWindow(token, 0);
                        }

                        Button resultBtn = hostActivity.findViewById(R.id.resultButton);
                        // Both result buttons open the same PDF URL held in pdfUrl.
                        resultBtn.setOnClickListener(new OpenResultClickListener(this, 0));
                        Button resultBtn2 = hostActivity.findViewById(R.id.resultButton2);
                        resultBtn2.setOnClickListener(new OpenResultClickListener(this, 1));
                    }
                } else {
                    TextView messageText = hostActivity.findViewById(R.id.checkresultText);
                    messageText.setText("Enter valid ticket number. \n \u09ac\u09c8\u09a7 \u099f\u09bf\u0995\u09bf\u099f \u09a8\u09ae\u09cd\u09ac\u09b0 \u09b2\u09bf\u0996\u09c1\u09a8\u0964");
                }
                break;
            }
        }
    }
}
