/*
 * Counts outstanding operations and fires one completion callback on the main thread once all of
 * them have finished, while passing each operation's result on to its own listener. Callers
 * bracket each operation with acquire and release; notifyIfIdle covers the case where the count is
 * already zero. Failures from uninstall, install and download are collected, and the completion
 * carries the first one, or success if none was recorded.
 */
package app.bridge

import app.lorvemex.sdk.Callback
import app.lorvemex.sdk.Result
import app.lorvemex.sdk.SdkError
import java.util.ArrayList
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class ResultDispatcher(
    onUninstallHooksResult: ErrorListener,
    onInstallHooksResult: ValueListener,
    onRemoveIntegrationScriptResult: ClearListener,
    onDownloadIntegrationScriptResult: ScanListener,
    onStopUpdateTimerResult: LockedStateHandler,
    onStartUpdateTimerResult: LockedSchedulerHandler,
    private val completionCallback: Callback<Result<Unit, SdkError>>?,
) {
    /**
     * Each report method records any failure under this object's lock and calls its listener only
     * after the lock is released.
     */
    private val uninstallHooksCallback: ResultCallback<Result<Unit, SdkError>> = onUninstallHooksResult
    private val installHooksCallback: ResultCallback<Result<WebViewHolder, SdkError>> = onInstallHooksResult
    private val removeScriptCallback: ResultCallback<Result<Unit, SdkError>> = onRemoveIntegrationScriptResult
    private val downloadScriptCallback: ResultCallback<Result<ScriptData, SdkError>> = onDownloadIntegrationScriptResult
    private val stopTimerCallback: ResultCallback<Result<Unit, SdkError>> = onStopUpdateTimerResult
    private val startTimerCallback: ResultCallback<Result<ScheduledExecutorService, SdkError>> = onStartUpdateTimerResult
    private val lock = ReentrantLock()
    /**
     * Each release must follow a matching acquire, or the count can go negative and never reach
     * zero.
     */
    private var pendingCount = 0
    /**
     * Once true it stays true, so the completion fires at most once.
     */
    private var delivered = false
    /**
     * Errors in reporting order; only the first is delivered.
     */
    private val pendingResults: ArrayList<SdkError> = ArrayList()

    /**
     * Hands a fixed result to the callback when run on the main thread; ResultDelivery below does
     * the same.
     */
    private class ResultDeliveryAlt(private val callback: Callback<Result<Unit, SdkError>>, private val result: Result<Unit, SdkError>) : Runnable {
        override fun run() {
            callback.accept(result)
        }
    }
    private class ResultDelivery(private val callback: Callback<Result<Unit, SdkError>>, private val result: Result<Unit, SdkError>) : Runnable {
        override fun run() {
            callback.accept(result)
        }
    }

    /**
     * Example: after two acquires the count is 2. The first release leaves 1 and delivers nothing;
     * the second reaches 0, sets delivered and posts the result, which was captured under the
     * lock.
     */
    fun release() {
        var complete: Boolean
        val result: Result<Unit, SdkError>
        lock.withLock {
            pendingCount--
            complete = pendingCount == 0 && !delivered
            delivered = delivered || complete
            result = if (pendingResults.size > 0) Result.Failure(pendingResults[0]) else Result.Success(Unit)
        }
        if (complete) {
            completionCallback?.let { MainThreadExecutor.post(ResultDelivery(it, result)) }
        }
    }

    fun acquire() {
        lock.withLock {
            pendingCount++
        }
    }

    /**
     * Delivers only when nothing is pending, such as when nothing was acquired; otherwise the last
     * release delivers.
     */
    fun notifyIfIdle() {
        var complete: Boolean
        val result: Result<Unit, SdkError>
        lock.withLock {
            complete = pendingCount == 0 && !delivered
            delivered = delivered || complete
            result = if (pendingResults.size > 0) Result.Failure(pendingResults[0]) else Result.Success(Unit)
        }
        if (complete) {
            completionCallback?.let { MainThreadExecutor.post(ResultDeliveryAlt(it, result)) }
        }
    }

    /**
     * The error is recorded before the listener runs, so any later release includes it.
     */
    fun reportUninstallHooksResult(result: Result<Unit, SdkError>) {
        lock.withLock {
            if (result !is Result.Success) {
                if (result is Result.Failure) {
                    pendingResults.add(result.error)
                }
            }
        }
        uninstallHooksCallback.accept(result)
    }

    fun reportInstallHooksResult(result: Result<WebViewHolder, SdkError>) {
        lock.withLock {
            if (result !is Result.Success) {
                if (result is Result.Failure) {
                    pendingResults.add(result.error)
                }
            }
        }
        installHooksCallback.accept(result)
    }

    /**
     * Only a success can be passed here, so there is no error to record.
     */
    fun reportRemoveScriptError(result: Result.Success<Unit, SdkError>) {
        lock.withLock {
        }
        removeScriptCallback.accept(result)
    }

    fun reportDownloadScriptResult(result: Result<ScriptData, SdkError>) {
        lock.withLock {
            if (result !is Result.Success) {
                if (result is Result.Failure) {
                    pendingResults.add(result.error)
                }
            }
        }
        downloadScriptCallback.accept(result)
    }
    fun reportStopTimerResult(result: Result.Success<Unit, SdkError>) {
        lock.withLock {
        }
        stopTimerCallback.accept(result)
    }
    fun reportStartTimerResult(result: Result.Success<ScheduledExecutorService, SdkError>) {
        lock.withLock {
        }
        startTimerCallback.accept(result)

    }
}
