/*
 * Sets up the home screen. It loads a banner ad, calls AdManager to show and preload ads, and
 * starts a request through the factory's shared client. On newer Android versions it asks for the
 * notification permission, then wires the drawer toggle and six menu cards. A ConnectivityReceiver
 * bound to this activity is registered in onResume and unregistered in onPause, back closes an
 * open drawer before leaving, and onActivityResult shows a toast when request code 100 returns
 * without RESULT_OK.
 */
package com.soltenia.nagalandlotterysambad;

import permission.PermissionChecker;
import permission.PermissionHost;

import network.ConnectivityReceiver;

import logging.ReviewLogger;

import review.ReviewManagerFactory;
import review.ReviewManager;
import review.ReviewClient;
import review.ReviewRequestRunnable;
import review.ReviewService;

import dispatch.ReviewExecutor;

import errors.ReviewException;

import graphics.ArrowDrawable;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;

import ui.DrawerToggleDelegate;

import java.util.Calendar;

import app.handlers.AdManager;
import app.handlers.PdfLinkClickListener;

public class MainActivity extends AppCompatActivity {
    public static final int ZERO_INDEX = 0;
   
public DrawerLayout drawerLayout;
    public NavigationView navigationView;
    
    public ReviewManager reviewManager;
  public ConnectivityReceiver connectivityReceiver;
    /**
     * Registered in onCreate because a result launcher has to be registered before the activity is
     * started; NotificationPermissionListener receives the grant result.
     */
    public ActivityResultLauncher permissionLauncher;
    public AlertDialog alertDialog;
    public AdManagerAdView adView;
    public CardView cardMenu1, cardMenu2, cardMenu3, cardMenu4, cardMenu5, cardMenu6;
  
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        
        adView = findViewById(R.id.adView);
        // Create an ad request.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
        
        AdManager.getInstance(this).showAd(this);
        Toolbar mainToolbar = findViewById(R.id.mainToolbar);
        
        setSupportActionBar(mainToolbar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Runs before the launcher is registered and the drawer is set up; its success callback is
        // also a NotificationPermissionListener, the same class that handles the permission
        // result.
        getLatestResult(this);
       AdManager adManager = AdManager.getInstance(this);
    	adManager.preloadAd(this);

        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new app.handlers.NotificationPermissionListener(this));
    
    // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older versions
    // skip the request; newer ones launch it only when PermissionChecker reports it missing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    	PermissionHost permissionHost = new PermissionHost(this);
        if (!PermissionChecker.hasPermission(permissionHost.context))
        {
        permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS);
       }
        }
        
       connectivityReceiver = new ConnectivityReceiver();
        // The receiver reaches this activity through its public field and gets broadcasts only
        // between onResume and onPause.
        connectivityReceiver.activity = this;
       
        drawerLayout = findViewById(R.id.drawer_layout);
        navigationView = findViewById(R.id.navigation_view);
        
        ui.DrawerToggle mDrawerToggle = new ui.DrawerToggle(this, drawerLayout, mainToolbar);
        drawerLayout.addDrawerListener(mDrawerToggle);
        // Sync the toggle indicator with the current drawer state.
        DrawerLayout toggleDrawer = mDrawerToggle.drawerLayout;
        // The toggle starts at position 1.0 when the start drawer is open, otherwise at 0.0. The
        // same test picks the close or open description below.
        if (toggleDrawer.isDrawerOpen(GravityCompat.START)) {
            mDrawerToggle.setPosition(1.0f);
        } else {
            mDrawerToggle.setPosition(0.0f);
        }
        ArrowDrawable arrowDrawable = mDrawerToggle.arrowDrawable;
        // The int chosen here goes with the arrow to setNavigationIcon as its description.
        int contentDescription = toggleDrawer.isDrawerOpen(GravityCompat.START)
                ? mDrawerToggle.closeDescription : mDrawerToggle.openDescription;
        DrawerToggleDelegate delegate = mDrawerToggle.delegate;
        // warnedNoIcon limits the warning to once per toggle, and it is logged only when the
        // delegate reports the navigation icon hidden.
        if (!mDrawerToggle.warnedNoIcon && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            mDrawerToggle.warnedNoIcon = true;
        }
        delegate.setNavigationIcon(arrowDrawable, contentDescription);
        // Tint the drawer arrow white.
        ArrowDrawable tintedArrow = mDrawerToggle.arrowDrawable;
        Paint arrowPaint = tintedArrow.paint;
        // Comparing first skips the invalidateSelf redraw when the paint is already white; when
        // the color does change, invalidating is what makes the new color appear.
        if (Color.WHITE != arrowPaint.getColor()) {
            arrowPaint.setColor(Color.WHITE);
            tintedArrow.invalidateSelf();
        }
        
        navigationView.setNavigationItemSelectedListener(
                new listeners.NavigationItemListener(this, 16)
        );
        
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // replace removes each "20" in the year string; for a year in the 2000s whose last two
        // digits are not themselves 20, this leaves those two digits.
        String yearPure = Integer.toString(year).replace("20", "");
        String todayDate;
        String todayMonth;
  
        int da = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, hence + 1; together with year and yearPure, these padded
        // strings go to each PdfLinkClickListener.
        todayDate = String.format("%02d", da);
        int mont = calendar.get(Calendar.MONTH) + 1;
        todayMonth = String.format("%02d", mont);
        
        cardMenu1 = findViewById(R.id.morning15);
        cardMenu2 = findViewById(R.id.evening15);
        cardMenu3 = findViewById(R.id.dear);
        cardMenu4 = findViewById(R.id.date_calendar);
        cardMenu6 = findViewById(R.id.holo);
        // cardMenu5 is the setting card and cardMenu6 the holo card, so the NavigateClickListener
        // indices below are 0 for date_calendar, 1 for setting and 2 for holo.
        cardMenu5 = findViewById(R.id.setting);
        
        cardMenu1.setOnClickListener(new PdfLinkClickListener(this,
                year, todayMonth, todayDate, yearPure , ZERO_INDEX));
        cardMenu2.setOnClickListener(new PdfLinkClickListener(this,
                year, todayMonth, todayDate, yearPure , ZERO_INDEX + 1));
        cardMenu3.setOnClickListener(new PdfLinkClickListener(this,
                year, todayMonth, todayDate, yearPure , ZERO_INDEX + 2));
        cardMenu4.setOnClickListener(new app.handlers.NavigateClickListener(this, 0));
        cardMenu5.setOnClickListener(new app.handlers.NavigateClickListener(this, 1));
        cardMenu6.setOnClickListener(new app.handlers.NavigateClickListener(this, 2));
      
    }

    @Override
    public void onPause() {
    super.onPause();
    // Paired with registration in onResume; unregistering a receiver that is not registered throws
    // IllegalArgumentException, and onResume always comes before onPause, so the calls stay
    // balanced.
    unregisterReceiver(connectivityReceiver);
}

    @Override
