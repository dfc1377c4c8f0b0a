/*
 * A ViewPager that can switch paging off, drops swipes shorter than a minimum distance, and sizes
 * its own height to the page on screen. While pagingEnabled is false, both touch handling and
 * interception return false, so the pager neither moves nor takes events. Each page change
 * requests a layout. onMeasure then measures the current page with an unbounded height and fixes
 * the pager to that height.
 */
package ro.privavel.customviews.gallery.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    var pagingEnabled = true
    /**
     * Measured in pixels, as MotionEvent x values are.
     */
    private var mMinimumSwipeDistance = 5
    private var mDownX = 0f

    init {
        initPageChangeListener()
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    mDownX = ev.x
                    // Only records where the finger went down and claims the gesture.
                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Positive when the finger moved left. Down at 100 and up at 97 gives 3, which
                    // is inside the 5 pixel margin, so the pager never sees this lift.
                    val deltaX = mDownX - ev.x
                    // Only hand the event to the pager once the horizontal move exceeds the minimum distance
                    when {
                        deltaX > mMinimumSwipeDistance -> {
                            super.onTouchEvent(ev)
                        }
                        deltaX < -mMinimumSwipeDistance -> {
                            super.onTouchEvent(ev)
                        }
                    }
                    // The event is consumed whether or not the pager saw it.
                    true
                }
                // Moves and other events go to the pager, so the page follows the finger.
                else -> super.onTouchEvent(ev)
            }
        } else {
            false
        }
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return if (pagingEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }


    private fun initPageChangeListener() {
        addOnPageChangeListener(object : SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Makes onMeasure run again for the newly selected page.
                requestLayout()
            }
        })
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        var height = 0
        val child: View? = getCurrentView(this)
        if (child != null) {
            // An UNSPECIFIED height lets the page report its natural height, for example 320,
            // which then becomes an EXACTLY spec of 320.
            child.measure(
                widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                    0, MeasureSpec.UNSPECIFIED
                )
            )
            var h = child.measuredHeight
            // A measured height of 1 falls back to a fixed height of 500
            if (h == 1) {
                height = 500
            }
            if (height != 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            } else {
                h = child.measuredHeight
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
            }
        }
        // When no current page is found, the incoming height spec passes on unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * @return the <bold>currently visible</bold> view
     */
    private fun getCurrentView(viewPager: ViewPager): View? {
        try {
            val currentItem = viewPager.currentItem
            for (i in 0 until viewPager.childCount) {
                val child = viewPager.getChildAt(i)
                val layoutParams = child.layoutParams as LayoutParams
                // The position field of the layout params is read by reflection, and decor
                // children are skipped because they are not pages.
                val f = layoutParams.javaClass.getDeclaredField("position")
                f.isAccessible = true
                val position = f[layoutParams] as Int
                if (!layoutParams.isDecor && currentItem == position) {
                    return child
                }
            }
        } catch (e: NoSuchFieldException) {
            e.fillInStackTrace()
        } catch (e: IllegalArgumentException) {
            e.fillInStackTrace()
        } catch (e: IllegalAccessException) {
            e.fillInStackTrace()
        }
        // Also reached when reflection fails, which leaves onMeasure with the incoming spec.
        return null
    }
}
