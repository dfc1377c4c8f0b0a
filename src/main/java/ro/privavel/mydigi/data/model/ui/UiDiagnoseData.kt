/*
 * Holds a diagnosis result (id, message, button flag) plus a list of independent bottom entries.
 */
package ro.privavel.mydigi.data.model.ui

class UiDiagnoseData {
    var diagnoseId = 0
    var diagnoseShowButtons = false
    var diagnoseMessage = ""

    class BottomItem {
        var diagnoseShowBottom = false
        var diagnoseTextBottom = ""
        var diagnoseUrlBottom = ""
        /**
         * Defaults to 1, whereas diagnoseId defaults to 0.
         */
        var diagnoseIdIcon = 1
    }

    var diagnoseBottomList: ArrayList<BottomItem> = ArrayList()
}
