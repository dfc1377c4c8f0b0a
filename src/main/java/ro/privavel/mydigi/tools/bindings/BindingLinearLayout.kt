/*
 * Data-binding adapters that fill or show and hide LinearLayout containers from XML attributes.
 * One writes a logged-in client's name, email and client type into child views it finds by id. Two
 * set visibility from a nullable flag, and one rebuilds a row of Wi-Fi bottom buttons from
 * diagnose data. The generated binding calls each adapter whenever its bound values change, so
 * every call has to leave the layout complete instead of building on the last call.
 */
package ro.privavel.mydigi.tools.bindings

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil

import ro.privavel.mydigi.R
import ro.privavel.mydigi.data.model.api.ClientInfo
import ro.privavel.mydigi.data.model.ui.UiDiagnoseData
import ro.privavel.mydigi.databinding.IncludeWifiBottomButtonBinding
import ro.privavel.mydigi.ui.wifi.WiFiActivityBase

@BindingAdapter("setNewData")
fun setLoggedUserInfo(nLinearLayout: LinearLayout, nClientInfo: ClientInfo?) {
    // A non-null client shows the panel and fills it. A null client falls to the run block, which
    // hides the panel and blanks every text field so an earlier user's details do not stay in the
    // views.
    nClientInfo?.let {
        nLinearLayout.visibility = View.VISIBLE
        nLinearLayout.setBackgroundColor(ContextCompat.getColor(nLinearLayout.context, R.color.colorPrimaryDark))
        nLinearLayout.findViewById<ImageView>(R.id.civProfileImage).setImageResource(R.drawable.ic_account_log_in)
        nLinearLayout.findViewById<TextView>(R.id.tvUsername).text = nClientInfo.main.displayname
        nLinearLayout.findViewById<TextView>(R.id.tvEmail).text = nClientInfo.main.email
        // "F" marks an individual client, anything else a business client
        if (nClientInfo.main.type == "F") {
            nLinearLayout.findViewById<TextView>(R.id.tvClientType).text = nLinearLayout.context.getString(R.string.individual_client)
        } else {
            nLinearLayout.findViewById<TextView>(R.id.tvClientType).text = nLinearLayout.context.getString(R.string.business_client)
        }
    }?: run {
        nLinearLayout.visibility = View.GONE
        nLinearLayout.setBackgroundColor(ContextCompat.getColor(nLinearLayout.context, R.color.colorPrimaryDark))
        nLinearLayout.findViewById<ImageView>(R.id.civProfileImage).setImageResource(R.drawable.ic_account_log_in)
        nLinearLayout.findViewById<TextView>(R.id.tvUsername).text = ""
        nLinearLayout.findViewById<TextView>(R.id.tvEmail).text = ""
        nLinearLayout.findViewById<TextView>(R.id.tvClientType).text = ""
    }
}

/**
 * A null flag leaves visibility untouched, so the layout keeps whatever state it had until a real
 * true or false arrives.
 */
@BindingAdapter("setLoading")
fun setLoadingLayout(nLinearLayout: LinearLayout, nShowLoading: Boolean?) {
    nShowLoading?.let {
        if (it) {
            nLinearLayout.visibility = View.VISIBLE
        } else {
            nLinearLayout.visibility = View.GONE
        }
    }
}

/**
 * This follows the same rule as the loading adapter: null changes nothing, true shows the layout,
 * and false removes it from layout with GONE.
 */
@BindingAdapter("setWifiLayoutButtonsVisibility")
fun setWifiLayoutButtons(nLinearLayout: LinearLayout, nShowButtons: Boolean?) {
    nShowButtons?.let {
        if (it) {
            nLinearLayout.visibility = View.VISIBLE
        } else {
            nLinearLayout.visibility = View.GONE
        }
    }
}

/**
 * Both values must be non-null for anything to happen. When either is null, the buttons already in
 * the container stay as they are.
 */
@BindingAdapter("setBottomButtons", "setActivity")
fun setWifiBottomButtons(nLinearLayout: LinearLayout, nDiagnose: UiDiagnoseData?, nActivity: WiFiActivityBase?) {
    nDiagnose?.let {
        nActivity?.let {
            // Clearing first makes each rebind replace the buttons instead of adding a second set,
            // so an empty list leaves the container empty.
            nLinearLayout.removeAllViews()
            if (nDiagnose.diagnoseBottomList.isNotEmpty()) {
                for (nItem in nDiagnose.diagnoseBottomList) {
                    // The layout is inflated with no parent and with attachToParent false, so its
                    // root is added explicitly below.
                    val mBinding: IncludeWifiBottomButtonBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(nLinearLayout.context),
                        R.layout.include_wifi_bottom_button,
                        null,
                        false
                    )
                    mBinding.vActivity = nActivity
                    mBinding.vWifiDiagnoseBottomItem = nItem
                    // This applies the activity and item right away, so the button already shows
                    // its data when it joins the layout.
                    mBinding.executePendingBindings()
                    nLinearLayout.addView(mBinding.root)
                }
            }
        }
    }
}
