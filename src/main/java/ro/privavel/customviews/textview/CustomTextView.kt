package ro.privavel.customviews.textview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.runBlocking

class CustomTextView : AppCompatTextView {

  constructor(context: Context) : super(context) {}

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    // The stored values are loaded before they size the text, also for the first views.
    runBlocking {
      TextViewsDataStore().loadUp(context)
    }
    setCustomFontSize()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {}

  /**
   * The stored font level 0..4 becomes 1..5, and 3 keeps the layout size. Each step away from 3
   * adds or removes lineSpacingConstant sp. For example, 14sp with a constant of 2 at stored level
   * 0 gives 14 - 2*2 = 10sp.
   */
  private fun setCustomFontSize() {
    val lineSpacingConstant: Float = TextViewsDataStore.mLineSpacingConstant
    var fontLevel = TextViewsDataStore.mFontLevel
    val lineSpacing = TextViewsDataStore.mLineSpacing

    // transform into 1-5
    fontLevel += 1

    // get current size in sp
    var fontSize: Float = this.textSize / resources.displayMetrics.scaledDensity
    // change according with level
    if (fontLevel < 3) {
      fontSize -= lineSpacingConstant * (3 - fontLevel)
    } else if (fontLevel > 3) {
      fontSize += lineSpacingConstant * (fontLevel - 3)
    }
    // The extra spacing is given in dp and converted to pixels, then multiplied by 1.2.
    setLineSpacing(TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        lineSpacing.toFloat(),
        resources.displayMetrics), 1.2f)

    // set new size in sp
    setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize)
  }
}
