/*
 * Turns recorded app-launch stages into a ScreenLaunchMetricsBuilder for a hot, warm or cold
 * launch. buildScreenLaunchMetrics copies the repository's stage map and returns null if it has no
 * ACTIVITY_START stage. Otherwise it names the builder and hands it to the fill method for the
 * launch type. Each fill method sets timings that end at ACTIVITY_START. They start at
 * ACTIVITY_START for hot, ACTIVITY_CREATION for warm and APP_CREATION for cold. The attribute maps
 * nest: cold adds app-creation keys to warm's map, and warm adds activity-creation keys to hot's
 * map.
 */
package com.instabug.apm.lifecycle

import com.instabug.apm.model.AppLaunchStageDetails
import com.instabug.apm.model.StartupEvent
import metrics.ScreenLaunchMetricsBuilder

internal class AppLaunchMetricsCollector : AppLaunchMetricsProvider {
    override fun buildScreenLaunchMetrics(
        screenName: String, type: String, appLaunchDataRepository: AppLaunchDataRepository
    ): ScreenLaunchMetricsBuilder? {
        // toMutableMap takes a copy, so later changes to the repository's map do not affect this
        // build.
        val startupEvents: MutableMap<StartupEvent, AppLaunchStageDetails> =
            appLaunchDataRepository.appLaunchStages.toMutableMap()
        // Every launch type ends its duration at ACTIVITY_START, so without that stage no metrics
        // are produced.
        if (startupEvents[StartupEvent.ACTIVITY_START] == null) {
            return null
        }

        val screenLaunchMetricsBuilder = ScreenLaunchMetricsBuilder().apply {
            setScreenName(screenName)
            setType(type)
        }

        // A type other than "hot", "warm" or "cold" matches no branch. The builder is returned
        // with only its name and type set.
        when (type) {
            "hot" -> fillHotMetrics(
                screenLaunchMetricsBuilder, startupEvents, appLaunchDataRepository
            )

            "warm" -> fillWarmMetrics(
                screenLaunchMetricsBuilder, startupEvents, appLaunchDataRepository
            )

            "cold" -> fillColdMetrics(
                screenLaunchMetricsBuilder, startupEvents, appLaunchDataRepository
            )
        }

        return screenLaunchMetricsBuilder
    }

    private fun fillWarmMetrics(
        screenLaunchMetricsBuilder: ScreenLaunchMetricsBuilder,
        startupEvents: Map<StartupEvent, AppLaunchStageDetails>,
        appLaunchDataRepository: AppLaunchDataRepository
    ) {
        setTimings(
            screenLaunchMetricsBuilder,
            startupEvents[StartupEvent.ACTIVITY_CREATION],
            startupEvents[StartupEvent.ACTIVITY_START]
        )
        screenLaunchMetricsBuilder.setAttributes(
            buildActivityCreationMetrics(
                activitiesStagesDetails = startupEvents,
                appLaunchDataRepository = appLaunchDataRepository
            )
        )
    }

    private fun fillHotMetrics(
        screenLaunchMetricsBuilder: ScreenLaunchMetricsBuilder,
        startupEvents: Map<StartupEvent, AppLaunchStageDetails>,
        appLaunchDataRepository: AppLaunchDataRepository
    ) {
        // Hot launches use the same stage as start and end, so the duration is that stage's own
        // span.
        setTimings(
            screenLaunchMetricsBuilder,
            startupEvents[StartupEvent.ACTIVITY_START],
            startupEvents[StartupEvent.ACTIVITY_START]
        )
        screenLaunchMetricsBuilder.setAttributes(
            buildActivityStartMetrics(
                activitiesStagesDetails = startupEvents,
                appLaunchDataRepository = appLaunchDataRepository
            )
        )
    }


