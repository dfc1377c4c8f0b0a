/*
 * Loads the onboarding slides: a coroutine in the view model's scope builds the list from the
 * local source with the application context, and the base class publishes it.
 */
package ro.privavel.mydigi.ui.onboarding.repository

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ro.privavel.mydigi.ui.onboarding.OnBoardingViewModel

class OnBoardingRepository(mViewModel: OnBoardingViewModel) : OnBoardingRepositoryBase(mViewModel) {

    /** Main functions */

    /** Get on boarding data */
    fun getOnboardingData(){
        // The coroutine is bound to the view model and is cancelled when the view model is
        // cleared.
        mViewModel.viewModelScope.launch {
            onBoardingSuccess(
                nOnBoardingData = mRepositoryLocal.getOnBoardingList(
                    nContext = mViewModel.getApplication<Application>() ))
        }
    }
}
