/*
 * Counts progress from 0 to 100 over about six seconds, starting when the view model is created.
 */
package app.splash

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel() {

    val durationMs = 6_000L
    @JvmField val progress = MutableLiveData(0)

    init {
        viewModelScope.launch {
            // 6000 / 100 gives 60 ms per step.
            val step = durationMs / 100
            for (i in 0..100) {
                progress.value = i
                delay(step)
            }
        }
    }
}
