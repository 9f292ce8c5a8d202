/*
 * Robolectric tests that drive the app's screens and check what they start, show and store. Each
 * test begins from TestSupport.reset(). It then builds an activity, clicks its views, and reads
 * the next started intent, the latest toast, or the WebView shadow's loaded URL and client. The ad
 * tests share AdManager.instance across activities: MainActivity preloads an interstitial and the
 * next screen's showAd uses it up. Ad loads and show events are posted to the main looper, so
 * TestSupport.idle() must run after each step. Offline cases are made by clearing the connectivity
 * shadow's active network.
 */
package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.handlers.AdManager;
import app.handlers.OpenSettingsDialogListener;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        // Clears the process-wide singletons such as AdManager.instance, so a loaded ad or an
        // hourly count from an earlier test cannot carry into this one.
        TestSupport.reset();
    }

    /**
     * A fixed load error fed to onReceivedError. The assertions below expect its description to
     * follow "Failed to load URL: " in the screens' toast.
     */
    private static final WebResourceError NOT_FOUND = new WebResourceError() {
        @Override
        public int getErrorCode() {
            return -2;
        }

        @Override
        public CharSequence getDescription() {
            return "net::ERR_NAME_NOT_RESOLVED";
        }
    };

    /** Home preloads an interstitial; the next screen shows it. */
    private static AdManager preloaded() {
        // setup() runs the activity through resume, but the interstitial arrives only through a
        // posted load callback, so ad is non-null only after idle().
        Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.idle();
        assertNotNull(AdManager.instance.ad);
        return AdManager.instance;
    }

    @Test
    public void nextScreenShowsThePreloadedInterstitialCountsItAndPreloadsAnother() {
        AdManager manager = preloaded();
        InterstitialAd first = manager.ad;
        // Creating the next screen calls showAd on the shared manager. idle() then delivers the
        // posted shown and dismissed events, after which the manager counts the show and loads a
        // replacement.
        Robolectric.buildActivity(AboutActivity.class).setup();
        TestSupport.idle();
        assertTrue(first.shown);
        assertEquals(1, manager.shownThisHour);
        // The count is also written to the "AdPrefs" preferences under "adsShownThisHour", and it
        // must match the in-memory field.
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("AdPrefs", 0).getInt("adsShownThisHour", 0));
        assertNotNull(manager.ad);
        // A different instance proves a fresh ad was loaded, since an InterstitialAd shown a
        // second time reports a failure instead of showing.
        assertNotSame(first, manager.ad);
    }

    @Test
    public void fourAnHourAndOfflineShowNoneAndTheCountRestartsAfterAnHour() {
        AdManager manager = preloaded();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestSupport.idle();
        InterstitialAd ad = manager.ad;
        // Setting the counter to 4 puts it at the hourly cap, so showAd must skip the held ad and
        // leave shown false.
        manager.shownThisHour = 4;
        AdManager.getInstance(about).showAd(about);
        TestSupport.idle();
        assertFalse(ad.shown);

        // Moving lastResetTime back 3600001 ms, one hour plus one millisecond, expires the window.
        // The next showAd restarts the count and shows the held ad, so the count ends at 1 rather
        // than 5.
        manager.lastResetTime = System.currentTimeMillis() - 3600001;
        AdManager.getInstance(about).showAd(about);
        TestSupport.idle();
        assertTrue(ad.shown);
        assertEquals(1, manager.shownThisHour);

        InterstitialAd next = manager.ad;
        ConnectivityManager cm = (ConnectivityManager) about.getSystemService("connectivity");
        // With no active network the device reads as offline, and showAd must not show the freshly
        // loaded ad.
        shadowOf(cm).setActiveNetworkInfo(null);
        AdManager.getInstance(about).showAd(about);
        TestSupport.idle();
        assertFalse(next.shown);
    }

    @Test
    public void analysisLinksOpenTheirPagesInTheReportScreen() {
        AnalysisActivity analysis = Robolectric.buildActivity(AnalysisActivity.class).setup().get();
        // Each of these thirteen views must start ThirtydaysrepeatedActivity with a "pdf_url"
        // extra. Collecting the extras into a set and expecting size 13 checks that no two links
        // share a page.
        int[] links = {R.id.one3, R.id.two3, R.id.three3, R.id.four3, R.id.first_card, R.id.second_card,
                R.id.third_card, R.id.fourth_card, R.id.fifth_card, R.id.sixth_card, R.id.link10, R.id.link11, R.id.link9};
        Set<String> pages = new HashSet<>();
        for (int link : links) {
            analysis.findViewById(link).performClick();
            Intent intent = shadowOf(analysis).getNextStartedActivity();
            assertEquals(ThirtydaysrepeatedActivity.class.getName(), intent.getComponent().getClassName());
            pages.add(intent.getStringExtra("pdf_url"));
        }
        assertEquals(13, pages.size());

        String page = "https://charts.example/repeatnumber/morning.php";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ThirtydaysrepeatedActivity.class).putExtra("pdf_url", page);
        // On create, the report screen loads the URL from the intent extra into its WebView.
        ThirtydaysrepeatedActivity report = Robolectric.buildActivity(ThirtydaysrepeatedActivity.class, open).setup().get();
        assertEquals(page, shadowOf(report.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(report.webView).getWebViewClient();
        // The client drives the progress bar: it is visible on page start, gone on finish, and
        // gone again on an error, which also toasts the error's description.
        client.onPageStarted(report.webView, page, null);
        assertEquals(View.VISIBLE, report.progressBar.getVisibility());
        client.onPageFinished(report.webView, page);
        assertEquals(View.GONE, report.progressBar.getVisibility());
        client.onPageStarted(report.webView, page, null);
        client.onReceivedError(report.webView, null, NOT_FOUND);
        assertEquals(View.GONE, report.progressBar.getVisibility());
        assertEquals("Failed to load URL: net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportScreenOfflineToastsAndHidesThePage() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity");
        // The network is cleared before the activity is built, so its connectivity check at
        // creation sees offline. It then toasts, hides both views and loads nothing, so the last
        // loaded URL stays null.
        shadowOf(cm).setActiveNetworkInfo(null);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ThirtydaysrepeatedActivity.class)
                .putExtra("pdf_url", "https://charts.example/repeatnumber/night.php");
        ThirtydaysrepeatedActivity report = Robolectric.buildActivity(ThirtydaysrepeatedActivity.class, open).setup().get();
        assertEquals("Your internet is off. Please check your connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, report.webView.getVisibility());
        assertEquals(View.GONE, report.progressBar.getVisibility());
        assertEquals(null, shadowOf(report.webView).getLastLoadedUrl());
    }

    @Test
    public void aboutEntriesOpenMailShareStorePrivacyAndDeveloperPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String store = "details?id=" + about.getPackageName();
        // The ids do not name what they open. By the asserts below, facebook opens mail, about
        // opens share, privacy opens the market store page, term opens PrivacyActivity and
        // disclaimer opens the developer page.
        int[] entries = {R.id.facebook, R.id.about, R.id.privacy, R.id.term, R.id.disclaimer};
        Intent[] opened = new Intent[5];
        for (int i = 0; i < 5; i++) {
            about.findViewById(entries[i]).performClick();
            opened[i] = shadowOf(about).getNextStartedActivity();
        }
        // Mail and share arrive wrapped in a chooser, so the intent under test is read from its
        // EXTRA_INTENT.
        Intent mail = opened[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:info@publisher.example", mail.getDataString());
        Intent share = opened[1].getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));
        assertEquals("market://" + store, opened[2].getDataString());
        assertEquals(PrivacyActivity.class.getName(), opened[3].getComponent().getClassName());
        assertEquals("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", opened[4].getDataString());
    }

    @Test
    public void aboutEntriesWithoutAppsFallBackOrToast() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String web = "https://play.google.com/store/apps/details?id=" + about.getPackageName();
        // With checkActivities(true), startActivity fails when nothing resolves the intent. Only a
        // browser for the https store URL is registered, so every other entry hits its failure
        // path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(about.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);

        about.findViewById(R.id.privacy).performClick();
        // The market intent has no handler, so the privacy entry retries with the https store URL,
        // which the registered browser resolves.
        assertEquals(web, shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.facebook).performClick();
        assertEquals("No email clients installed.", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.about).performClick();
        assertEquals("Unable to share the app.", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.disclaimer).performClick();
        assertEquals("Could not open the Play Store.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyPageLoadsWithoutZoomOrLongPressAndOpensLinksOutside() {
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class).setup().get();
        WebView page = privacy.webView;
        assertEquals("https://policy-site.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());
        assertFalse(page.getSettings().supportZoom());
        assertFalse(page.getSettings().getBuiltInZoomControls());
        // The long-click listener returns true, consuming long presses on the page.
        assertTrue(shadowOf(page).getOnLongClickListener().onLongClick(page));

        WebViewClient client = shadowOf(page).getWebViewClient();
        // Returning true with an ACTION_VIEW intent started means links open outside the app, and
        // the WebView's last loaded URL stays on the policy page.
        assertTrue(client.shouldOverrideUrlLoading(page, "https://publisher.example/terms"));
        Intent link = shadowOf(privacy).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://publisher.example/terms", link.getDataString());
        assertEquals("https://policy-site.example/privacy-policy.html", shadowOf(page).getLastLoadedUrl());

        client.onPageStarted(page, "https://policy-site.example/privacy-policy.html", null);
        client.onReceivedError(page, null, NOT_FOUND);
        assertEquals("Failed to load URL: net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, privacy.progressBar.getVisibility());

        // Called with a null dialog and button 0, the listener still starts the application
        // settings screen.
        new OpenSettingsDialogListener(privacy).onClick(null, 0);
        assertEquals("android.settings.APPLICATION_SETTINGS", shadowOf(privacy).getNextStartedActivity().getAction());
    }
}
