package ro.privavel.mydigi.tools.extensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses the view and opens the soft keyboard on it */
fun View.showKeyboard() {
    // Focus first: showSoftInput acts on the view that has input focus.
    requestFocus()
    val mInputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    mInputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
