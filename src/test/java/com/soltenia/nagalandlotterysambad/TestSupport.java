package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import com.google.android.gms.ads.MobileAds;

import app.handlers.AdManager;
import review.ReviewManagerFactory;
import sites.ResultSites;

/** Shared test steps: fresh singletons, the looper, and result files on the sites stand-in. */
final class TestSupport {
    static File siteFolder;

    /**
     * The app keeps process-wide singletons; each test starts from none, with an empty results site
     * that every https URL goes to.
     */
    static void reset() throws IOException {
        siteFolder = Files.createTempDirectory("sites").toFile();
        ResultSites.start(siteFolder);
        AdManager.instance = null;
        MobileAds.initialized = false;
        ReviewManagerFactory.sharedInstance = null;
        System.clearProperty("scanner.code");
        System.clearProperty("store.versionCode.com.soltenia.nagalandlotterysambad");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for work done on other threads. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(20);
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /** Serves body at the https URL, through the results-sites stand-in. */
    static void serve(String url, byte[] body) throws IOException {
        URL u = new URL(url);
        File file = new File(siteFolder, u.getHost() + u.getFile());
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body);
    }

    /** A one-page PDF holding the given lines of text. */
    static byte[] pdf(String... lines) throws IOException {
        try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                content.beginText();
                content.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                content.newLineAtOffset(50, 700);
                for (String line : lines) {
                    content.showText(line);
                    content.newLineAtOffset(0, -16);
                }
                content.endText();
            }
            document.save(out);
            return out.toByteArray();
        }
    }
}
