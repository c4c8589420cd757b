/*
 * Measures how long the activity whose simple name is PlayCoreDialogWrapperActivity stays on
 * screen, and how long the keyboard was shown during that time, then emits a RatingDialogEvent.
 * Lifecycle callbacks capture timestamps on the calling thread and hop to a named detection
 * thread, where the enable check runs. State is then applied on the session executor, so the three
 * timestamp fields are written there. On dismissal the end values are stored, the event is emitted
 * if the data is consistent, and state is reset for the next dialog.
 */
package com.instabug.library.sessionV3.ratingDialogDetection

import android.app.Activity
import android.os.Build
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.v3Session.SessionEvent
import com.instabug.library.sessionV3.configurations.RateDetectionConfigs
import com.instabug.library.sessionV3.configurations.SessionConfigs
import com.instabug.library.sessionV3.manager.SessionV3Manager
import com.instabug.library.util.DeviceUtils
import com.instabug.library.util.InstabugSDKLogger
import com.instabug.library.util.threading.ThreadUtils
import dataproviders.SessionDataProvider
import extensions.buildErrorMessage
import java.util.concurrent.Executor

internal class RatingDialogDetector(
    private val sessionExecutor: Executor,
    private val sessionDataProvider: SessionDataProvider,
    private val keyboardDurationDetector: KeyboardDurationDetector,
    private val ratingDialogDetectionConfigs: RateDetectionConfigs,
    private val sessionConfigurations: SessionConfigs,
) : ActivityLifecycleListener {

    private var dialogStartTimestampMicros: Long? = null
    private var dialogEndTimestampMicros: Long? = null
    private var keyboardEndDataPointMicros: Long? = null

    override fun startRatingDetection(activity: Activity) {
        sessionExecutor.execute {
            initKeyboardDetection(activity)
        }
    }

    /**
     * Stops keyboard listening only on API 30 or higher, mirroring where it was started, then
     * clears all timestamps.
     */
    private fun resetState() {
        if (DeviceUtils.sdkVersion() >= Build.VERSION_CODES.R) {
            keyboardDurationDetector.stopListening()
        }
        dialogStartTimestampMicros = null
        dialogEndTimestampMicros = null
        keyboardEndDataPointMicros = null
    }

    /**
     * Keyboard listening starts on the main thread through postTask, and only on API 30 or higher;
     * failures are reported rather than thrown.
     */
    private fun initKeyboardDetection(activity: Activity) {
        if (isRatingDialogActivity(activity::class.simpleName)) {
            postTask {
                activity.runCatching {
                    if (DeviceUtils.sdkVersion() >= Build.VERSION_CODES.R) {
                        keyboardDurationDetector.startListening(activity)
                    } else {
                        InstabugSDKLogger.w(
                            "IBG-Core",
                            "Skipping keyboard duration detection"
                        )
                    }
                }.getOrElse {
                    val errorMessage = "Error while initializing RatingDialogDetection ".buildErrorMessage(it)
                    InstabugCore.reportError(it, errorMessage)
                    InstabugSDKLogger.e("IBG-Core", errorMessage, it)
                }
            }
        }
    }

    override fun onDialogShown(activityName: String?) {
        // Captured before any thread hop, so queueing delays do not stretch the measured duration.
        val startTimestampMicros = System.nanoTime() / 1000
        if (isRatingDialogActivity(activityName)) {
            runOnDetectionThread {
                sessionExecutor.execute {
                    setDialogStart(startTimestampMicros)
                }
            }
        }
    }

    override fun onDialogDismissed(activityName: String?) {
        val endTimestampMicros  = System.nanoTime() / 1000
        // Two clocks are used here. nanoTime gives the monotonic end used for the duration, and
        // currentTimeMillis gives a wall-clock value in microseconds that is stored as the
        // keyboard end.
        val keyboardEndDataPointMicros = System.currentTimeMillis() * 1000
        if (isRatingDialogActivity(activityName)) {
            runOnDetectionThread {
                sessionExecutor.execute {
                    kotlin.runCatching {
                        setDialogEnd(endTimestampMicros)
                        setKeyboardEnd(keyboardEndDataPointMicros)
                        // Reporting must come before resetState, because stopping the keyboard
                        // detector zeroes its accumulated duration.
                        reportRatingDataNow()
                        resetState()
                    }.getOrElse {
                        val errorMessage = "Error while ending RatingDialogDetection ".buildErrorMessage(it)
                        InstabugCore.reportError(it, errorMessage)
                        InstabugSDKLogger.e("IBG-Core", errorMessage, it)
                    }
                }
            }
        }
    }

    fun setDialogStart(dataPointInMicro: Long?) {
        this.dialogStartTimestampMicros = dataPointInMicro
    }

    fun setDialogEnd(dataPointInMicro: Long?) {
        this.dialogEndTimestampMicros = dataPointInMicro
    }

    fun setKeyboardEnd(dataPointInMicro: Long?) {
        this.keyboardEndDataPointMicros = dataPointInMicro
    }

    private fun isDetectionEnabled() : Boolean {
        return ratingDialogDetectionConfigs.isEnabled() && sessionConfigurations.isV3SessionEnabled()
    }

    private fun isRatingDialogActivity(activityName: String?): Boolean {
        // A trimmed, case-sensitive exact match; a null name never matches.
        return activityName?.trim() == RATING_DIALOG_ACTIVITY_NAME
    }

    /**
     * Requires an active session, all three values positive and the end strictly after the start.
     * For example, a start of 1_000_000 and an end of 4_500_000 pass and give 3_500_000 µs.
     */
    private fun isDataReady(): Boolean {
        return sessionDataProvider.isSessionActive() &&
                isPositive(dialogStartTimestampMicros) &&
                isPositive(dialogEndTimestampMicros) &&
                isPositive(keyboardEndDataPointMicros) &&
                (dialogEndTimestampMicros ?: 0) > (dialogStartTimestampMicros ?: 0)
    }

    private fun isPositive(value: Long?): Boolean = value != null && value > 0

    /**
     * Below API 30 the keyboard duration is 0 and is still serialized; on newer versions a null
     * result from the detector leaves out kdmus. The event's end time is the wall-clock value,
     * while the duration comes from the monotonic pair.
     */
    private fun reportRatingDataNow() {
        val endTimeStampMicros = dialogEndTimestampMicros ?: 0
        val dialogDuration = endTimeStampMicros - (dialogStartTimestampMicros ?: 0)
        val keyboardEnd = keyboardEndDataPointMicros ?: 0
        if (isDataReady()) {
            val keyboardDuration = if (DeviceUtils.sdkVersion() >= Build.VERSION_CODES.R) {
                keyboardDurationDetector.getDuration()
            } else {
                0L
            }

            SessionV3Manager.emit(
                SessionEvent.RatingDialogEvent(
                    RatingDialogData(
                        endTimeStampMicros = keyboardEnd,
                        dialogDurationMicros = dialogDuration,
                        keyboardDurationMicros =  keyboardDuration)
                ),
                true
            )
        }
    }

/**
 * Skips the task when rate detection or v3 sessions are disabled at the time it runs.
 */
private fun <T> runIfActive(task : () -> T) {
    if (isDetectionEnabled()) {
        task()
    }
}

/**
 * Checks the flags on the detection thread, then runs the task on the main thread.
 */
private fun <T> postTask(task: () -> T){
    ThreadUtils.runOnThread(
        RATING_DIALOG_EXECUTOR
    ){
        runIfActive {
            ThreadUtils.runOnMainThread {
                task()
            }
        }
    }
}

private fun <T> runOnDetectionThread(task : () -> T){
    ThreadUtils.runOnThread(RATING_DIALOG_EXECUTOR){
        runIfActive {
            task.invoke()
        }
    }
}

companion object {
    private const val RATING_DIALOG_EXECUTOR = "RATING_DIALOG_EXECUTOR"
    private const val RATING_DIALOG_ACTIVITY_NAME = "PlayCoreDialogWrapperActivity"
}
}
