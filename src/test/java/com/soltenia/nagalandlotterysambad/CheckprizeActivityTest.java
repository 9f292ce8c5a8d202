/*
 * Exercises the prize-check screen: typing or scanning a ticket, choosing a draw date and time,
 * and checking the ticket against a draw PDF that TestSupport serves for a fixed URL. Each test
 * starts from a freshly set-up activity after TestSupport.reset. Scanner results come from the
 * scanner.code system property, which the tests set, empty or clear before tapping the scan
 * button. Outcomes are read through view visibility: linearLayout for a win, linearLayout2 for no
 * match, and linearLayout3 while neither is shown.
 */
package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.tasks.Tasks;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

import app.handlers.ScanResultListener;

@RunWith(RobolectricTestRunner.class)
public class CheckprizeActivityTest {
    /**
     * Draw PDF URL the screen builds for the date and spinner choice that check enters; tests
     * serve bytes for it to control what the check finds.
     */
    private static final String DRAW = "https://draw-results.example/wp-content/uploads/2025/03/DD050325.pdf";
    private CheckprizeActivity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        screen = Robolectric.buildActivity(CheckprizeActivity.class).setup().get();
    }

    private int visibility(int id) {
        return screen.findViewById(id).getVisibility();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Formats the date the given number of days before now; 0 gives today, which is what the date
     * button starts with.
     */
    private static String daysAgo(int days, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    /** Types the ticket for the 6 PM draw of 5 March 2025 and checks it against the served PDF. */
    private void check(String ticket) throws Exception {
        screen.numberInput.setText(ticket);
        screen.dateButton.setText("05/03/2025");
        screen.lotterySpinner.setSelection(1);
        screen.findViewById(R.id.submit73).performClick();
        // The dialog appears before the check finishes, so it is asserted first and then awaited
        // until it closes, which marks the check as done.
        assertTrue(screen.progressDialog.isShowing());
        TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
    }

    @Test
    public void dateButtonShowsTodayAndTakesAPickedDate() {
        assertEquals(daysAgo(0, "dd/MM/yyyy"), screen.dateButton.getText().toString());
        screen.dateButton.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        long day = 24 * 60 * 60 * 1000L;
        // Max and min dates are compared in whole days, rounded so that milliseconds between the
        // two calendar reads cannot shift the count; the picker must span 30 days.
        assertEquals(30, Math.round((dialog.getDatePicker().getMaxDate() - dialog.getDatePicker().getMinDate()) / (double) day));
        // Calendar months are zero-based, so month 2 appears as 03 in the button text.
        dialog.updateDate(2025, 2, 7);
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("07/03/2025", screen.dateButton.getText().toString());
    }

    @Test
    public void winningTicketShowsTheWinAndOpensTheResult() throws Exception {
        TestSupport.serve(DRAW, TestSupport.pdf("1st prize 45B 11111", "2nd prize 12A 34567"));
        // The padded, lower-case input must come back normalised: trimmed, upper-cased and with a
        // space after the letter, so " 12a34567 " becomes "12A 34567".
        check(" 12a34567 ");
        assertEquals("12A 34567", screen.numberInput.getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.linearLayout));
        assertEquals(View.GONE, visibility(R.id.linearLayout2));
        assertEquals(View.GONE, visibility(R.id.linearLayout3));
        assertEquals("12A 34567", text(R.id.checkresult));
        // The result button opens the viewer on the same URL the check read.
        screen.findViewById(R.id.resultButton).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DRAW, intent.getStringExtra("PDF_URL"));
    }

    @Test
    public void ticketNotInThePdfShowsNoMatch() throws Exception {
        TestSupport.serve(DRAW, TestSupport.pdf("1st prize 45B 11111"));
        check("12A34567");
        assertEquals(View.GONE, visibility(R.id.linearLayout));
        assertEquals(View.VISIBLE, visibility(R.id.linearLayout2));
        // The no-match panel has its own result button, which opens the same draw URL.
        screen.findViewById(R.id.resultButton2).performClick();
        assertEquals(DRAW, shadowOf(screen).getNextStartedActivity().getStringExtra("PDF_URL"));
    }

    @Test
    public void missingOrUnreadableDrawPdfToastsAndKeepsTheForm() throws Exception {
        // Nothing is served for the draw URL here, so the download fails.
        check("12A34567");
        assertEquals("Failed to show result", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.linearLayout2));
        assertEquals(View.GONE, visibility(R.id.linearLayout));
        assertEquals(View.VISIBLE, visibility(R.id.linearLayout3));

        // Clearing the toast record makes the second assertion prove that a new toast was shown
        // for the unreadable file.
        ShadowToast.reset();
        TestSupport.serve(DRAW, "not a pdf".getBytes());
        check("12A34567");
        assertEquals("Failed to show result", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.linearLayout2));
        assertEquals(View.VISIBLE, visibility(R.id.linearLayout3));
    }

    @Test
    public void malformedTicketAsksForAValidOne() {
        // The letter is not where the accepted 12A34567 form has it, so the screen rejects the
        // number without starting a check, as the hidden progress dialog shows.
        screen.numberInput.setText("1234A567");
        screen.findViewById(R.id.submit73).performClick();
        assertTrue(text(R.id.checkresultText).startsWith("Enter valid ticket number."));
        assertFalse(screen.progressDialog.isShowing());
    }

    @Test
    public void resetRestoresTheForm() {
        // Every field and both containers are put in a non-default state so the reset button has
        // something to undo.
        screen.numberInput.setText("12A 34567");
        screen.dateButton.setText("05/03/2025");
        screen.lotterySpinner.setSelection(2);
        screen.containerLayout.setVisibility(View.GONE);
        screen.resultContainer.setVisibility(View.VISIBLE);
        screen.findViewById(R.id.check_button).performClick();
        assertEquals(daysAgo(0, "dd/MM/yyyy"), screen.dateButton.getText().toString());
        assertEquals(0, screen.lotterySpinner.getSelectedItemPosition());
        assertEquals("", screen.numberInput.getText().toString());
        assertTrue(text(R.id.checkresultText).startsWith("Enter complete Ticket Number"));
        assertEquals(View.VISIBLE, screen.containerLayout.getVisibility());
        assertEquals(View.GONE, screen.resultContainer.getVisibility());
        assertEquals(View.VISIBLE, visibility(R.id.linearLayout3));
    }

    @Test
    public void scannedTicketFillsTheForm() {
        // The scanned text carries the draw time, a ddMMyy date two days back and the ticket; the
        // screen fills the spinner, the date button and the number field from them.
        System.setProperty("scanner.code", "AB CD EF 8 PM GH " + daysAgo(2, "ddMMyy") + " 12A 34567");
        screen.prizeButton.performClick();
        TestSupport.idle();
        assertEquals("12A 34567", screen.numberInput.getText().toString());
        assertEquals(daysAgo(2, "dd/MM/yyyy"), screen.dateButton.getText().toString());
        assertEquals("8 PM", screen.lotterySpinner.getSelectedItem());
        assertEquals(View.VISIBLE, screen.containerLayout.getVisibility());
        assertEquals(View.GONE, screen.resultContainer.getVisibility());
    }

    @Test
    public void scannedOldDrawShowsTheExpiredNotice() {
        // A draw 40 days back is outside the period the screen accepts, so the form gives way to
        // the expired notice, while the draw time is still taken.
        System.setProperty("scanner.code", "AB CD EF 6 PM GH " + daysAgo(40, "ddMMyy") + " 12A 34567");
        screen.prizeButton.performClick();
        TestSupport.idle();
        assertEquals(View.GONE, screen.containerLayout.getVisibility());
        assertEquals(View.VISIBLE, screen.resultContainer.getVisibility());
        assertEquals("6 PM", screen.lotterySpinner.getSelectedItem());
    }

    @Test
    public void incompleteEmptyFailedAndCancelledScansToast() {
        // Each scan case is set up through the property: too few fields, an empty string, and no
        // property at all, each with its own toast.
        System.setProperty("scanner.code", "AB CD 6 PM");
        screen.prizeButton.performClick();
        TestSupport.idle();
        assertEquals("Scanned data is incomplete or in the wrong format", ShadowToast.getTextOfLatestToast());

        System.setProperty("scanner.code", "");
        screen.prizeButton.performClick();
        TestSupport.idle();
        assertEquals("No data scanned", ShadowToast.getTextOfLatestToast());

        System.clearProperty("scanner.code");
        screen.prizeButton.performClick();
        TestSupport.idle();
        assertEquals("Failed to scan: No QR code found", ShadowToast.getTextOfLatestToast());

        // A cancelled task is built directly and given the screen's scan listener, which must
        // toast the cancellation.
        Tasks.forCanceled().addOnCanceledListener(new ScanResultListener(screen, 2));
        TestSupport.idle();
        assertEquals("Scanning cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moduleInstallFailureWithoutPlayServicesClearsLoading() throws Exception {
        ActivityController<CheckprizeActivity> controller = Robolectric.buildActivity(CheckprizeActivity.class);
        CheckprizeActivity created = controller.get();
        // The flag is set before setup runs onCreate, so the test can see that the module-install
        // step started there clears it once it ends, whatever its outcome.
        created.isLoading = true;
        controller.setup();
        TestSupport.waitFor(() -> !created.isLoading);
    }
}
