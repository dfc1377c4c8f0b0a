/*
 * Shared parts of the onboarding repository: the view model it reports to, a local slide source,
 * and a helper that publishes a finished slide list.
 */
package ro.privavel.mydigi.ui.onboarding.repository

import ro.privavel.mydigi.data.model.internal.OnBoardingItem
import ro.privavel.mydigi.ui.onboarding.OnBoardingViewModel

open class OnBoardingRepositoryBase(protected val mViewModel: OnBoardingViewModel) {
    /**
     * Vars
     */

    /** Repo */
    protected val mRepositoryLocal = OnBoardingRepositoryLocal()

    /**
     * Main functions
     */

    /** On boarding success */
    protected fun onBoardingSuccess(nOnBoardingData: ArrayList<OnBoardingItem>){
        // postValue lets the list be sent from any thread; observers receive it on the main
        // thread.
        mViewModel.mOnBoardingData.postValue(nOnBoardingData)
    }
}
