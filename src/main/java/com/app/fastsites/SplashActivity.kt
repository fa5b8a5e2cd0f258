/*
 * Shows the splash layout in forced light mode for 1500 ms, then starts CustomChromeActivity
 * without a "url" extra, so it opens its default address. It then finishes so that back does not
 * return here.
 */
package com.app.fastsites

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_splash)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // From API 23 the status bar can draw dark icons over a light background; older versions
        // get a fixed status bar colour instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            window.statusBarColor = Color.parseColor("#e16831")
        }

        Handler(Looper.getMainLooper()).postDelayed({
            // Skips the launch if the splash was destroyed during the delay, for example because
            // the user backed out.
            if (isDestroyed) return@postDelayed
            val mainIntent = Intent(this, CustomChromeActivity::class.java)
            startActivity(mainIntent)
            finish()
        }, 1500) // Delay duration in milliseconds
    }
}
