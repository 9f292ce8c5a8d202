/*
 * Tests the home screen under Robolectric: its result cards and navigation targets, the drawer and
 * toolbar, the notification permission request, the in-app update check, the offline dialog and
 * the ads. start builds and sets up the activity and drains the main looper. Store version codes
 * for the update check come from a system property, named after the package, that each test sets
 * before start.
 */
package com.soltenia.nagalandlotterysambad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.handlers.AdManager;
import errors.ReviewException;
import graphics.ArrowDrawable;
import review.ReviewManager;
import review.ReviewManagerFactory;
import review.ReviewRequestRunnable;
import updates.UpdateInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private MainActivity start() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return home;
    }

    private static String opened(Activity from) {
        // Reads the class of the next activity the given screen started; it throws if none was
        // started.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    /** Runs the update request on its thread, then delivers the result on the main thread. */
    private static void finishUpdateCheck(MainActivity home) {
        shadowOf(home.reviewManager.service.executor.getHandler().getLooper()).idle();
        TestSupport.idle();
    }

    /** The drawer slides as it is drawn; Robolectric draws nothing, so the slide is finished here. */
    private static void settle(MainActivity home) {
        // A second of virtual time lets the drawer's animation run, computeScroll applies its
        // final position, and the last idle delivers the open or close callbacks.
        TestSupport.idleFor(1000);
        home.drawerLayout.computeScroll();
        TestSupport.idle();
    }

    @Test
    public void cardsOpenTodaysResultsAndTheOtherScreens() {
        MainActivity home = start();
        Calendar c = Calendar.getInstance();
        // Builds the file name the cards expect: day and month as two digits each, then the year
        // with every "20" removed, then .pdf.
        String day = String.format("%02d%02d", c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1)
                + Integer.toString(c.get(Calendar.YEAR)).replace("20", "") + ".pdf";
        // The folder holds today's year and two-digit month.
        String folder = "https://draw-results.example/wp-content/uploads/" + c.get(Calendar.YEAR)
                + String.format("/%02d/", c.get(Calendar.MONTH) + 1);
        // The first three cards differ only in this prefix; the remaining three open other screens
        // instead of the viewer.
        String[] prefixes = {"MD", "DD", "ED"};
        View[] resultCards = {home.cardMenu1, home.cardMenu2, home.cardMenu3};
        for (int i = 0; i < 3; i++) {
            resultCards[i].performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(ResultActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(folder + prefixes[i] + day, intent.getStringExtra("PDF_URL"));
        }
        home.cardMenu4.performClick();
        assertEquals(ScantargetnymberActivity.class.getName(), opened(home));
        home.cardMenu5.performClick();
        assertEquals(OldresultActivity.class.getName(), opened(home));
        home.cardMenu6.performClick();
        assertEquals(AnalysisActivity.class.getName(), opened(home));
    }

    @Test
    public void drawerOpensFromToolbarPicksItemsAndClosesOnBack() {
        MainActivity home = start();
        Toolbar toolbar = home.findViewById(R.id.mainToolbar);
        // The toggle puts an ArrowDrawable in place of the toolbar's navigation icon.
        assertTrue(toolbar.getNavigationIcon() instanceof ArrowDrawable);
        assertEquals(Color.WHITE, ((ArrowDrawable) toolbar.getNavigationIcon()).paint.getColor());
        // The white icon and title need a dark toolbar to show.
        assertTrue(Color.luminance(((ColorDrawable) toolbar.getBackground()).getColor()) < 0.2f);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof TextView) {
                assertEquals(Color.WHITE, ((TextView) toolbar.getChildAt(i)).getCurrentTextColor());
            }
        }
        // The toolbar's navigation button is an ImageButton child, so clicking each ImageButton
        // found there taps it without needing its id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(home);
        assertTrue(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Picking a menu item both starts its screen and starts closing the drawer, which is
        // checked after the next settle.
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_privacy, 0);
        assertEquals(PrivacyActivity.class.getName(), opened(home));
        home.navigationView.getMenu().performIdentifierAction(R.id.nav_about, 0);
        assertEquals(AboutActivity.class.getName(), opened(home));
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));

        // The drawer is opened without animation so the first back press finds it open at once.
        home.drawerLayout.openDrawer(GravityCompat.START, false);
        // With the drawer open, back closes it and keeps the activity; only the second press, with
        // the drawer closed, finishes the activity.
        home.onBackPressed();
        settle(home);
        assertFalse(home.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void deniedNotificationPermissionToasts() {
        MainActivity home = start();
        // The screen asks for the notification permission during start, since the test itself
        // makes no request.
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Notification permission is required for fast lottery result updates.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedNotificationPermissionIsNotAskedAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting the permission before start must keep the screen from asking at all.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity home = start();
        assertNull(shadowOf(home).getLastRequestedPermission());
    }

    @Test
    public void newerStoreVersionStartsTheUpdateFlowOnce() {
        // A store code of 2 is treated as newer than the installed build, which starts the update
        // flow.
        System.setProperty("store.versionCode.com.soltenia.nagalandlotterysambad", "2");
        MainActivity home = start();
        finishUpdateCheck(home);
        ShadowActivity.IntentSenderRequest flow = shadowOf(home).getLastIntentSenderRequest();
        assertNotNull(flow);
        // 100 is the request code the flow is started with, and the same code is fed back to
        // onActivityResult below.
        assertEquals(100, flow.requestCode);

        // A cancelled result for that request code must toast that the update is required.
        home.onActivityResult(100, Activity.RESULT_CANCELED, null);
        assertEquals("Update failed or was canceled. Please update the app to continue.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sameStoreVersionStartsNothing() throws Exception {
        System.setProperty("store.versionCode.com.soltenia.nagalandlotterysambad", "1");
        MainActivity home = start();
        finishUpdateCheck(home);
        assertNull(shadowOf(home).getLastIntentSenderRequest());
        // The service is also queried directly to see the raw result: status 1 and no intent, so
        // no flow can start.
        UpdateInfo info = home.reviewManager.service.requestUpdateInfo(home.getPackageName());
        assertEquals(1, info.status);
        assertNull(info.intent);
    }

    @Test
    public void failedUpdateRequestFailsTheTask() {
        MainActivity home = start();
        ReviewManager manager = (ReviewManager) ReviewManagerFactory.sharedInstance.managerProvider.get();
        TaskCompletionSource source = new TaskCompletionSource<>();
        // An uninstalled package name fails the task with error code -10.
        new ReviewRequestRunnable(manager.service, source, "not.installed.pkg", source).run();
        assertEquals(-10, ((ReviewException) source.getTask().getException()).errorCode);

        System.setProperty("store.versionCode.com.soltenia.nagalandlotterysambad", "unreadable");
        TaskCompletionSource source2 = new TaskCompletionSource<>();
        ReviewRequestRunnable request = new ReviewRequestRunnable(manager.service, source2, home.getPackageName(), source2);
        // The inner request is wrapped in a second runnable built with the service executor and
        // run; with an unreadable store code the task fails with -100.
        new ReviewRequestRunnable(manager.service.executor, source2, source2, request).run();
        assertEquals(-100, ((ReviewException) source2.getTask().getException()).errorCode);
    }

    @Test
    public void connectivityChangesShowAndDismissTheNoInternetDialog() {
        MainActivity home = start();
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService("connectivity");
        // The current network is kept so it can be restored to bring the connection back.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        // Removing the active network and broadcasting the connectivity change is what makes the
        // screen show its no-internet dialog.
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        assertTrue(home.alertDialog.isShowing());

        shadowOf(cm).setActiveNetworkInfo(online);
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idle();
        assertFalse(home.alertDialog.isShowing());
    }

    @Test
    public void bannerLoadsAndAnInterstitialIsPreloaded() {
        MainActivity home = start();
        // The banner view must hold one ad child after start, and an interstitial must already sit
        // in AdManager.
        assertEquals(1, home.adView.getChildCount());
        assertNotNull(AdManager.instance.ad);
    }
}
