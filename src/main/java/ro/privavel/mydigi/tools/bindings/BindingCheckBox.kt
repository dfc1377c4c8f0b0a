/*
 * Data-binding adapter that ties a privacy checkbox to the one Firebase collection setting named
 * by setType. It shows the stored value and saves changes through GDPTools. Nothing is wired up
 * when no activity is bound.
 */
package ro.privavel.mydigi.tools.bindings

import android.widget.CheckBox
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import ro.privavel.mydigi.tools.GDPTools
import ro.privavel.mydigi.tools.myCheckbox.CheckLoadCustomDataPref

@BindingAdapter("setType", "setActivity")
fun CheckBox.setCheckBox(nType: String, nActivity: AppCompatActivity?){

    if (nActivity != null) {
        this.setOnCheckedChangeListener { _, nIsChecked ->

            if (CheckLoadCustomDataPref.isSwitchesChecked){
                return@setOnCheckedChangeListener
            }

            // Types other than the three below are ignored.
            when(nType) {
                "data_crashlytics" -> {
                    GDPTools().setCrashlytics(nIsChecked)
                }
                "data_performance" -> {
                    GDPTools().setPerformance(nIsChecked)
                }
                "data_analytics" -> {
                    GDPTools().setAnalytics(nActivity, nIsChecked)
                }
            }
        }

        this.isChecked = CheckLoadCustomDataPref.loadDefaultSwitches(nType)
        // The flag is cleared after the stored value is applied, so later taps by the user are
        // saved.
        CheckLoadCustomDataPref.isSwitchesChecked = false
    }
}
