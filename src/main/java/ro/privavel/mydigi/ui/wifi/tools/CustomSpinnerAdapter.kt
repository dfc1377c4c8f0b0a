/*
 * Turns SpinnerItem entries into spinner rows. The closed spinner and every drop-down row are
 * built by the same setupRow, so both show the same layout and text.
 */
package ro.privavel.mydigi.ui.wifi.tools

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.internal.SpinnerItem

/** Rows of the Wi-Fi location spinner: the location icon and the address */
class CustomSpinnerAdapter(
    nContext: Context,
    nItems: ArrayList<SpinnerItem>
) : ArrayAdapter<SpinnerItem>(nContext, 0, nItems) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setupRow(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return setupRow(position, convertView, parent)
    }

    /** One row, reusing the recycled view when there is one */
    private fun setupRow(nPosition: Int, nConvertView: View?, nParent: ViewGroup): View {
        // A recycled row is reused as it is, so it must have come from custom_spinner_item.
        val mView = nConvertView ?: LayoutInflater.from(context).inflate(R.layout.custom_spinner_item, nParent, false)
        // A missing item gives null, which TextView shows as empty text.
        mView.findViewById<TextView>(R.id.spinner_item_text).text = getItem(nPosition)?.mTitle
        return mView
    }
}
