package com.midenix.android.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * 事件总线：每个 key 一个 MutableLiveData。
 * 非粘性：observe 之前已发送的值不会再分发给新的观察者。
 */
class LiveDataBus private constructor() {

    private val bus = HashMap<String, BusLiveData<*>>()

    fun with(key: String): MutableLiveData<Any> = with(key, Any::class.java)

    /**
     * The first call fixes the stored object. A later call under the same key with another type
     * gets that same object through an unchecked cast.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String, type: Class<T>): MutableLiveData<T> =
        bus.getOrPut(key) { BusLiveData<T>() } as MutableLiveData<T>

    /** Counts values set; an observer only receives values set after it was registered. */
    private class BusLiveData<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T) {
            // Counted before dispatch, so an observer compares the new version against its
            // snapshot.
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            // A new observer would get the current value replayed. version equals since until the
            // next setValue, so that replay is dropped.
            super.observe(owner, Observer<T> { if (version > since) observer.onChanged(it) })
        }
    }

    companion object {
        private val instance = LiveDataBus()

        @JvmStatic
        fun get(): LiveDataBus = instance
    }
}
