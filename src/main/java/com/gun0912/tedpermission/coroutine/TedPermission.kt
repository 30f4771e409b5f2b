/*
 * Turns the builder's listener-based permission check into one suspending call. check() suspends,
 * hands an anonymous PermissionListener to the base class through super.l, then calls super.a().
 * The denied callback resumes with a TedPermissionResult holding the denied list, and the granted
 * callback resumes with null. checkGranted returns b() of that result.
 */
package com.gun0912.tedpermission.coroutine

import android.annotation.SuppressLint
import com.gun0912.tedpermission.PermissionBuilder
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.TedPermissionResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@SuppressLint("StaticFieldLeak")
object TedPermission {

    fun create() = Builder()

    class Builder: PermissionBuilder<Builder>() {

        @Suppress("UNCHECKED_CAST")
        suspend fun check(): TedPermissionResult {

            return suspendCoroutine { cont ->
                super.l(object : PermissionListener {
                    override fun onPermissionDenied(deniedPermissions: MutableList<String>?) {
                        cont.resume(TedPermissionResult(deniedPermissions))
                    }

                    override fun onPermissionGranted() {
                        cont.resume(TedPermissionResult(null))
                    }

                })

                super.a()
            }
        }

        // The listener is installed internally by check(); setting one directly is not supported.
        override fun l(listener: PermissionListener): Builder {
            throw UnsupportedOperationException("Use check() function")
        }

        suspend fun checkGranted() = check().b()

    }
}
