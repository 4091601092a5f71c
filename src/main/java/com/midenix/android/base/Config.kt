package com.midenix.android.base

object Config {
    /**
     * Loads the URL config the login, home and My pages read their web paths from.
     */
    fun initConfig() {
        // Asynchronous: the config arrives later in the view model's LiveData, not as a return
        // value.
        App.appViewModel.getUrlConfig()
    }
}
