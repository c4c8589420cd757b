/*
 * Looks up the package name of the app's installer, using getInstallSourceInfo on API 30 and above
 * and the older PackageManager call below it.
 */
package com.instabug.library.util

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.instabug.library.BuildFieldsProvider

object InstallerUtils {

    @JvmStatic
    fun Context?.getInstallerPackageName(): String? {
        // A null context or package manager yields null instead of throwing.
        if (this == null) {
            return null
        }
        if (packageManager == null) {
            return null
        }

        val pm = packageManager
        return if (BuildFieldsProvider.provideBuildVersion() >= Build.VERSION_CODES.R) {
            getInstallerPackageNameApi30(pm)
        } else {
            getInstallerPackageNameLegacy(pm)
        }
    }

    private fun Context.getInstallerPackageNameApi30(pm: PackageManager): String? {
        // getInstallSourceInfo can throw, for example when the package is not found, and in that
        // case the legacy lookup is used.
        return try {
            pm.getInstallSourceInfo(packageName).installingPackageName
        } catch (throwable: Throwable) {
            // Fallback to the legacy way if getInstallSourceInfo fails for any reason
            getInstallerPackageNameLegacy(pm)
        }
    }

    private fun Context.getInstallerPackageNameLegacy(pm: PackageManager): String? {
        return pm.getInstallerPackageName(applicationContext.packageName)
    }
}