public void onResume() {
    super.onResume();
    IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    registerReceiver(connectivityReceiver, filter);
}
@Override
public void onBackPressed() {
        // When the start drawer is open, back closes it instead of leaving the screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
    super.onBackPressed();
  }   
}
    /**
     * Gets or creates the shared client, takes its manager and posts a request for this package
     * name to the service executor's handler, then attaches a success listener to the resulting
     * Task; the method returns before any outcome is known.
     */
    private void getLatestResult(Context context) {
        ReviewClient reviewClient;
        // Initialize the shared instance in a synchronized block.
        synchronized (ReviewManagerFactory.class) {
            // Check if a shared instance is already available.
            if (ReviewManagerFactory.sharedInstance == null) {
                // If not, create a new one bound to the application context.
                Context applicationContext = context.getApplicationContext();
                // Prefers the application context so that the shared instance, which outlives this
                // activity, does not keep the activity alive; it falls back to the given context
                // when getApplicationContext returns null.
                Context contextual = applicationContext != null ? applicationContext : context;
                ReviewManagerFactory.sharedInstance = new ReviewClient(new holder.ContextHolder(contextual));
            }
            // Get the shared instance.
            reviewClient = ReviewManagerFactory.sharedInstance;
        }
        // The provider's object is cast to ReviewManager; any other type here throws
        // ClassCastException.
        this.reviewManager = (ReviewManager) reviewClient.managerProvider.get();
        // Request update info for this package.
        ReviewManager reviewManager = this.reviewManager;
        ReviewService service = reviewManager.service;
        String packageName = reviewManager.context.getPackageName();
        ReviewLogger logger = ReviewService.logger;
        ReviewExecutor executor = service.executor;
        Task requestReviewFlow;
        // With no executor the request cannot be posted, so the Task fails at once with error code
        // -9; the error is logged only when the PlayCore tag is loggable at ERROR.
        if (executor == null) {
            Object[] args = {-9};
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", ReviewLogger.format(logger.tag, "onError(%d)", args));
            }
            requestReviewFlow = Tasks.forException(new ReviewException(-9));
        } else {
            logger.info("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource source = new TaskCompletionSource<>();
            ReviewRequestRunnable request = new ReviewRequestRunnable(service, source, packageName, source);
            // Both runnables share one TaskCompletionSource; only the outer one, which wraps the
            // inner, is posted, and the Task taken from source is what the success listener waits
            // on.
            ReviewRequestRunnable dispatchRequest = new ReviewRequestRunnable(executor, source, source, request);
            executor.getHandler().post(dispatchRequest);
            requestReviewFlow = source.getTask();
        }
        // Set up the listener for success of the request.
        requestReviewFlow.addOnSuccessListener(
                new app.handlers.NotificationPermissionListener(this)
        );
    }

   @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
// Only request code 100 is checked; any other code, or RESULT_OK for 100, shows nothing.
if (requestCode == 100) {
    if (resultCode != RESULT_OK) {
        Toast.makeText(this, "Update failed or was canceled. Please update the app to continue.", Toast.LENGTH_SHORT).show();
    }
}

    }
}
