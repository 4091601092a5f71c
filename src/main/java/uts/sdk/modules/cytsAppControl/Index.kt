/*
 * Gives JS an exit that finishes the current uni activity and removes its task.
 */
package uts.sdk.modules.cytsAppControl

import io.dcloud.uts.UTSAndroid

val exitApp: () -> Unit = {
    // 关闭应用
    val activity = UTSAndroid.getUniActivity()!!
    activity.finishAndRemoveTask()
}
// SDK
fun exitAppByJs() {
    exitApp()
}
