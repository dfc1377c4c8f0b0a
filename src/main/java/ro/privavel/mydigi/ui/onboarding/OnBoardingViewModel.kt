/*
 * Holds the onboarding slides as live data, starting with an empty list, and forwards load
 * requests to a repository that is created on first use and given this view model.
 */
package ro.privavel.mydigi.ui.onboarding

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import ro.privavel.mydigi.data.model.internal.OnBoardingItem
import ro.privavel.mydigi.ui.onboarding.repository.OnBoardingRepository

class OnBoardingViewModel(application: Application) : AndroidViewModel(application), LifecycleObserver {
    private val mRepository : OnBoardingRepository by lazy { OnBoardingRepository(this) }
    val mOnBoardingData : MutableLiveData<ArrayList<OnBoardingItem>> = MutableLiveData(ArrayList())

    fun getOnBoardingData() { mRepository.getOnboardingData() }
}
