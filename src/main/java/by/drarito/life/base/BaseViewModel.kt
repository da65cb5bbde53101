package by.drarito.life.base

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import by.drarito.life.utils.Status

import kotlinx.coroutines.Job

/**
 * Базовый класс вью модели. В нем содержится статус и список
 * корутин запущенных в этой вью модели.
 */
open class BaseViewModel: ViewModel() {
    val statusLiveData = MutableLiveData<Status>()

    /**
     * Coroutines added here are cancelled when the ViewModel is cleared.
     */
    val jobs = arrayListOf<Job>()

    /**
     * Cancels the jobs but leaves them in the list.
     */
    fun clearJobs() {
        jobs.forEach {
            it.cancel()
        }
    }

    override fun onCleared() {
        clearJobs()
        super.onCleared()
    }

}
