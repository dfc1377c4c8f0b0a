/*
 * Base activity that sets the support action bar's title and back arrow and treats the home button
 * as a back press. Before dispatching back, it calls getPickAddressScreenDataInWifiActivity, so
 * that extension runs first; other menu items go to the superclass.
 */
package ro.privavel.mydigi.ui

import android.view.MenuItem
import androidx.core.content.ContextCompat
import ro.privavel.mydigi.R
import ro.privavel.mydigi.tools.extensions.getPickAddressScreenDataInWifiActivity

open class ActivityToolbar: ActivityWebUtils() {

    // Safe for getting ActionBar
    fun setupToolbar(nTitle: String){
        val nActionBar = supportActionBar

        // supportActionBar is null when the theme provides no action bar, and then the setup is
        // skipped.
        if (nActionBar != null) {
            nActionBar.title = nTitle
            nActionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.arrow_back))
            nActionBar.setHomeButtonEnabled(true)
            nActionBar.setDisplayHomeAsUpEnabled(true)
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> {
                getPickAddressScreenDataInWifiActivity()
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
