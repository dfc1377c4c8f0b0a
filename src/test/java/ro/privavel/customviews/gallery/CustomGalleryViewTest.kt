/*
 * Tests CustomGalleryView under Robolectric in its two modes. setImageData shows one captioned
 * image, and a tap on it opens a CustomDialogImage zoom dialog. setGalleryData fills a pager, and
 * a tap on a page opens a CustomDialogGallery. Each test hosts a new view in a resumed activity.
 * Images come either from the backend that backend() starts or from PNG copies in the cache
 * directory. The test waits until coil3 has decoded a bitmap before tapping. Calls to
 * GalleryInterface are logged as strings in mHeard, so a test can check the last call or the whole
 * sequence. Touches are built as MotionEvents, and the main looper is advanced by hand so
 * animations can finish.
 */
package ro.privavel.customviews.gallery

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import coil3.transition.CrossfadeDrawable
import java.io.File
import java.time.Duration
import java.util.ArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ro.privavel.customviews.databinding.GalleryItemImageBinding
import ro.privavel.customviews.gallery.binding.setGalleryItem
import ro.privavel.customviews.gallery.custom.CustomDialogGallery
import ro.privavel.customviews.gallery.custom.CustomDialogImage
import ro.privavel.customviews.gallery.interfaces.GalleryInterface
import ro.privavel.customviews.gallery.models.GalleryItem
import ro.privavel.customviews.gallery.models.GalleryItemSati
import ro.privavel.customviews.gallery.models.ImageItem
import ro.privavel.customviews.gallery.zoomable.ZoomableImageView
import ro.privavel.mydigi.backend
import ro.privavel.mydigi.waitFor
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class CustomGalleryViewTest {

    private lateinit var mActivity: Activity
    private lateinit var mView: CustomGalleryView

    /** What the gallery's interface heard, in order */
    private val mHeard = mutableListOf<String>()
    /**
     * Logs each callback as "page|zoom position caption" or "close". The image URL and sati list
     * are dropped, so assertions compare only position and caption.
     */
    private val mListener = object : GalleryInterface {
        override fun onPageSelected(nPosition: Int, nSelectedImage: String, nSelectedCaption: String, nSelectedSati: ArrayList<GalleryItemSati>) {
            mHeard.add("page $nPosition $nSelectedCaption")
        }

        override fun onPageSelectedInZoom(nPosition: Int, nSelectedImage: String, nSelectedCaption: String, nSelectedSati: ArrayList<GalleryItemSati>) {
            mHeard.add("zoom $nPosition $nSelectedCaption")
        }

        override fun onGalleryClose() {
            mHeard.add("close")
        }
    }

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so the view is attached to
        // a window and gets measured and laid out.
        mActivity = Robolectric.buildActivity(Activity::class.java).setup().get()
        mView = CustomGalleryView(mActivity)
        mActivity.setContentView(mView)
    }

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    private fun image(nUrl: String, nCaption: String) = ImageItem().apply { imageUrl = nUrl; imageCaption = nCaption }

    /** A PNG file on the device */
    private fun localImage(nName: String): String {
        val mFile = File(mActivity.cacheDir, nName)
        // Copying with overwrite set lets several tests reuse the same file name. The source path
        // is relative to the test's working directory.
        File("stubs/backend/images/placeholder.png").copyTo(mFile, true)
        return Uri.fromFile(mFile).toString()
    }

    /** The bitmap that coil3 put in the view, null until it is loaded */
    private fun loaded(nView: ImageView): Bitmap? {
        // During a fade-in, coil3 can wrap the result in a CrossfadeDrawable, whose end drawable
        // is the loaded image.
        val mDrawable = nView.drawable.let { if (it is CrossfadeDrawable) it.end else it }
        // Anything that is not a BitmapDrawable, such as an empty or placeholder drawable, counts
        // as not loaded.
        return (mDrawable as? BitmapDrawable)?.bitmap
    }

    /**
     * Advances the paused main looper's clock by nMillis and runs every task due by then. With 0
     * it runs only the tasks already due.
     */
    private fun idle(nMillis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(nMillis))

    /**
     * Reads the horizontal scale factor from the 3x3 image matrix and treats it as the zoom level.
     */
    private fun scaleOf(nView: ImageView) = FloatArray(9).also { nView.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun swipe(nView: View, nFromX: Float, nToX: Float) {
        // The down and up events have no moves between them. For example, 300 to 100 is a 200 px
        // leftward fling, which the gallery dialog treats as "next".
        nView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, nFromX, 200f, 0))
        nView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, nToX, 200f, 0))
        idle()
    }

    /** A touch at nX, nTime ms after the gesture's start */
    private fun touch(nView: View, nAction: Int, nX: Float, nTime: Long) =
        nView.dispatchTouchEvent(MotionEvent.obtain(0, nTime, nAction, nX, 10f, 0))

    /** The bindings of the pager's pages, by position */
    private fun pages(nPager: ViewGroup) = (0 until nPager.childCount)
        .map { DataBindingUtil.getBinding<GalleryItemImageBinding>(nPager.getChildAt(it))!! }.sortedBy { it.photoPosition }

    @Test
    fun setImageDataShowsARemoteImageWhoseDialogResizesAndCloses() {
        // backend() returns the base URL, so the image is fetched over the network path rather
        // than from a file.
        val mItem = GalleryItem().apply { imageItems.add(image(backend() + "images/placeholder.png", "Harta")) }
        mView.setImageData(mItem)
        val mImage = mView.mBindingImage.sdvCaptionImage
        waitFor { loaded(mImage) != null }
        assertEquals("Harta", mView.mBindingImage.ctvCaptionText.text.toString())

        mImage.performClick()
        val mDialog = ShadowDialog.getLatestDialog() as CustomDialogImage
        val mZoom = mDialog.mBinding.zdvZoomableImage
        // The fit scale depends on the view's size, so the test waits for a nonzero width as well
        // as the bitmap.
        waitFor { loaded(mZoom) != null && mZoom.width > 0 }
        idle()
        assertEquals("Harta", mDialog.mBinding.ctvCaptionText.text.toString())

        // zoomed in, the resize button brings the image back to the size that fits
        val mFit = scaleOf(mZoom)
        // Zooms to three times the fit scale, pivoting at the top-left corner. The 500 ms idle
        // below lets that animation run to its end.
        mZoom.animateTo(mFit * 3, 0f, 0f)
        idle(500)
        assertEquals(mFit * 3, scaleOf(mZoom), 0.01f)
        mDialog.mBinding.ivResizeImage.performClick()
        idle(500)
        // After the resize button is pressed, the scale is back at the fit value, within 0.01.
        assertEquals(mFit, scaleOf(mZoom), 0.01f)

        mDialog.mBinding.ivCloseZoomableImage.performClick()
        assertFalse(mDialog.isShowing)
    }

    /** Local images go through coil3's default loader, whose decoder needs the native graphics */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun setImageDataShowsALocalImageThatOpensNothingWithoutOpenOnClick() {
        val mItem = GalleryItem().apply {
            // Local images must go through coil3's default loader. openOnClick false is what keeps
            // the tap below from opening a dialog.
            getImageFromLocal = true
            openOnClick = false
            imageItems.add(image(localImage("local.png"), ""))
        }
        mView.setImageData(mItem)
        val mImage = mView.mBindingImage.sdvCaptionImage
        waitFor { loaded(mImage) != null }
        assertEquals("", mView.mBindingImage.ctvCaptionText.text.toString())

        mImage.performClick()
        // No dialog has been shown in this test, so the latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun setGalleryDataPagesThroughImagesAndItsDialogReportsEachPageAndTheClose() {
        val mItem = GalleryItem().apply {
            getImageFromLocal = true
            imageItems.add(image(localImage("a.png"), "Prima"))
            imageItems.add(image(localImage("b.png"), ""))
            imageItems.add(image(localImage("c.png"), "Ultima"))
        }
        // The listener is set before the data so that the first page report reaches mHeard.
        mView.setGalleryInterface(mListener)
        mView.setGalleryData(mItem)
        val mPager = mView.mBindingGallery.cvpGalleryPager
        waitFor { mPager.childCount > 0 }
        // One indicator dot per image: three images give three tabs.
        assertEquals(3, mView.mBindingGallery.tlGalleryPoints.tabCount)
        // Binding the gallery reports page 0 on its own, without any scroll.
        assertEquals(listOf("page 0 Prima"), mHeard)

        // a tap on the first page opens the dialog there: no arrow back
        val mFirst = (0 until mPager.childCount).map { mPager.getChildAt(it) }
            .first { DataBindingUtil.getBinding<GalleryItemImageBinding>(it)?.photoPosition == 0 }
        // The tap goes to the child whose binding has photoPosition 0, because child index 0 need
        // not be page 0.
        DataBindingUtil.getBinding<GalleryItemImageBinding>(mFirst)!!.sdvGalleryImage.performClick()
        val mDialog = ShadowDialog.getLatestDialog() as CustomDialogGallery
        val mBinding = mDialog.mBinding
        idle()
        assertEquals("zoom 0 Prima", mHeard.last())
        // On the first image there is no previous one, so the back arrow is hidden.
        assertEquals(View.GONE, mBinding.ivPrevImg.visibility)
        // The counter shows position plus one over the image count, so 0 of 3 reads "1/3".
        assertEquals("1/3", mBinding.ivResize.text.toString())

        // the arrow and a swipe move on; an empty caption is heard as no_caption
        mBinding.ivNextImg.performClick()
        idle()
        // An empty caption reaches the listener as "no_caption", while the caption view stays
        // empty (checked below).
        assertEquals("zoom 1 no_caption", mHeard.last())
        assertEquals("", mBinding.ctvCaption.text.toString())
        swipe(mBinding.zdvZoomableImage, 300f, 100f)
        assertEquals("zoom 2 Ultima", mHeard.last())
        // On the last image the next arrow is hidden and the back arrow is visible.
        assertEquals(View.GONE, mBinding.ivNextImg.visibility)
        assertEquals(View.VISIBLE, mBinding.ivPrevImg.visibility)

        // past the last image a swipe goes nowhere; back with a swipe the other way and the arrow
        swipe(mBinding.zdvZoomableImage, 300f, 100f)
        // A forward swipe on the last image leaves the last logged event unchanged.
        assertEquals("zoom 2 Ultima", mHeard.last())
        // A rightward swipe, 100 to 300, goes back one image.
        swipe(mBinding.zdvZoomableImage, 100f, 300f)
        assertEquals("zoom 1 no_caption", mHeard.last())
        mBinding.ivPrevImg.performClick()
        idle()
        assertEquals("zoom 0 Prima", mHeard.last())

        mBinding.ivCloseZoomable.performClick()
        // Closing the dialog reports "close" to the listener and dismisses the dialog.
        assertEquals("close", mHeard.last())
        assertFalse(mDialog.isShowing)

        // the pager reports the page it moves to, and shows its caption
        mPager.currentItem = 2
        idle()
        // Setting currentItem directly still reports the page and updates the caption once the
        // looper runs.
        assertEquals("page 2 Ultima", mHeard.last())
        assertEquals("Ultima", mView.mBindingGallery.ctvCaptionText.text.toString())
    }

    @Test
    fun aGalleryWithoutInterfaceFollowsTheFingerAndOpensItsDialogAtTheTappedPage() {
        val mItem = GalleryItem().apply {
            getImageFromLocal = true
            imageItems.add(image(localImage("a.png"), "Prima"))
            imageItems.add(image(localImage("b.png"), "A doua"))
            imageItems.add(image(localImage("c.png"), "Ultima"))
        }
        // No GalleryInterface is set here, so page changes and taps must work without a listener.
        mView.setGalleryData(mItem)
        val mPager = mView.mBindingGallery.cvpGalleryPager
        waitFor { mPager.childCount > 0 }

        // the page follows a drag and settles on the next one
        touch(mPager, MotionEvent.ACTION_DOWN, 300f, 0)
        // The first short move is 20 px. The later move brings the total drag to 200 px, and the
        // page follows it by more than 150 px.
        touch(mPager, MotionEvent.ACTION_MOVE, 280f, 10)
        touch(mPager, MotionEvent.ACTION_MOVE, 100f, 20)
        assertTrue(mPager.scrollX > 150)
        touch(mPager, MotionEvent.ACTION_UP, 100f, 30)
        // A full second of looper time lets the settle animation reach page 1.
        idle(1000)
        assertEquals(1, mPager.currentItem)

        // a tap there opens the dialog on that image, and a swipe back shows the first
        pages(mPager).first { it.photoPosition == 1 }.sdvGalleryImage.performClick()
        val mBinding = (ShadowDialog.getLatestDialog() as CustomDialogGallery).mBinding
        idle()
        assertEquals("A doua", mBinding.ctvCaption.text.toString())
        // The dialog opens at the tapped page, position 1, so the counter reads "2/3".
        assertEquals("2/3", mBinding.ivResize.text.toString())
        swipe(mBinding.zdvZoomableImage, 100f, 300f)
        assertEquals("Prima", mBinding.ctvCaption.text.toString())
    }

    @Test
    fun aGalleryBoundAgainRebuildsItsPagesAndAnEmptyOneShowsNone() {
        // The listener is set only once, so mHeard collects every report made during this test.
        mView.setGalleryInterface(mListener)
        mView.setGalleryData(GalleryItem().apply {
            getImageFromLocal = true
            imageItems.add(image(localImage("a.png"), "Prima"))
            imageItems.add(image(localImage("b.png"), "A doua"))
        })
        val mPager = mView.mBindingGallery.cvpGalleryPager
        // The test waits for exactly two pages, so the first gallery is fully shown before it is
        // replaced.
        waitFor { mPager.childCount == 2 }

        // the same pager bound to another gallery shows that gallery's images
        mView.mBindingGallery.galleryItem = GalleryItem().apply {
            getImageFromLocal = true
            imageItems.add(image(localImage("c.png"), "Alta"))
            imageItems.add(image(localImage("d.png"), "Ultima"))
        }
        // Pushes the new galleryItem into the pager's binding at once, instead of waiting for the
        // next frame.
        mView.mBindingGallery.executePendingBindings()
        idle()
        // The pages are rebuilt from the second gallery, and none of the first gallery's captions
        // remain.
        assertEquals(listOf("Alta", "Ultima"), pages(mPager).map { it.caption })

        // an empty gallery, bound or set, shows no page and reports none
        setGalleryItem(mView, GalleryItem(), mListener)
        // An empty gallery is tried through both setGalleryItem and setGalleryData; either way, no
        // page is left in the pager.
        mView.setGalleryData(GalleryItem())
        idle()
        assertEquals(0, mView.mBindingGallery.cvpGalleryPager.childCount)
        // Only the first report is in the log. Neither the rebinding nor the empty galleries
        // reported a page.
        assertEquals(listOf("page 0 Prima"), mHeard)
    }

    @Test
    fun aZoomableImageTakesItsLayoutsSourceAndADoubleTapZoomsToThreeTimesItsFit() {
        // The image comes only from the android:src attribute in the attribute set, as it would
        // from a layout.
        val mZoom = ZoomableImageView(mActivity, Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.src, "@drawable/ic_gallery_icon").build())
        mActivity.setContentView(mZoom)
        idle()
        val mFit = scaleOf(mZoom)
        // The small icon is scaled up more than three times to fit the activity's window.
        assertTrue(mFit > 3f)

        // Two taps 150 ms apart, with the second down 100 ms after the first up, fall within the
        // platform's double-tap timeout.
        touch(mZoom, MotionEvent.ACTION_DOWN, 100f, 0)
        touch(mZoom, MotionEvent.ACTION_UP, 100f, 50)
        touch(mZoom, MotionEvent.ACTION_DOWN, 100f, 150)
        touch(mZoom, MotionEvent.ACTION_UP, 100f, 200)
        idle(500)
        assertEquals(mFit * 3, scaleOf(mZoom), 0.01f)
    }
}
