/*
 * Task listener for CheckprizeActivity whose mode picks its role. In mode 0 a success sets
 * isLoading, and in mode 1 a failure clears it. In any other mode a success parses a scanned
 * ticket's raw text to fill the ticket number, draw date and draw spinner. Failures in any mode
 * other than 1 are shown in a toast, and every cancellation shows one too.
 */
package app.handlers;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.soltenia.nagalandlotterysambad.CheckprizeActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import scan.ScanResult;

public final class ScanResultListener
    implements OnSuccessListener, OnFailureListener, OnCanceledListener {
  public final int mode;
  public final CheckprizeActivity activity;

  public ScanResultListener(CheckprizeActivity checkprizeActivity, int mode) {
    this.mode = mode;
    this.activity = checkprizeActivity;
  }

  @Override
  public void onCanceled() {
    Toast.makeText(this.activity, "Scanning cancelled", Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onFailure(Exception exc) {
    CheckprizeActivity checkprizeActivity = this.activity;
    switch (this.mode) {
      case 1:
        checkprizeActivity.isLoading = false;
        return;
      default:
        Toast.makeText(checkprizeActivity, "Failed to scan: " + exc.getMessage(), Toast.LENGTH_SHORT).show();
        return;
    }
  }

  @Override
  public void onSuccess(Object obj) {
    CheckprizeActivity checkprizeActivity = this.activity;
    switch (this.mode) {
      case 0:
        checkprizeActivity.isLoading = true;
        return;
      default:
        ScanResult scanResult = (ScanResult) obj;
        String scannedText = scanResult.rawValue;
        // A null or empty scan stops here with a toast; nothing on the screen is changed.
        if (scannedText == null || scannedText.isEmpty()) {
          Toast.makeText(checkprizeActivity, "No data scanned", Toast.LENGTH_SHORT).show();
          return;
        }
        try {
          // The text is split on runs of whitespace and needs at least nine tokens. Tokens 3 and 4
          // form the draw time, token 6 holds the date digits, and tokens 7 and 8 hold the ticket
          // number.
          String[] parts = scannedText.split("\\s+");
          if (parts.length >= 9) {
            String drawTime = parts[3] + " " + parts[4];
            // A date token shorter than six characters makes substring throw, which ends in the
            // error toast below.
            String dateDigits = parts[6];
            // Six digits ddMMyy become dd/MM/20yy
            String drawDate = dateDigits.substring(0, 2) + "/" + dateDigits.substring(2, 4) + "/20" + dateDigits.substring(4, 6);
            // A date that doesn't parse as dd/MM/yyyy throws ParseException into the same catch.
            Date parsedDate = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(drawDate);
            Calendar calendar = Calendar.getInstance();
            // The cutoff is 30 days before now. Older draws show the expired layout, but the fields
            // below are still filled.
            calendar.add(Calendar.DAY_OF_YEAR, -30);
            Date time = calendar.getTime();
            if (parsedDate != null && parsedDate.before(time)) {
              checkprizeActivity.containerLayout.setVisibility(View.GONE);
              checkprizeActivity.resultContainer.setVisibility(View.VISIBLE);
            }
            String ticketText = parts[7] + " " + parts[8];
            // Example: ticket tokens 12A and 34567 match as 12A 34567. Without digits on both
            // sides of the space, the not-found text goes into the field.
            Matcher matcher = Pattern.compile("\\b(\\d+[A-Z]?\\s\\d+)\\b").matcher(ticketText);
            String ticketNumber = matcher.find() ? matcher.group(1) : "Ticket Number Not Found";
            checkprizeActivity.numberInput.setText(ticketNumber);
            checkprizeActivity.dateButton.setText(drawDate);
            // The draw time picks the spinner position: 1 PM is 0, 6 PM is 1 and 8 PM is 2. Any
            // other time falls back to 0.
            if (drawTime.equals("6 PM")) {
              checkprizeActivity.lotterySpinner.setSelection(1);
            } else if (drawTime.equals("1 PM")) {
              checkprizeActivity.lotterySpinner.setSelection(0);
            } else if (drawTime.equals("8 PM")) {
              checkprizeActivity.lotterySpinner.setSelection(2);
            } else {
              checkprizeActivity.lotterySpinner.setSelection(0);
            }
          } else {
            Toast.makeText(checkprizeActivity, "Scanned data is incomplete or in the wrong format", Toast.LENGTH_SHORT).show();
          }
          return;
        } catch (Exception e) {
          Toast.makeText(checkprizeActivity, "Data not show error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
          return;
        }
    }
  }
}
