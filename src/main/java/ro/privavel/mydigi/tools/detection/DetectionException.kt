/*
 * Carries a detection result together with the raw Google and Huawei availability codes, and has
 * no message or cause.
 */
package ro.privavel.mydigi.tools.detection

internal class DetectionException(
    nDetectionCode: DetectServices.RESULT,
    nGoogleCode: Int,
    nHuaweiCode: Int,
) : Exception() {
    var mGoogleCode = 0
    var mHuaweiCode = 0
    var mDetectionCode: DetectServices.RESULT

    init {
        mGoogleCode = nGoogleCode
        mHuaweiCode = nHuaweiCode
        mDetectionCode = nDetectionCode
    }
}
