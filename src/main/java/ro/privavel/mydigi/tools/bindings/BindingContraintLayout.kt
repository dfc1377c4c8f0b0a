/*
 * Binding adapter that shows the layout, or removes it from layout space with GONE; a null value
 * leaves visibility as it is.
 */
package ro.privavel.mydigi.tools.bindings

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

@BindingAdapter("setShowBotomButton")
fun ConstraintLayout.setShowBotomButton(nShowBottom: Boolean?){

    if (nShowBottom != null) {
        if (nShowBottom) {
            this.visibility = View.VISIBLE
        } else {
            this.visibility = View.GONE
        }
    }
}
