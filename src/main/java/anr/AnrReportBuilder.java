package anr;

import com.instabug.anr.model.a;

import models.CrashMetaData;

/**
 * Builds CrashMetaData from either an ANR incident or a crash.
 */
public interface AnrReportBuilder {
    CrashMetaData buildFromAnrModel(a anrIncident);

    CrashMetaData buildFromCrashModel(com.instabug.crash.models.a crashData);
}
