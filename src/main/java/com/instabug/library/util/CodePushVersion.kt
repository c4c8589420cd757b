/*
 * Keeps a code push version in a preference-backed property and appends it to app version strings.
 * updateCodePushVersion either stores a trimmed value or resets the property to a sentinel meaning
 * unset; appendCodePushVersion reads the property and returns the app version unchanged while it
 * holds that sentinel.
 */
package com.instabug.library.util

import com.instabug.library.internal.servicelocator.ServiceLocator

internal object CodePushVersion {
    private const val CODE_PUSH_VERSION_KEY = "ib_code_push_version"
    private const val CODE_PUSH_VERSION_NOT_SET = "IBG-CPV-NOT-SET"
    private const val MAX_CODE_PUSH_VERSION_LENGTH = 30
    private const val TAG = "IBG-Core"

    var storedCodePushVersion by ServiceLocator.preferenceProperty(
        CODE_PUSH_VERSION_KEY,
        CODE_PUSH_VERSION_NOT_SET
    )

    @JvmStatic
    fun appendCodePushVersion(appVersion: String): String {
        // For app version 1.4.0 and stored value v7, this returns 1.4.0+codepush:v7.
        return storedCodePushVersion.takeIf { it != CODE_PUSH_VERSION_NOT_SET }
            ?.let { codePushVersion -> "$appVersion+codepush:$codePushVersion" }
            ?: appVersion
    }

    @JvmStatic
    fun updateCodePushVersion(codePushVersion: String?, isOverrideCallFlow: Boolean) {
        // Null, empty or whitespace-only input resets the stored value instead of storing it.
        if (codePushVersion?.isNotBlankVersion() != true) {
            resetCodePushVersion(isOverrideCallFlow)
            return
        }

        storeCodePushVersion(codePushVersion.trimCodePushVersion())
    }

    private fun resetCodePushVersion(isOverrideCallFlow: Boolean) {
        // The warning is logged only for the override call flow; the reset happens either way.
        if (isOverrideCallFlow) {
            InstabugLogger.w(
                TAG,
                "Code push string is empty. All sessions and reports will be sent with the default app version."
            )
        }
        storedCodePushVersion = CODE_PUSH_VERSION_NOT_SET
    }

    private fun String.isNotBlankVersion(): Boolean {
        return !isNullOrBlank()
    }

    private fun storeCodePushVersion(trimmedCodePushVersion: String) {
        storedCodePushVersion = trimmedCodePushVersion
    }

    private fun String.trimCodePushVersion(): String = trim()
        .let {
            if (it.length <= MAX_CODE_PUSH_VERSION_LENGTH) {
                it
            } else {
                InstabugLogger.w(
                    TAG,
                    "Code push string exceeds the 30 character limit. Extra trailing characters will be trimmed."
                )
                // After surrounding whitespace is trimmed, a 35-character value keeps only its
                // first 30 characters.
                it.substring(0, MAX_CODE_PUSH_VERSION_LENGTH)
            }
        }
}
