package com.midenix.android.base

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.midenix.android.common.LiveBus
import com.midenix.android.utils.LiveDataBus

/**
 * Application base: one ViewModelStore for app-wide view models, and an APP_RESUME post each time
 * the app comes back to the foreground (the first start is not a resume).
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    /**
     * Lives as long as the Application, so the view models it holds are shared by every screen.
     */
    private val appViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    override fun onCreate() {
        super.onCreate()
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Starts false, so the first onStart after launch posts no APP_RESUME.
            private var wasInBackground = false

            // ProcessLifecycleOwner delays onStop, so a configuration change does not count as
            // going to the background.
            override fun onStop(owner: LifecycleOwner) {
                wasInBackground = true
            }

            override fun onStart(owner: LifecycleOwner) {
                if (wasInBackground) {
                    wasInBackground = false
                    LiveDataBus.get().with(LiveBus.APPRESUME).value = true
                }
            }
        })
    }

    fun getAppViewModelProvider(): ViewModelProvider {
        // AndroidViewModelFactory lets AndroidViewModel subclasses receive this Application.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }
}
