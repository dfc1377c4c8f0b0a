/*
 * Wraps a nullable list of UIAccount entries that starts as an empty list.
 */
package ro.privavel.mydigi.data.model.ui

class UIAccounts {
    var listAccounts: ArrayList<UIAccount>? = ArrayList()
}
