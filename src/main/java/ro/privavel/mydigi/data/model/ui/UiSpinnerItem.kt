package ro.privavel.mydigi.data.model.ui

/**
 * Generic spinner item.
 */
class UiSpinnerItem(
    var title: String = "",
    var id: String = "0"
)
