package com.midenix.android.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * exception carries failures thrown inside launch{}; errorResponse carries the message of a
 * non-success answer (handlerRequest's default error).
 */
abstract class BaseViewModel : ViewModel() {
    /**
     * BaseActivity and BaseFragment observe both fields and show each value as a toast.
     */
    val exception = MutableLiveData<Exception>()
    val errorResponse = MutableLiveData<String>()

    /**
     * Every subclass must define start, even with an empty body.
     */
    abstract fun start()
}
