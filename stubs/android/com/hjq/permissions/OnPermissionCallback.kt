// Stand-in for the XXPermissions library's result callback.
package com.hjq.permissions

interface OnPermissionCallback {
    /** [permissions] 已授予的权限；[allGranted] 请求的权限是否全部授予 */
    fun onGranted(permissions: MutableList<String>, allGranted: Boolean)

    /** [permissions] 被拒绝的权限；[doNotAskAgain] 是否有权限被永久拒绝（不再询问） */
    fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {}
}
