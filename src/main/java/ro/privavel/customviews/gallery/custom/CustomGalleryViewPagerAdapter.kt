/*
 * Feeds a CustomViewPager one page per image of a GalleryItem. Each page is a ConstraintLayout
 * inflated from GalleryItemImageBinding and bound to the image's URL, caption and position, the
 * whole gallery, its local-image flag and the shared interface. setItems swaps the gallery, and
 * together with getItemPosition it causes every page to be rebuilt.
 */
package ro.privavel.customviews.gallery.custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter

import ro.privavel.customviews.databinding.GalleryItemImageBinding
import ro.privavel.customviews.gallery.interfaces.GalleryAdapterInterface
import ro.privavel.customviews.gallery.models.GalleryItem

class CustomGalleryViewPagerAdapter(
    mViewPager: CustomViewPager,
    private var mGalleryResources: GalleryItem,
    var mInterface: GalleryAdapterInterface
) :
    PagerAdapter() {

    /**
     * Taken from the pager's context; the pager itself is not kept.
     */
    private val mLayoutInflater: LayoutInflater =
        mViewPager.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    /**
     * Holds only the binding inflated last, because each new page replaces it, including
     * neighbouring pages built ahead of time.
     */
    var mBinding: GalleryItemImageBinding? = null

    fun setItems(nGalleryItem: GalleryItem) {
        this.mGalleryResources = nGalleryItem
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return mGalleryResources.imageItems.size
    }

    // Pages already shown are rebuilt after setItems, so none keeps the old gallery.
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Page roots must be ConstraintLayouts, or this cast and the one in destroyItem throw.
        return view == `object` as ConstraintLayout
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        mBinding = GalleryItemImageBinding.inflate(mLayoutInflater, container, false)
        mBinding?.imageUrl = mGalleryResources.imageItems[position].imageUrl
        mBinding?.caption = mGalleryResources.imageItems[position].imageCaption
        mBinding?.galleryAdapterInterface = mInterface
        mBinding?.photoPosition = position
        mBinding?.galleryItem = mGalleryResources
        mBinding?.fromLocal = mGalleryResources.getImageFromLocal
        // The page is added to the container here, as PagerAdapter expects, and removed again in
        // destroyItem.
        container.addView(mBinding?.root)
        return mBinding!!.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as ConstraintLayout)
    }
}
