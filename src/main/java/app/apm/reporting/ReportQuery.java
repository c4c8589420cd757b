/*
 * Declares report operations keyed by an Incident, or by a session id plus Incident.Type; only
 * getReportMap returns anything, a raw Map built from a raw List.
 */
package app.apm.reporting;

import java.util.List;
import java.util.Map;

import com.instabug.commons.models.Incident;

public interface ReportQuery {
    void queryReport(Incident typesArg, int statusArg);

    Map getReportMap(List reportsArg);

    void findReport(String sessionIdArg, Incident.Type reportTypeArg);

    void replaceReport(String sessionIdArg, String logsUrlArg, Incident.Type reportTypeArg);
}
