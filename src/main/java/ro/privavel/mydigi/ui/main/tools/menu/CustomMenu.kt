/*
 * Defines four string keys for drawer menu entries as compile-time constants.
 */
package ro.privavel.mydigi.ui.main.tools.menu

object CustomMenu {

    const val MENU_DESPRE = "despre_aplicatie"
    const val MENU_INFORMATII = "informatii_personale"
    const val MENU_CONTURI = "conturi"
    const val MENU_WIFI = "diagnoza_conexiune"
}
