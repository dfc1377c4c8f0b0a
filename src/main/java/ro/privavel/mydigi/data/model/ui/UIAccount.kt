/*
 * Holds one account's client id, email and password, each defaulting to empty.
 */
package ro.privavel.mydigi.data.model.ui

class UIAccount(
    var idclient: String = "",
    var email: String = "",
    var pass: String = ""
)
