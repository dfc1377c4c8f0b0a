/*
 * Data-binding adapter that builds a TabLayout's tabs from a ViewPager, only once both views are
 * bound.
 */
package ro.privavel.customviews.gallery.binding

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout

@BindingAdapter("setupWithViewPager")
fun setWithViewPager(tablayout: TabLayout?, viewPager: ViewPager?) {

    if (tablayout != null && viewPager != null)
        tablayout.setupWithViewPager(viewPager, true)
}
