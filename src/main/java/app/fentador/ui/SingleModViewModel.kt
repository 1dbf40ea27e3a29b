/*
 * Runs a timed progress count from 1 to 100 as LiveData, then moves state one step forward;
 * clearing cancels the run, sets Dispatcher.cleared and resets state to 0.
 */
package app.fentador.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.regex.Pattern
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.zalmedex.mods.fentador.logic.Dispatcher

class SingleModViewModel : ViewModel() {

    lateinit var modFile: File

    @JvmField val urlPattern: Pattern = Pattern.compile(
        "(?:^|[\\W])((ht|f)tp(s?):\\/\\/|www\\.)"
                + "(([\\w\\-]+\\.){1,}?([\\w\\-.~]+\\/?)*"
                + "[\\p{Alnum}.,%_=?&#\\-+()\\[\\]\\*$~@!:/{};']*)",
        Pattern.CASE_INSENSITIVE or Pattern.MULTILINE or Pattern.DOTALL
    )

    @JvmField var job = Job()

    @JvmField val progress = MutableLiveData<Int>()
    @JvmField val state = MutableLiveData(0)

    fun waitProcess(time: Long, currentState: Int) {
        // A fresh Job is made for each run, so onCleared cancels only the latest one.
        job = Job()
        // Integer division: 5000 ms gives 50 ms per step, and any remainder below 100 ms is
        // dropped.
        val milliseconds = time / 100
        viewModelScope.launch(job) {
            for (x in 1..100) {
                progress.value = x
                delay(milliseconds)
            }
            // Reached only if all 100 steps finish without cancellation.
            state.value = currentState + 1
        }
    }

    override fun onCleared() {
        job.children.forEach { it.cancel() }
        job.cancel()
        Dispatcher.cleared = true
        state.value = 0
    }

}
