package com.instabug.apm.model

/**
 * A class to store all necessary time captures for an app launch stage.
 * @param stageStartTimeStampMicro the start time of this stage in micros.
 * @param stageStartTimeMicro the relative start time of this stage from the nearest parent.
 * @param stageEndTimeMicro the end time of this stage from the nearest parent,
 * if stageEndTimeMicro == 0 then this stage is still incomplete
 * @param stageScreenName the class name of the activity that started this stage
 */
data class AppLaunchStageDetails(
    var stageStartTimeStampMicro: Long = 0,
    var stageStartTimeMicro: Long = 0,
    var stageEndTimeMicro: Long = 0,
    val stageScreenName: String? = null
) {
    /**
     * Meaningful only once stageEndTimeMicro is set, e.g. start 200 and end 1200 give 1000 micros.
     */
    fun getStageDuration() = stageEndTimeMicro - stageStartTimeMicro
}
