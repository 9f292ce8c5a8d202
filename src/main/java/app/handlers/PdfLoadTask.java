/*
 * Runs a PDF download off the UI thread for one of three screens, chosen by mode. Mode 0 serves
 * CheckprizeActivity: it downloads the draw PDF, extracts its text with iText and collects every
 * ticket-shaped string. Back on the UI thread it shows the match or no-match layout depending on
 * whether the entered ticket appears in that list. Mode 1 serves ResultActivity and any other mode
 * WebthreepdfActivity; both return an open PDF stream that onPostExecute hands to the PDF viewer,
 * or take a failure path when nothing came back. AsyncTask calls onPreExecute, doInBackground and
 * onPostExecute in that order.
 */
package app.handlers;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.PdfReader;
import com.itextpdf.kernel.pdf.canvas.parser.PdfTextExtractor;
import com.soltenia.nagalandlotterysambad.CheckprizeActivity;
import com.soltenia.nagalandlotterysambad.R;
import com.soltenia.nagalandlotterysambad.ResultActivity;
import com.soltenia.nagalandlotterysambad.WebthreepdfActivity;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import callbacks.PdfCallback;
import events.PdfEventListener;
import androidx.appcompat.app.AppCompatActivity;
import viewer.PdfConfigurator;

public final class PdfLoadTask extends AsyncTask {
    /**
     * Selects the branch in each callback and the owner type it is cast to; an owner of the wrong
     * type throws ClassCastException.
     */
    public final int mode;
    public final AppCompatActivity owner;

    public PdfLoadTask(AppCompatActivity host, int modeIndex) {
        mode = modeIndex;
        owner = host;
    }

