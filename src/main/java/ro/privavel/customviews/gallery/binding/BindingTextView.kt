/*
 * Keeps a TextView showing the caption of the ViewPager's selected page: each bind registers a
 * page listener that writes the matching ImageItem caption, and the view's tag stores that
 * listener so the next bind can remove it first.
 */
package ro.privavel.customviews.gallery.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import ro.privavel.customviews.gallery.models.ImageItem

@BindingAdapter("setupWithViewPager", "setGalleryItemsForCaptions")
fun setGalleryCaption(mTextView: TextView, nViewPager: ViewPager?, nImageItems: java.util.ArrayList<ImageItem>?) {

    if (nViewPager != null && nImageItems != null) {

        // The listener of an earlier bind, kept in the view's tag, is removed, so one listener
        // updates this view.
        (mTextView.tag as? ViewPager.OnPageChangeListener)?.let { nViewPager.removeOnPageChangeListener(it) }
        nViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(posi: Int, posOff: Float, posOffPix: Int) {

            }

            override fun onPageSelected(posi: Int) {

                // posi indexes nImageItems directly, so the list needs an entry for every page.
                mTextView.text = nImageItems[posi].imageCaption
            }
        }.also { mTextView.tag = it })
    }
}
