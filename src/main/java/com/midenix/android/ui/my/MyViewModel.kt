/*
 * Empty view model for the profile screens; start does nothing.
 */
package com.midenix.android.ui.my

import com.midenix.android.base.BaseViewModel

class MyViewModel : BaseViewModel() {
    override fun start() {
    }

}
