package app.apm.reporting;

import java.util.List;

import app.id.ReportTypes;

/**
 * Lists are raw types, so element types are not checked.
 */
public interface ReportStore {
    List getReports(List idsArg);

    void insertReport(SessionIncident sessionexportReportArg);

    void updateReport(String sessionIdArg, ReportTypes.ReportType reportTypeArg, int statusArg);

    void saveReport(String sessionIdArg, String logsUrlArg, ReportTypes.ReportType reportTypeArg, int statusArg);

    void deleteReports(List sessionReportsArg);
}