    @Override
    public final Object doInBackground(Object[] var) {
        switch (mode) {
            case 0: {
                // The argument is the one-element array that CheckprizeClickListener passes,
                // holding pdfUrl.
                String[] args = (String[]) var;
                CheckprizeActivity self = (CheckprizeActivity) owner;
                String url = args[0];
                StringBuilder sb = new StringBuilder();
                String resultText = null;

                try {
                    URL pdfUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) pdfUrl.openConnection();
                    // Connecting gives up after 15 seconds; the timeout lands in the catch, and
                    // null is returned.
                    conn.setConnectTimeout(15000);
                    conn.connect();

                    int responseCode = conn.getResponseCode();
                    // A status other than 200 leaves resultText null, and onPostExecute then keeps
                    // the form instead of showing the no-match layout.
                    if (responseCode != 200) {
                        StringBuilder errBuilder = new StringBuilder();
                        errBuilder.append("Failed to fetch PDF: HTTP response code ");
                        errBuilder.append(responseCode);
                        String errMsg = errBuilder.toString();
                        Log.e("CheckprizeActivity", errMsg);
                        // doInBackground runs off the UI thread, so the toast is posted with
                        // runOnUiThread.
                        self.runOnUiThread(() -> Toast.makeText(self, "Failed to show result", Toast.LENGTH_SHORT).show());
                    } else {
                        InputStream in = conn.getInputStream();
                        PdfReader reader = new PdfReader(in);
                        PdfDocument pdfDocument = new PdfDocument(reader);

                        StringBuilder textBuilder = new StringBuilder();
                        int pageCount = pdfDocument.getNumberOfPages();
                        try {
                            // iText numbers pages from 1, so the loop runs from 1 through
                            // pageCount inclusive. Page texts are joined with no separator.
                            for (int i = 1; i <= pageCount; i++) {
                                PdfPage page = pdfDocument.getPage(i);
                                String pageText = PdfTextExtractor.getTextFromPage(page);
                                textBuilder.append(pageText);
                            }
                        } finally {
                            // The finally closes the document and the connection even when
                            // extracting a page throws. That exception then reaches the outer
                            // catch, and null is returned.
                            pdfDocument.close();
                            conn.disconnect();
                        }
                        String pdfText = textBuilder.toString();

                        StringBuilder matchedBuilder = new StringBuilder();
                        // Collects every sequence of two digits, a capital letter, a space and
                        // five digits, each followed by ", ". E.g. a PDF holding 12A 34567 and 45B
                        // 00012 yields "12A 34567, 45B 00012, ". This is the same shape
                        // CheckprizeClickListener forces the ticket into.
                        Pattern pattern = Pattern.compile("\\d{2}[A-Z] \\d{5}");
                        Matcher matcher = pattern.matcher(pdfText);
                        while (matcher.find()) {
                            String match = matcher.group();
                            matchedBuilder.append(match).append(", ");
                        }

                        String matchedText = matchedBuilder.toString();
                        sb.append(matchedText);

                        String results = sb.toString();
                        String result = results;

                        // Both branches return the joined list; onPostExecute decides again
                        // whether the ticket appears in it.
                        if (result.contains(self.resultText)) {
                            result = sb.toString();
                            resultText = result;
                        } else {
                            resultText = result;
                        }
                    }
                } catch (Exception e) {
                    String errorMsg = "Error while fetching and matching PDF: ";
                    Log.e("CheckprizeActivity", errorMsg, e);
                    self.runOnUiThread(() -> Toast.makeText(self, "Failed to show result", Toast.LENGTH_SHORT).show());
                }
                // An empty string means the PDF had no ticket-shaped text, which onPostExecute
                // treats as no match.
                return resultText;
            }
            case 1: {
                String[] args = (String[]) var;
                BufferedInputStream buffered = null;

                try {
                    String url = args[0];
                    URL pdfUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) pdfUrl.openConnection();
                    int code = conn.getResponseCode();
                    // The stream is returned still open and is read later by the viewer on the UI
                    // thread, so the connection is not disconnected here. Any other status or an
                    // exception returns null.
                    if (code == 200) {
                        InputStream in = conn.getInputStream();
                        buffered = new BufferedInputStream(in);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return buffered;
            }
            default: {
                String[] args = (String[]) var;
                BufferedInputStream buffered = null;

                try {
                    String url = args[0];
                    URL pdfUrl = new URL(url);
                    HttpURLConnection conn = (HttpURLConnection) pdfUrl.openConnection();
                    int code = conn.getResponseCode();
                    if (code == 200) {
                        InputStream in = conn.getInputStream();
                        buffered = new BufferedInputStream(in);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return buffered;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                String text = (String) result;
                CheckprizeActivity self = (CheckprizeActivity) owner;
                // Dismissing the dialog first clears it on all three outcomes below.
                self.progressDialog.dismiss();

                // Simple substring containment. A null result means the download or extraction
                // failed, which has been toasted; the last branch keeps the form.
                if (text != null && text.contains(self.resultText)) {
                    // Match: hides linearLayout3 and linearLayout2 and shows linearLayout, with
                    // the ticket in checkresult. It also makes sure the container is visible and
                    // the result container hidden.
                    LinearLayout layout1 = self.findViewById(R.id.linearLayout3);
                    layout1.setVisibility(View.GONE);
                    LinearLayout layout2 = self.findViewById(R.id.linearLayout);
                    layout2.setVisibility(View.VISIBLE);
                    TextView resultText = self.findViewById(R.id.checkresult);
                    resultText.setText(self.resultText);
                    LinearLayout layout3 = self.findViewById(R.id.linearLayout2);
                    layout3.setVisibility(View.GONE);
                    self.containerLayout.setVisibility(View.VISIBLE);
                    self.resultContainer.setVisibility(View.GONE);
                } else if (text != null) {
                    // No match: of the three layouts, only linearLayout2 is shown.
                    LinearLayout layout2 = self.findViewById(R.id.linearLayout);
                    layout2.setVisibility(View.GONE);
                    LinearLayout layout3 = self.findViewById(R.id.linearLayout2);
                    layout3.setVisibility(View.VISIBLE);
                    LinearLayout layout1 = self.findViewById(R.id.linearLayout3);
                    layout1.setVisibility(View.GONE);
                } else {
                    String noMatchMsg = "No match found or error occurred during PDF extraction";
                    Log.e("CheckprizeActivity", noMatchMsg);
                    LinearLayout layout2 = self.findViewById(R.id.linearLayout);
                    layout2.setVisibility(View.GONE);
                    LinearLayout layout3 = self.findViewById(R.id.linearLayout2);
                    layout3.setVisibility(View.GONE);
                    LinearLayout layout1 = self.findViewById(R.id.linearLayout3);
                    layout1.setVisibility(View.VISIBLE);
                }
                break;
            }
            case 1: {
                InputStream inputStream = (InputStream) result;
                ResultActivity self = (ResultActivity) owner;

                if (inputStream != null) {
                    PDFView pdfView = self.pdfView;
                    // The downloaded stream becomes the viewer's source, and the load and error
                    // listeners are attached before load() starts.
                    PdfCallback config = new PdfCallback(8);
                    config.stream = inputStream;
                    PdfConfigurator loader = new PdfConfigurator(pdfView, config);
                    PdfEventListener onLoadListener = new PdfEventListener(this, 19);
                    loader.onLoad = onLoadListener;
                    PdfEventListener onErrorListener = new PdfEventListener(this, 18);
                    loader.onError = onErrorListener;
                    loader.load();
                } else {
                    // A null stream comes from a non-200 status or a failed download. Hiding the
                    // progress bar and clearing pending come before ResultActivity.addCard takes
                    // over.
                    self.progressBar.setVisibility(View.GONE);
                    self.pending = false;
                    ResultActivity.addCard(self);
                }
                break;
            }
            default: {
                InputStream inputStream = (InputStream) result;
                WebthreepdfActivity self = (WebthreepdfActivity) owner;

                if (inputStream != null) {
                    PDFView pdfView = self.pdfView;
                    PdfCallback config = new PdfCallback(8);
                    config.stream = inputStream;
                    PdfConfigurator loader = new PdfConfigurator(pdfView, config);
                    PdfEventListener onLoadListener = new PdfEventListener(this, 19);
                    loader.onLoad = onLoadListener;
                    // Same steps as mode 1, except the error listener is built with 17 and a null
                    // stream goes to showLoadFailure.
                    PdfEventListener onErrorListener = new PdfEventListener(this, 17);
                    loader.onError = onErrorListener;
                    loader.load();
                } else {
                    self.progressBar.setVisibility(View.GONE);
                    self.pending = false;
                    WebthreepdfActivity.showLoadFailure(self);
                }
                break;
            }
        }
    }

    @Override
    public void onPreExecute() {
        // Runs on the UI thread before doInBackground. Modes 1 and 2 show the owner's progress
        // bar; mode 0 relies on the progress dialog CheckprizeClickListener shows.
        switch (mode) {
            case 1: {
                super.onPreExecute();
                ((ResultActivity) owner).progressBar.setVisibility(View.VISIBLE);
                break;
            }
            case 2: {
                super.onPreExecute();
                ((WebthreepdfActivity) owner).progressBar.setVisibility(View.VISIBLE);
                break;
            }
            default: {
                super.onPreExecute();
                break;
            }
        }
    }
}
