/*
 * Binding adapter that fills a spinner with the titles of UiSpinnerItem entries. On selection, it
 * copies the chosen entry's id into the Wi-Fi view model and switches the image button to the
 * start image.
 */
package ro.privavel.mydigi.tools.bindings

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.Spinner

import androidx.databinding.BindingAdapter

import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.internal.SpinnerItem
import ro.privavel.mydigi.data.model.ui.UiSpinnerItem
import ro.privavel.mydigi.ui.wifi.WiFiViewModel
import ro.privavel.mydigi.ui.wifi.tools.CustomSpinnerAdapter

@BindingAdapter("setSpinnerList", "setWifiButton", "setViewModel")
fun setSpinnerList(nSpinner: Spinner, nList: ArrayList<UiSpinnerItem>?, nImageButton: ImageView?, nWifiViewModel: WiFiViewModel?) {
    nList?.let {
        nImageButton?.let {
            nWifiViewModel?.let {
                // An empty list leaves the spinner's previous adapter and listener in place.
                if (nList.isNotEmpty()) {
                    // Only titles go into the SpinnerItem list, one per entry in the same order,
                    // so a spinner position equals an index in nList. The listener relies on this
                    // when it looks up the id.
                    val mTempList: ArrayList<SpinnerItem> = arrayListOf()
                    for (item in nList) {
                        mTempList.add(SpinnerItem(item.title))
                    }
                    nSpinner.adapter = CustomSpinnerAdapter(nSpinner.context, mTempList)
                    nSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parentView: AdapterView<*>?, selectedItemView: View?, position: Int, id: Long) {
                            // A Spinner normally reports its initial selection, position 0, once
                            // the adapter is set, so the first entry's id is stored without a user
                            // tap.
                            nImageButton.setImageResource(R.drawable.start_wifi_button)
                            nWifiViewModel.mLocationId = nList[position].id
                        }

                        override fun onNothingSelected(parentView: AdapterView<*>) {
                            // do nothing...
                        }
                    }
                }
            }
        }
    }
}
