package ro.privavel.mydigi.data.model.internal

/** One row of the Wi-Fi location spinner */
class SpinnerItem(
    var mTitle: String = ""
)
