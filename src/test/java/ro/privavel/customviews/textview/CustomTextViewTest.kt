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

    /** Saves the font level, and a CustomTextView of 14sp is made */
    private fun textAtLevel(nLevel: Int): CustomTextView {
        mStore.saveData(mContext, TextViewsDataStore.SP_FONT_LEVEL, nLevel)
        waitFor { TextViewsDataStore.mFontLevel == nLevel }
        val mAttrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "14sp").build()
        return CustomTextView(mContext, mAttrs)
    }

    private fun sp(nValue: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, nValue, mContext.resources.displayMetrics)

    @Test
    fun fontLevelAndSpacingFromTheStoreSizeTheText() {
        mStore.saveData(mContext, TextViewsDataStore.SP_LINE_SPACING_CONSTANT, 3f)
        mStore.saveData(mContext, TextViewsDataStore.SP_LINE_SPACING, 5f)
        waitFor { TextViewsDataStore.mLineSpacingConstant == 3f && TextViewsDataStore.mLineSpacing == 5f }

        // stored 4 is level 5: two steps up
        val mLarge = textAtLevel(4)
        assertEquals(sp(20f), mLarge.textSize, 0.01f)
        assertEquals(5f * mContext.resources.displayMetrics.density, mLarge.lineSpacingExtra, 0.01f)
        assertEquals(1.2f, mLarge.lineSpacingMultiplier, 0.001f)

        // stored 0 is level 1: two steps down
        assertEquals(sp(8f), textAtLevel(0).textSize, 0.01f)
    }
}
