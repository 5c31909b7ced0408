/*
 * Holds the splash screen's update-check result as LiveData, which outlives configuration changes
 * along with the ViewModel.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.ApiResult

class SplashViewModel : ViewModel() {
    /** The result of the update check. */
    @JvmField
    val appUpdate = MutableLiveData<ApiResult>()
}
