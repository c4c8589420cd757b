/*
 * Declares report storage: lookup by a raw List of ids, insert of a SessionIncident, int-status
 * update and save keyed by session id and Incident.Type, and bulk delete.
 */
package app.apm.reporting;

import java.util.List;

import com.instabug.commons.models.Incident;

public interface ReportStore {
    List getReports(List idsArg);

    void insertReport(SessionIncident sessionexportReportArg);

    void updateReport(String sessionIdArg, Incident.Type reportTypeArg, int statusArg);

    void saveReport(String sessionIdArg, String logsUrlArg, Incident.Type reportTypeArg, int statusArg);

    void deleteReports(List sessionReportsArg);
}
