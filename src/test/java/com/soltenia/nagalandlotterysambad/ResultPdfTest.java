/*
 * Tests the PDF viewer screens and the old-results menu. ResultActivity and WebthreepdfActivity
 * each get their URL from the PDF_URL extra. The tests serve a PDF, other bytes or nothing for
 * that URL, then wait either for the screen's pending flag before checking the loaded state or for
 * its error card. OldresultActivity is checked for which viewer and which URL ending each card
 * opens, and for the range and result of its date picker.
 */
package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultPdfTest {
    /**
     * URL of a dated draw file; the tests serve bytes for it or swap its prefix to get a second
     * file.
     */
    private static final String URL = "https://draw-results.example/wp-content/uploads/2025/03/MD050325.pdf";

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static Intent withUrl(Class<?> screen, String url) {
        // Starts the given screen with the URL in the PDF_URL extra, the key both viewer screens
        // read.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("PDF_URL", url);
    }

    @Test
    public void resultLoadsThePdfAndReloadTapToastsOnceLoaded() throws Exception {
        TestSupport.serve(URL, TestSupport.pdf("Result of the 1 PM draw"));
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, withUrl(ResultActivity.class, URL)).setup().get();
        // The test polls because the load finishes asynchronously after setup returns.
        TestSupport.waitFor(() -> screen.pending);
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        assertEquals(1, screen.pdfView.pageCount);
        // Tapping the reload image after a successful load does not reload; it toasts instead.
        screen.imageView.performClick();
        assertEquals("Result already loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resultShowsTheCardForANonPdfAndItsRetryLoadsAgain() throws Exception {
        String url = URL.replace("MD", "DD");
        // An HTML body is not a PDF, so the screen adds its error card to contentRoot instead of
        // showing the document.
        TestSupport.serve(url, "<html>not yet</html>".getBytes());
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class, withUrl(ResultActivity.class, url)).setup().get();
        TestSupport.waitFor(() -> screen.cardView != null);
        assertEquals(screen.contentRoot, screen.cardView.getParent());
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        TestSupport.serve(url, TestSupport.pdf("Result of the 6 PM draw"));
        // Retry detaches the card before loading again, so its parent is already null right after
        // the click.
        screen.cardView.findViewById(R.id.retry_button_container).performClick();
        assertNull(screen.cardView.getParent());
        TestSupport.waitFor(() -> screen.pending);
    }

    @Test
    public void resultWithoutUrlToastsAndCloses() {
        // Without the PDF_URL extra the screen has nothing to load, so it toasts and finishes.
        ResultActivity screen = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals("Try After some time", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webthreeShowsTheCardForAMissingFileThenRetryLoads() throws Exception {
        // Nothing is served for this URL at first, so the load fails and the error card appears.
        String url = "https://pdfhost.example/mergepdfone/pdfs/merged_last_3_days.pdf";
        WebthreepdfActivity screen = Robolectric.buildActivity(WebthreepdfActivity.class,
                withUrl(WebthreepdfActivity.class, url)).setup().get();
        TestSupport.waitFor(() -> screen.cardView != null);
        assertEquals(screen.contentRoot, screen.cardView.getParent());

        // Serving the file only now makes the retry's load succeed.
        TestSupport.serve(url, TestSupport.pdf("Three days", "of results"));
        screen.cardView.findViewById(R.id.retry_button_container).performClick();
        TestSupport.waitFor(() -> screen.pending);
        assertNull(screen.cardView.getParent());
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        screen.imageView.performClick();
        assertEquals("Result already loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void webthreeShowsTheCardWhenTheViewerFails() throws Exception {
        String url = "https://pdfhost.example/mergepdftwo/pdfs/merged_last_3_days.pdf";
        // Three arbitrary bytes are not a PDF, so the viewer fails on them; the card appears and
        // the reload image is hidden.
        TestSupport.serve(url, new byte[] {1, 2, 3});
        WebthreepdfActivity screen = Robolectric.buildActivity(WebthreepdfActivity.class,
                withUrl(WebthreepdfActivity.class, url)).setup().get();
        TestSupport.waitFor(() -> screen.cardView != null);
        assertEquals(View.GONE, screen.imageView.getVisibility());
    }

    @Test
    public void oldResultCardsOpenYesterdaysMergedAndDatedPdfs() {
        OldresultActivity screen = Robolectric.buildActivity(OldresultActivity.class).setup().get();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        // Yesterday's file name: day and month as two digits, then the year with every "20"
        // removed, then .pdf.
        String name = new SimpleDateFormat("ddMM").format(yesterday.getTime())
                + new SimpleDateFormat("yyyy").format(yesterday.getTime()).replace("20", "") + ".pdf";
        String folder = new SimpleDateFormat("/yyyy/MM/").format(yesterday.getTime());
        View[] cards = {screen.resultCard1, screen.resultCard2, screen.resultCard3, screen.resultCard4,
                screen.resultCard5, screen.resultCard6, screen.resultCard7};
        // The first three cards open ResultActivity on yesterday's dated files; the other four
        // open WebthreepdfActivity on fixed merged files, and only the URL ending is compared.
        String[] ends = {folder + "MD" + name, folder + "DD" + name, folder + "ED" + name,
                "/mergepdfoneday/pdfs/merged_past_1_day.pdf", "/mergepdfone/pdfs/merged_last_3_days.pdf",
                "/mergepdftwo/pdfs/merged_last_3_days.pdf", "/mergepdfthree/pdfs/merged_last_3_days.pdf"};
        for (int i = 0; i < cards.length; i++) {
            cards[i].performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals((i < 3 ? ResultActivity.class : WebthreepdfActivity.class).getName(),
                    intent.getComponent().getClassName());
            assertTrue(intent.getStringExtra("PDF_URL"), intent.getStringExtra("PDF_URL").endsWith(ends[i]));
        }

        screen.resultCard8.performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        assertNotNull(dialog);
        Calendar yearAgo = Calendar.getInstance();
        yearAgo.add(Calendar.YEAR, -1);
        // Only the day of year is compared, so the check holds whatever time of day the picker
        // limits carry.
        assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), dayOf(dialog.getDatePicker().getMaxDate()));
        assertEquals(yearAgo.get(Calendar.DAY_OF_YEAR), dayOf(dialog.getDatePicker().getMinDate()));
        // Choosing yesterday, the latest allowed day, and confirming opens the date-wise viewer
        // with day, month and year as query parameters.
        dialog.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DATE));
        dialog.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent dated = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebthreepdfActivity.class.getName(), dated.getComponent().getClassName());
        assertEquals("https://pdf-archive.example/datewisepdf/index.php?day="
                + new SimpleDateFormat("dd'&month='MM'&year='yyyy").format(yesterday.getTime()),
                dated.getStringExtra("PDF_URL"));
    }

    /**
     * Day of year of a millisecond time in the default time zone, as used for the picker limits.
     */
    private static int dayOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c.get(Calendar.DAY_OF_YEAR);
    }
}
