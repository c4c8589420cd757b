package anr;

import com.instabug.anr.model.a_2;

import crashes.CrashData;
import crashes.CrashMetaData;

/**
 * Builds CrashMetaData from either an a_2 value or CrashData.
 */
public interface AnrReportBuilder {
    CrashMetaData buildFromAnrModel(a_2 anrIncident);

    CrashMetaData buildFromConfig(CrashData crashData);
}
