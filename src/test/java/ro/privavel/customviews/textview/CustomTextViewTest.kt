package ro.privavel.customviews.textview

import android.util.TypedValue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ro.privavel.mydigi.waitFor

@RunWith(RobolectricTestRunner::class)
class CustomTextViewTest {

    private val mContext = RuntimeEnvironment.getApplication()
    private val mStore = TextViewsDataStore.getInstance()

    /** A CustomTextView that its layout gives 14sp */
    private fun textView() =
        CustomTextView(mContext, Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "14sp").build())

    private fun sp(nValue: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, nValue, mContext.resources.displayMetrics)

    @Test
    fun fontLevelAndSpacingFromTheStoreSizeTheText() {
        mStore.saveData(mContext, TextViewsDataStore.SP_FONT_LEVEL, 4)
        mStore.saveData(mContext, TextViewsDataStore.SP_LINE_SPACING_CONSTANT, 3f)
        mStore.saveData(mContext, TextViewsDataStore.SP_LINE_SPACING, 5f)
        // a store read that overlaps the writes may miss them; each new text view reads the store again
        waitFor {
            textView()
            TextViewsDataStore.mFontLevel == 4 && TextViewsDataStore.mLineSpacingConstant == 3f && TextViewsDataStore.mLineSpacing == 5f
        }

        // stored 4 is level 5: two steps of 3sp up
        val mLarge = textView()
        assertEquals(sp(20f), mLarge.textSize, 0.01f)
        assertEquals(5f * mContext.resources.displayMetrics.density, mLarge.lineSpacingExtra, 0.01f)
        assertEquals(1.2f, mLarge.lineSpacingMultiplier, 0.001f)

        // stored 0 is level 1: two steps down
        mStore.saveData(mContext, TextViewsDataStore.SP_FONT_LEVEL, 0)
        waitFor { textView(); TextViewsDataStore.mFontLevel == 0 }
        assertEquals(sp(8f), textView().textSize, 0.01f)
    }
}
