package ro.privavel.customviews.gallery.binding

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager
import ro.privavel.customviews.gallery.models.ImageItem

@BindingAdapter("setupWithViewPager", "setGalleryItemsForCaptions")
fun setGalleryCaption(mTextView: TextView, nViewPager: ViewPager?, nImageItems: java.util.ArrayList<ImageItem>?) {

    if (nViewPager != null && nImageItems != null) {

        // A new listener is added on every bind, so repeated binds leave several listeners
        // updating this view.
        nViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(posi: Int, posOff: Float, posOffPix: Int) {

            }

            override fun onPageSelected(posi: Int) {

                // Caption text is only set on page changes, not for the page shown at bind time.
                mTextView.text = nImageItems[posi].imageCaption
            }
        })
    }
}
