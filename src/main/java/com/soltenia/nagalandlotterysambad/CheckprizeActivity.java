/*
 * Runs the prize check screen. It asks the module install client to install the API of one
 * TicketMatcher and reports the outcome through a ScanResultListener, then keeps a second
 * TicketMatcher with other options in matcher. The date button starts with today's date. The date
 * button, check button and submit73 view each get a CheckprizeClickListener with indices 0, 1 and
 * 2, and prizeButton gets an ActionClickListener with index 4. A progress dialog that cannot be
 * cancelled is built here but not shown.
 */
package com.soltenia.nagalandlotterysambad;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.moduleinstall.ModuleInstall;
import com.google.android.gms.common.moduleinstall.ModuleInstallClient;
import com.google.android.gms.common.moduleinstall.ModuleInstallRequest;

import insets.LayoutHelper;

import scanning.TicketMatcher;

import scanoptions.MatchOptions;

import java.util.Calendar;

import app.handlers.AdManager;
import app.handlers.PdfLoadTask;

public class CheckprizeActivity extends AppCompatActivity {
    public EditText numberInput;
    public Spinner lotterySpinner;
    public Button dateButton;
   public static final int ZERO_INDEX = 0;
    public PdfLoadTask resultHolder;
    public String pdfUrl, resultText;
    public LinearLayout resultContainer;
    public RelativeLayout containerLayout;
    public boolean isLoading = false;

    public ProgressDialog progressDialog;

  public Button prizeButton;
    public TicketMatcher matcher;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkprize);
       AdManager.getInstance(this).showAd(this);
        LayoutHelper.applyInsets(this);
        ModuleInstallClient moduleInstallClient = ModuleInstall.getClient(this);
        // This matcher, built with options 0 and false, is used only to name the API in the
        // install request; the one kept in matcher is created below with 256 and true.
        TicketMatcher ticketMatcher = new TicketMatcher(this,new MatchOptions(0,false));
        ModuleInstallRequest moduleInstallRequest =
                ModuleInstallRequest.newBuilder()
                        .addApi(ticketMatcher)
                        .build();
        // Installation runs asynchronously: one ScanResultListener class handles both outcomes,
        // told apart by index 0 for success and 1 for failure, and either may fire after onCreate
        // has returned.
        moduleInstallClient
                .installModules(moduleInstallRequest)
                .addOnSuccessListener(new app.handlers.ScanResultListener(this, ZERO_INDEX))
                .addOnFailureListener(
                        new app.handlers.ScanResultListener(this, ZERO_INDEX + 1));
        prizeButton = findViewById(R.id.prize_button);
        lotterySpinner = findViewById(R.id.timeSpinner);
        numberInput = findViewById(R.id.textInputEditText);
        containerLayout = findViewById(R.id.container);
        resultContainer = findViewById(R.id.result_area);
        MatchOptions matchOptions = new MatchOptions(256,true);
        matcher = new TicketMatcher(this,matchOptions);
      prizeButton.setOnClickListener(new actions.ActionClickListener(this,ZERO_INDEX+4));

        Toolbar toolbar = findViewById(R.id.mainToolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Check Prize of Ticket");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dateButton = findViewById(R.id.selectedTimeText);
        // Show current date by default
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        // Calendar.MONTH counts from 0, hence month + 1; %02d pads day and month to two digits, so
        // day 5 shows as 05 in the day/month/year text.
        dateButton.setText(String.format("%02d/%02d/%d", day, month + 1, year));
        dateButton.setOnClickListener(new app.handlers.CheckprizeClickListener(this,ZERO_INDEX));
 findViewById(R.id.check_button).setOnClickListener(new app.handlers.CheckprizeClickListener(this,ZERO_INDEX + 1));
  // Because setCancelable is false, the dialog cannot be dismissed by back or by an outside touch
  // once shown; only a dismiss call from code closes it.
  progressDialog =  new ProgressDialog(this);
        progressDialog.setTitle("Conecting Server  Data...");
        progressDialog.setMessage("Please wait while we match your lottery number.");
        progressDialog.setCancelable(false);
 findViewById(R.id.submit73).setOnClickListener(new app.handlers.CheckprizeClickListener(this,ZERO_INDEX + 2));
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // onBackPressed below also calls showAd, so going up triggers showAd twice.
        finish(); // Close the current activity
      AdManager.getInstance(this).showAd(this);
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
       AdManager.getInstance(this).showAd(this);
    }
  
}
