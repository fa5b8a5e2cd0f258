/*
 * Opens a web address in a Chrome Custom Tab with a hiding address bar and tinted toolbar, then
 * closes itself. onCreate takes the address from the "url" extra, or keeps the default if that
 * extra is missing or empty. It builds the tab intent and passes both to openCustomTab, which
 * tries Chrome first and falls back to a plain view intent if launching throws.
 */
package com.app.fastsites

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

class CustomChromeActivity : AppCompatActivity() {
    var url = "https://portal.example/f.html"
    override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_custom_chrome)
        val builder = CustomTabsIntent.Builder()
        builder.enableUrlBarHiding()
        builder.setToolbarColor(
            ContextCompat.getColor(
                this,
                R.color.purple_200
            )
        )
        val urlData = intent.getStringExtra("url")
        if (!urlData.isNullOrEmpty()){
            url = urlData
        }
        val customTabsIntent = builder.build()
        openCustomTab(customTabsIntent, Uri.parse(url))
    }

    fun openCustomTab(customTabsIntent: CustomTabsIntent, uri: Uri?) {
        try {
            // Pinning the package means a device without Chrome makes launchUrl throw, which sends
            // control to the generic ACTION_VIEW fallback below.
            customTabsIntent.intent.setPackage("com.android.chrome")
            customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            customTabsIntent.launchUrl(this, uri!!)
        } catch (e: Exception) {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // Runs on both paths, so this activity never stays behind the browser.
        finish()
    }
}
