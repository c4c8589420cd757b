/*
 * Checks whether the running Android device is supported, starts a native method-hooking library,
 * and lets callers redirect one Java method to another. initialize matches a snapshot of the
 * device against a fixed table of specs, refuses devices that match none, several, or the
 * blacklist, then loads the native library and passes it the matched code. swizzle can then use
 * the native layer to install a hook, getting back a nonzero address that identifies it.
 * getResultCode later uses that address to remove the hook. Environment separately records device
 * and kernel details as serializable data and tests them against include and exclude filters.
 */
package com.lorvemex.sdk

import android.os.Build as AndroidBuild
import android.system.Os
import app.lorvemex.sdk.AdditionalConfigsDistributionEntryFilter
import app.lorvemex.sdk.AdditionalConfigsDistributionEntryFilters
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import java.lang.reflect.Method
import java.util.concurrent.locks.ReentrantLock
import kotlinx.serialization.Serializable

class Runtime {
    /**
     * Outcome of swizzle; only Hooked carries a native hook address, and the two NotFound cases
     * keep the signature that failed to resolve.
     */
    sealed class SwizzleResult {
        class OldMethodNotFound(val methodSignature: MethodSignature) : SwizzleResult()
        class NewMethodNotFound(val methodSignature: MethodSignature) : SwizzleResult()
        object HookFailed : SwizzleResult()
        class Hooked(val hookAddress: Long) : SwizzleResult()
    }

