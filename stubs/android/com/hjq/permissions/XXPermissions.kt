// Stand-in for the XXPermissions library: runtime permission checks, and requests made through a
// headless fragment added to the host activity, which receives the system's answer.
package com.hjq.permissions

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class XXPermissions private constructor(private val activity: FragmentActivity) {

    private val permissions = ArrayList<String>()

    fun permission(permission: String): XXPermissions {
        if (permission !in permissions) permissions.add(permission)
        return this
    }

    /**
     * Every permission goes to the plain runtime request here, while the library sends special
     * ones such as SYSTEM_ALERT_WINDOW or MANAGE_EXTERNAL_STORAGE to their settings screens and,
     * in debug builds, checks each against the manifest.
     */
    fun request(callback: OnPermissionCallback) {
        if (permissions.all { isGranted(activity, it) }) {
            callback.onGranted(ArrayList(permissions), true)
            return
        }
        val fragment = PermissionFragment()
        fragment.asked = permissions.toTypedArray()
        fragment.callback = callback
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
    }

    /** Asks for the permissions once it is attached, reports the answer and removes itself. */
    class PermissionFragment : Fragment() {
        var asked: Array<String>? = null
        var callback: OnPermissionCallback? = null

        @Suppress("DEPRECATION")
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val perms = asked
            // Recreated by the system without a request to make.
            if (perms == null || callback == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            requestPermissions(perms, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        @Suppress("DEPRECATION")
        override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
        ) {
            val cb = callback ?: return
            if (requestCode != REQUEST_CODE) return
            callback = null
            val granted = ArrayList<String>()
            val denied = ArrayList<String>()
            // An interrupted request answers with empty arrays: everything asked counts as denied.
            for (p in asked ?: permissions) {
                val i = permissions.indexOf(p)
                if (grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED) granted.add(p) else denied.add(p)
            }
            if (granted.isNotEmpty()) cb.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) cb.onDenied(denied, denied.any { !shouldShowRequestPermissionRationale(it) })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }

    companion object {
        private const val REQUEST_CODE = 1025

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        @JvmStatic
        fun with(fragment: Fragment): XXPermissions = XXPermissions(fragment.requireActivity())

        @JvmStatic
        fun with(activity: FragmentActivity): XXPermissions = XXPermissions(activity)
    }
}
