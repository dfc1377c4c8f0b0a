/*
 * Binding adapter that makes the bound toolbar the activity's action bar. It swaps the toolbar's
 * navigation icon between a menu and a close drawable as the drawer opens and closes. It acts only
 * when both the activity and the toolbar are bound.
 */
package ro.privavel.mydigi.tools.bindings

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.drawerlayout.widget.DrawerLayout
import ro.privavel.mydigi.R
import ro.privavel.mydigi.tools.extensions.bubbleNavigationIcon

@BindingAdapter("setActivity", "setToolbar")
fun DrawerLayout.setMainDrawerLayout(nActivity: AppCompatActivity?, nToolbar: Toolbar?){

    if (nActivity != null && nToolbar != null){

        nActivity.setSupportActionBar(nToolbar)
        nActivity.supportActionBar?.also {
            it.setDisplayHomeAsUpEnabled(true)
            it.setHomeButtonEnabled(true)
            // An empty title leaves no text beside the navigation icon.
            it.title = ""
        }

        // The toolbar starts with the menu icon, and the toggle below replaces it only on open and
        // close events.
        nToolbar.navigationIcon = ContextCompat.getDrawable(nActivity, R.drawable.menu)

        // app_name is passed as both the open and the close accessibility description.
        val mDrawerToggle: ActionBarDrawerToggle = object: ActionBarDrawerToggle(
            nActivity,
            this,
            R.string.app_name,
            R.string.app_name){

            override fun onDrawerOpened(drawerView: View) {
                nToolbar.bubbleNavigationIcon(ContextCompat.getDrawable(nActivity, R.drawable.close))
            }

            override fun onDrawerClosed(drawerView: View) {
                nToolbar.bubbleNavigationIcon(ContextCompat.getDrawable(nActivity, R.drawable.menu))
            }
        }
        // Without this registration the icon-swapping callbacks never run.
        this.addDrawerListener(mDrawerToggle)
    }
}
