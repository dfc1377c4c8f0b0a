/*
 * Holds one onboarding page: an Int image value and a title, and implements java.io.Serializable.
 */
package ro.privavel.mydigi.data.model.internal

import java.io.Serializable

class OnBoardingItem: Serializable {
    var mImage: Int = 0
    var mTitle: String = ""
}
