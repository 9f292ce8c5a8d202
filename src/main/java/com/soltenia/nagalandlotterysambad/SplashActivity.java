/*
 * Shows the splash layout and starts a new background thread running SplashLoader with selector
 * 14. After 3000 ms it runs SplashNavigator with selector 12 on the main thread.
 */
package com.soltenia.nagalandlotterysambad;

import startup.SplashLoader;

import listeners.SplashNavigator;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        Thread backgroundThread;

        backgroundThread = new Thread(new SplashLoader(this, 14));
        backgroundThread.start();

        // The 3000 ms delay runs independently of the loader thread and does not wait for it to
        // finish.
        new Handler().postDelayed(new SplashNavigator(this, 12), 3000);

    }
}
