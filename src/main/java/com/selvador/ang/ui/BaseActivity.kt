package com.selvador.ang.ui

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: the action bar's up arrow, which the screens turn on with
 * setDisplayHomeAsUpEnabled, goes back.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // This goes through onBackPressed, so a screen's own back handling also applies to the
            // up arrow.
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }
}
