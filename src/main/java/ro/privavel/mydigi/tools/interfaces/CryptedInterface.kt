/*
 * Callback pair that delivers an encrypted API response and, separately, a list of UA entries.
 */
package ro.privavel.mydigi.tools.interfaces

import ro.privavel.mydigi.data.model.api.CryptedDataResponse
import ro.privavel.mydigi.data.model.gson.UA

interface CryptedInterface{
    fun setEncryptedData(nCryptedDataResult : CryptedDataResponse)
    fun getDecryptedData(nUsers : ArrayList<UA>)
}