    companion object {
        private val lock: ReentrantLock = ReentrantLock()
        /**
         * Process-wide flag shared by every caller; initialize reads and sets it only while
         * holding lock.
         */
        private var initialized: Boolean = false
        fun isInitialized(): Boolean {
            return initialized
        }
        fun markInitialized() {
            initialized = true
        }

        private external fun nativeInstallHook(oldMethod: Method, newMethod: Method): Long
        private external fun nativeUninstallHook(hookAddress: Long): Boolean
        external fun pauseHook(hookAddress: Long)
        external fun unpauseHook(hookAddress: Long)
        /**
         * The native calls below take the address returned by nativeInstallHook, so they only make
         * sense for a Hooked result.
         */
        external fun getOriginalCallPolicy(hookAddress: Long): OriginalCallPolicy
        external fun nativeInvokeCallOriginalVoidMethod(hookAddress: Long, thisObjectAddress: Any?, parametersAddresses: Array<Any?>)

        // Uninstalls an installed hook: 1 if nothing was hooked, 2 if uninstalled, 3 if uninstalling failed.
        fun getResultCode(swizzleResult: SwizzleResult): Int {
            // The three non-hooked cases return without touching native code; only Hooked triggers
            // an actual uninstall.
            when (swizzleResult) {
                is SwizzleResult.OldMethodNotFound -> {
                    return 1
                }
                is SwizzleResult.NewMethodNotFound -> {
                    return 1
                }
                is SwizzleResult.HookFailed -> {
                    return 1
                }
                is SwizzleResult.Hooked -> {
                    if (nativeUninstallHook(swizzleResult.hookAddress)) {
                        return 2
                    } else {
                        return 3
                    }
                }
            }
        }

        /**
         * Resolves both methods by reflection, stopping at the first one that fails, then asks
         * native code to install the hook; a zero address from native code means failure.
         */
        fun swizzle(oldMethod: MethodSignature, oldClass: Class<*>, newMethod: MethodSignature, newClass: Class<*>): SwizzleResult {
            val oldNativeMethod = try {
                // getDeclaredMethod searches only the given class's own methods, so an inherited
                // method counts as not found here.
                oldClass.getDeclaredMethod(oldMethod.name, *oldMethod.args)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: SecurityException) {
                null
            }
            if (oldNativeMethod == null) {
                return SwizzleResult.OldMethodNotFound(oldMethod)
            }
            val newNativeMethod = try {
                newClass.getDeclaredMethod(newMethod.name, *newMethod.args)
            } catch (e: NoSuchMethodException) {
                null
            } catch (e: SecurityException) {
                null
            }
            if (newNativeMethod == null) {
                return SwizzleResult.NewMethodNotFound(newMethod)
            }
            val hookAddress = nativeInstallHook(oldNativeMethod, newNativeMethod)
            if (hookAddress == 0L) {
                return SwizzleResult.HookFailed
            }
            return SwizzleResult.Hooked(hookAddress)
        }

        private external fun nativeInitialize(integrationCode: Int, abi: String): Boolean

        /**
         * Succeeds at most once per process; a second call returns RuntimeAlreadyInitializedError
         * even if the first call succeeded long ago.
         */
        fun initialize(): Result<Unit, SdkError> {
            // The check of initialized and the later markInitialized happen under one lock, so two
            // concurrent callers cannot both load and initialize the native library.
            lock.lock()
            try {
            val result: Result<Unit, SdkError> = if (isInitialized()) {
                Result.Failure(SdkError.RuntimeAlreadyInitializedError)
            } else {
                val build = Build(AndroidBuild.MANUFACTURER, AndroidBuild.MODEL, AndroidBuild.VERSION.CODENAME, AndroidBuild.VERSION.INCREMENTAL, AndroidBuild.VERSION.SDK_INT, AndroidBuild.VERSION.RELEASE)
                // Legacy specs compare only codename, SDK level and release; for example, codename
                // "REL" with SDK 29 matches only the code-29 entry, while codename "R" with SDK 29
                // and release "10" matches only the code-30 entry.
                val matches = IntegrationSpecs.getLegacySpecs().filterMatching(build)
                val integrationResult = matches.firstOrNull()
                if (integrationResult == null) {
                    Result.Failure(SdkError.HardwareNotSupportedError(build.describe()))
                } else {
                    // Exactly one match is required; two or more give MultipleIntegrationsError,
                    // which lists every matching spec.
                    if (matches.size == 1) {
                        // The Pixel list is a blacklist checked after the match: a "google" "Pixel
                        // 2" on SDK 26 fails even though it has a legacy code.
                        val pixels = IntegrationSpecs.getPixelSpecs().filterMatching(build)
                        if (pixels.isNotEmpty()) {
                            Result.Failure(SdkError.HardwareBlacklistedError(build.describe()))
                        } else {
                            try {
                                System.loadLibrary("nhook")
                                // The matched spec's code and the first supported ABI go to native
                                // code; if the device reports no ABIs, "<unknown>" is passed
                                // instead.
                                if (nativeInitialize(integrationResult.code, AndroidBuild.SUPPORTED_ABIS.firstOrNull() ?: "<unknown>")) {
                                    markInitialized()
                                    Result.Success(Unit)
                                } else {
                                    Result.Failure(SdkError.IntegrationFailedError)
                                }
                            } catch (e: UnsatisfiedLinkError) {
                                // Loading failure is reported as a result instead of being thrown;
                                // a null message becomes an empty string.
                                Result.Failure(SdkError.IntegrationLoadError(e.message ?: ""))
                            }
                        }
                    } else {
                        Result.Failure(SdkError.MultipleIntegrationsError(build.describe(), IntegrationSpecs.describeAll(matches.toTypedArray())))
                    }
                }
            }
            return result
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Only the argument types vary; name is fixed, so every signature built here looks up a method
     * with that one name.
     */
    class MethodSignature(val args: Array<Class<*>>) {
        val name: String = "loadDataWithBaseURL"
    }

    enum class OriginalCallPolicy {
        Swizzle,
        DirectFromJNI,
    }

    /**
     * A null field acts as a wildcard in matches; a non-null field must equal the device value.
     */
    open class IntegrationSpec(
        val manufacturer: String?,
        val model: String?,
        val versionCodename: String?,
        val versionSDKInt: Int?,
        val versionRelease: String?,
    ) {
        val versionIncremental: String? = null

        open fun describe(): String {
            return "manufacturer: <${manufacturer}> model <${model}> versionCodename <${versionCodename}> versionIncremental <${versionIncremental}> versionSDKInt <${versionSDKInt}> versionRelease <${versionRelease}>"
        }

        /**
         * String fields are compared ignoring case, so "Google" matches "google"; the SDK level
         * must match exactly.
         */
        fun matches(build: Build): Boolean {
            if (this.manufacturer != null) {
                if (this.manufacturer.lowercase() != build.manufacturer.lowercase()) {
                    return false
                }
            }
            if (this.model != null) {
                if (this.model.lowercase() != build.model.lowercase()) {
                    return false
                }
            }
            if (this.versionCodename != null) {
                if (this.versionCodename.lowercase() != build.versionCodename.lowercase()) {
                    return false
                }
            }
            if (this.versionIncremental != null) {
                if (this.versionIncremental.lowercase() != build.versionIncremental.lowercase()) {
                    return false
                }
            }
            if (this.versionSDKInt != null) {
                if (this.versionSDKInt != build.versionSDKInt) {
                    return false
                }
            }
            if (this.versionRelease != null) {
                if (this.versionRelease.lowercase() != build.versionRelease.lowercase()) {
                    return false
                }
            }
            return true
        }
    }

    /**
     * Leaves manufacturer and model null, so these specs match any device on their OS version;
     * code is the value handed to nativeInitialize.
     */
    class CodedIntegrationSpec(
        val code: Int,
        versionCodename: String?,
        versionSDKInt: Int?,
        versionRelease: String?,
    ) : IntegrationSpec(null, null, versionCodename, versionSDKInt, versionRelease) {
        override fun describe(): String {
            return "code: <${this.code}> ${super.describe()}"
        }
    }

    /**
     * Pins manufacturer and model and can narrow by SDK level only.
     */
    class PixelIntegrationSpec(
        versionSDKInt: Int?,
    ) : IntegrationSpec("google", "Pixel 2", null, versionSDKInt, null)

    class IntegrationSpecs<T : IntegrationSpec>(val specs: Array<T>) {
        companion object {
            val PIXEL_SPECS: IntegrationSpecs<PixelIntegrationSpec> = IntegrationSpecs(
                arrayOf(
                    PixelIntegrationSpec(26),
                )
            )
            /**
             * Entries are checked in array order, and several may share a code, for example the
             * two entries with code 30.
             */
            val LEGACY_SPECS = IntegrationSpecs(
                arrayOf(
                    CodedIntegrationSpec(21, "REL", 21, null),
                    CodedIntegrationSpec(22, "REL", 22, null),
                    CodedIntegrationSpec(23, "REL", 23, null),
                    CodedIntegrationSpec(24, "REL", 24, null),
                    CodedIntegrationSpec(25, "REL", 25, null),
                    CodedIntegrationSpec(26, "REL", 26, null),
                    CodedIntegrationSpec(27, "REL", 27, null),
                    CodedIntegrationSpec(28, "REL", 28, null),
                    CodedIntegrationSpec(29, "REL", 29, null),
                    CodedIntegrationSpec(30, "R", 29, "10"),
                    CodedIntegrationSpec(30, "REL", 30, null),
                    CodedIntegrationSpec(31, "REL", 31, null),
                    CodedIntegrationSpec(32, "REL", 32, null),
                    CodedIntegrationSpec(33, "REL", 33, "13"),
                )
            )
            fun getPixelSpecs(): IntegrationSpecs<PixelIntegrationSpec> {
                return IntegrationSpecs.PIXEL_SPECS
            }
            /**
             * Wraps each spec in angle brackets followed by ", ", so two specs give "List: <<a>,
             * <b>, >", ending with the trailing separator.
             */
            fun describeAll(specs: Array<out IntegrationSpec>): String {
                var accumulator = ""
                for (spec in specs) {
                    accumulator += "<${spec.describe()}>, "
                }
                return "List: <$accumulator>"
            }
            fun getLegacySpecs(): IntegrationSpecs<CodedIntegrationSpec> {
                return LEGACY_SPECS
            }
        }

        /**
         * Returns all matching specs in the order they appear in specs, not just the first, so
         * callers can detect ambiguity.
         */
        fun filterMatching(build: Build): ArrayList<T> {
            val accumulator = ArrayList<T>()
            for (spec in specs) {
                if (spec.matches(build)) {
                    accumulator.add(spec)
                }
            }
            return accumulator
        }
    }

    /**
     * Serializable record of the SDK version plus device and kernel details, used to decide which
     * filtered entries apply to this device.
     */
    @Serializable
    class Environment private constructor(
        val sdkVersionString: String?,
        val android: Android,
    ) {
        /**
         * Every Environment built in code gets the fixed SDK version string; only deserialization
         * can supply another value through the private constructor.
         */
        constructor(android: Android) : this("5.0.3", android)

        companion object {
            // Reads Android Build fields and uname from the kernel at call time.
            fun create(): Environment {
                val utsname = Os.uname()
                return Environment(
                    Android(
                        manufacturer = AndroidBuild.MANUFACTURER,
                        model = AndroidBuild.MODEL,
                        versionCodename = AndroidBuild.VERSION.CODENAME,
                        versionIncremental = AndroidBuild.VERSION.INCREMENTAL,
                        versionSDKInt = AndroidBuild.VERSION.SDK_INT,
                        versionRelease = AndroidBuild.VERSION.RELEASE,
                        utsSysname = utsname.sysname,
                        utsMachine = utsname.machine,
                        utsRelease = utsname.release,
                        utsVersion = utsname.version,
                    ),
                )
            }
        }

        /**
         * An entry applies when the include filter is absent or matches, and the exclude filter is
         * absent or does not match; if both match, exclude wins and the result is false.
         */
        fun matchesFilters(filters: AdditionalConfigsDistributionEntryFilters): Boolean
        {
            return (filters.include == null || matchesFilter(filters.include)) && !(filters.exclude != null && matchesFilter(filters.exclude))
        }

        private fun matchesFilter(f: AdditionalConfigsDistributionEntryFilter): Boolean
        {
            // Unlike IntegrationSpec.matches, comparisons here are exact and case-sensitive.
            if (f.sdkVersionString != null && this.sdkVersionString != f.sdkVersionString)
            {
                return false
            }
            // With no android section, the filter is decided by the SDK version check alone; each
            // null field inside the section is a wildcard.
            if (f.android != null)
            {
                return (f.android.manufacturer == null || this.android.manufacturer == f.android.manufacturer)
                    && (f.android.model == null || this.android.model == f.android.model)
                    && (f.android.versionCodename == null || this.android.versionCodename == f.android.versionCodename)
                    && (f.android.versionIncremental == null || this.android.versionIncremental == f.android.versionIncremental)
                    && (f.android.versionSDKInt == null || this.android.versionSDKInt == f.android.versionSDKInt)
                    && (f.android.versionRelease == null || this.android.versionRelease == f.android.versionRelease)
                    && (f.android.utsSysname == null || this.android.utsSysname == f.android.utsSysname)
                    && (f.android.utsMachine == null || this.android.utsMachine == f.android.utsMachine)
                    && (f.android.utsRelease == null || this.android.utsRelease == f.android.utsRelease)
                    && (f.android.utsVersion == null || this.android.utsVersion == f.android.utsVersion)
            }
            return true
        }

        @Serializable
        class Android(
            val manufacturer: String,
            val model: String,
            val versionCodename: String,
            val versionIncremental: String,
            val versionSDKInt: Int,
            val versionRelease: String,
            val utsSysname: String,
            val utsMachine: String,
            val utsRelease: String,
            val utsVersion: String,
        )
    }

    /**
     * Snapshot of device Build values for spec matching; describe puts them into the error
     * messages returned by initialize.
     */
    class Build(
        val manufacturer: String,
        val model: String,
        val versionCodename: String,
        val versionIncremental: String,
        val versionSDKInt: Int,
        val versionRelease: String,
    ) {
        fun describe(): String {
            return "manufacturer: <$manufacturer> model <$model> versionCodename <$versionCodename> versionIncremental <$versionIncremental> versionSDKInt <$versionSDKInt> versionRelease <$versionRelease>"
        }
    }

}
