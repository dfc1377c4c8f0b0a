package ro.privavel.customviews.textview

import android.content.Context
import android.util.TypedValue
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ro.privavel.mydigi.waitForIdle

@RunWith(RobolectricTestRunner::class)
class CustomTextViewTest {

    private val mContext = RuntimeEnvironment.getApplication()
    /**
     * The store and the levels it loads are shared by every text view in the process.
     */
    private val mStore = TextViewsDataStore.getInstance()

    /** The app's background work that a test started ends with it */
    @After
    fun tearDown() = waitForIdle()

    /** A CustomTextView that its layout gives 14sp */
    private fun textView() =
        CustomTextView(mContext, Robolectric.buildAttributeSet().addAttribute(android.R.attr.textSize, "14sp").build())

    private fun sp(nValue: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, nValue, mContext.resources.displayMetrics)

    /** The store's own DataStore, kept private by the library */
    @Suppress("UNCHECKED_CAST")
    private fun dataStore() = TextViewsDataStore.Companion.javaClass.getDeclaredMethod("getMyDataStore", Context::class.java)
        .apply { isAccessible = true }.invoke(TextViewsDataStore.Companion, mContext) as DataStore<Preferences>

    @Test
    fun fontLevelAndSpacingFromTheStoreSizeTheText() {
        mStore.saveData(mContext, TextViewsDataStore.SP_FONT_LEVEL, 4)
        mStore.saveData(mContext, TextViewsDataStore.SP_LINE_SPACING_CONSTANT, 3f)
        mStore.saveData(mContext, TextViewsDataStore.SP_LINE_SPACING, 5f)
        // once the saves have ended, a new text view reads the store again
        waitForIdle()
        // This view starts the read, and the waitForIdle after it lets the read end before any
        // view is measured.
        textView()
        waitForIdle()
        assertEquals(4, TextViewsDataStore.mFontLevel)

        // stored 4 is level 5: two steps of 3sp up
        val mLarge = textView()
        assertEquals(sp(20f), mLarge.textSize, 0.01f)
        // Extra spacing is stored in dp: 5 becomes 5 times the density in pixels.
        assertEquals(5f * mContext.resources.displayMetrics.density, mLarge.lineSpacingExtra, 0.01f)
        assertEquals(1.2f, mLarge.lineSpacingMultiplier, 0.001f)

        // stored 0 is level 1: two steps down
        mStore.saveData(mContext, TextViewsDataStore.SP_FONT_LEVEL, 0)
        waitForIdle()
        textView()
        waitForIdle()
        // 14sp less two steps of 3sp is 8sp.
        assertEquals(sp(8f), textView().textSize, 0.01f)
    }

    @Test
    fun theFirstTextViewOfAProcessSizesFromTheStoreAlsoFromALevelStoredAsText() {
        // a level as text, as the migration from the preferences file brings it
        runBlocking { dataStore().edit { it[TextViewsDataStore.SP_FONT_LEVEL] = "4" } }
        mStore.saveData(mContext, TextViewsDataStore.SP_LINE_SPACING_CONSTANT, 3f)
        waitForIdle()
        // nothing read yet, as in a new process
        TextViewsDataStore.mFontLevel = 0
        TextViewsDataStore.mLineSpacingConstant = 0f

        // With the statics reset, 20sp can come only from the level "4" read as text: 14sp plus
        // two steps of 3sp.
        assertEquals(sp(20f), textView().textSize, 0.01f)
    }
}