    private fun fillColdMetrics(
        screenLaunchMetricsBuilder: ScreenLaunchMetricsBuilder,
        startupEvents: Map<StartupEvent, AppLaunchStageDetails>,
        appLaunchDataRepository: AppLaunchDataRepository
    ) {
        // A cold launch is measured from app creation to the end of activity start, which is the
        // widest span of the three.
        setTimings(
            screenLaunchMetricsBuilder,
            startupEvents[StartupEvent.APP_CREATION],
            startupEvents[StartupEvent.ACTIVITY_START]
        )
        screenLaunchMetricsBuilder.setAttributes(
            buildAppLaunchMetrics(
                activitiesStagesDetails = startupEvents,
                appLaunchDataRepository = appLaunchDataRepository
            )
        )
    }

    // Duration runs from the start of the first stage to the end of the last one
    private fun setTimings(
        screenLaunchBuilder: ScreenLaunchMetricsBuilder,
        startPoint: AppLaunchStageDetails?,
        endPoint: AppLaunchStageDetails?
    ) {
        // If either stage is missing, no start time or duration is set. The caller still sets
        // attributes afterwards.
        startPoint ?: return
        endPoint ?: return
        screenLaunchBuilder.apply {
            setStartTimeMicro(startPoint.getStageStartTimeStampMicro())
            // For example, a start stage beginning at 1,000 µs and an end stage ending at 4,500 µs
            // give a duration of 3,500 µs.
            setDurationMicro(endPoint.getStageEndTimeMicro() - startPoint.getStageStartTimeMicro())
        }
    }

    private fun buildAppLaunchMetrics(
        activitiesStagesDetails: Map<StartupEvent, AppLaunchStageDetails>,
        appLaunchDataRepository: AppLaunchDataRepository
    ): MutableMap<String, String> {
        // For a cold launch the result holds the ac_on_st, ac_on_c and ap_on_c keys, plus eal_mus
        // when end-app-launch was called.
        val activityCreationMetrics = buildActivityCreationMetrics(
            activitiesStagesDetails, appLaunchDataRepository = appLaunchDataRepository
        )

        val appData = activitiesStagesDetails[StartupEvent.APP_CREATION]
        // A missing app-creation stage writes "0" for both values rather than leaving the keys
        // out.
        activityCreationMetrics["ap_on_c_mus_st"] =
            (appData?.getStageStartTimeStampMicro() ?: 0L).toString()
        activityCreationMetrics["ap_on_c_mus"] =
            (appData?.getStageDuration() ?: 0L).toString()
        return activityCreationMetrics
    }

    private fun buildActivityCreationMetrics(
        activitiesStagesDetails: Map<StartupEvent, AppLaunchStageDetails>,
        appLaunchDataRepository: AppLaunchDataRepository
    ): MutableMap<String, String> {
        val activityStartMetrics = buildActivityStartMetrics(
            activitiesStagesDetails, appLaunchDataRepository = appLaunchDataRepository
        )

        val activityCreationData = activitiesStagesDetails[StartupEvent.ACTIVITY_CREATION]
        // As with app creation, a missing stage yields "0" values, so warm and cold maps always
        // carry these keys.
        activityStartMetrics["ac_on_c_mus_st"] =
            (activityCreationData?.getStageStartTimeStampMicro() ?: 0L).toString()
        activityStartMetrics["ac_on_c_mus"] =
            (activityCreationData?.getStageDuration() ?: 0L).toString()

        return activityStartMetrics
    }

    private fun buildActivityStartMetrics(
        activitiesStagesDetails: Map<StartupEvent, AppLaunchStageDetails>,
        appLaunchDataRepository: AppLaunchDataRepository
    ): MutableMap<String, String> {
        // Each call builds a fresh map, which the creation builders then extend in place.
        val activityMetrics: MutableMap<String, String> = HashMap()
        val activityStartData = activitiesStagesDetails[StartupEvent.ACTIVITY_START]
        activityMetrics["ac_on_st_mus_st"] =
            (activityStartData?.getStageStartTimeStampMicro() ?: 0L).toString()
        activityMetrics["ac_on_st_mus"] =
            (activityStartData?.getStageDuration() ?: 0L).toString()
        // The key is present, always as "0", only when end-app-launch was called. Otherwise it is
        // left out.
        if (appLaunchDataRepository.isEndAppLaunchCalled())
            activityMetrics["eal_mus"] = "0"
        return activityMetrics
    }
}
