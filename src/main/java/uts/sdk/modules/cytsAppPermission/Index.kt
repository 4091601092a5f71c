/*
 * Each permission request resolves true at once without asking the user or reading any permission
 * state, and each ByJs wrapper turns that promise into a Deferred for the JS side.
 */
package uts.sdk.modules.cytsAppPermission

import io.dcloud.uts.UTSPromise
import io.dcloud.uts.toDeferred

import kotlinx.coroutines.Deferred

val requestNotificationPermission: () -> UTSPromise<Boolean> = {
    UTSPromise.resolve(true)
}
val requestLocationPermission: () -> UTSPromise<Boolean> = {
    UTSPromise.resolve(true)
}
val requestMicrophonePermission: () -> UTSPromise<Boolean> = {
    UTSPromise.resolve(true)
}

/**
 *
 * 以下导出给 JS 环境
 *
 */
suspend fun requestNotificationPermissionByJs(): Deferred<Boolean> {
    return requestNotificationPermission().toDeferred()
}
suspend fun requestLocationPermissionByJs(): Deferred<Boolean> {
    return requestLocationPermission().toDeferred()
}
suspend fun requestMicrophonePermissionByJs(): Deferred<Boolean> {
   return requestMicrophonePermission().toDeferred()
}
