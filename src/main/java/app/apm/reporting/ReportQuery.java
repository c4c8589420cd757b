package app.apm.reporting;

import java.util.List;
import java.util.Map;

import app.id.ReportTypes;

/**
 * Lists and Map are raw, so their contents are unchecked.
 */
public interface ReportQuery {
    void queryReport(ReportTypes typesArg, int statusArg);

    Map getReportMap(List reportsArg);

    void findReport(String sessionIdArg, ReportTypes.ReportType reportTypeArg);

    void replaceReport(String sessionIdArg, String logsUrlArg, ReportTypes.ReportType reportTypeArg);
}
