/*
 * Declares the one injection method that AgentFullReportBaseFragment.inject() calls with the
 * fragment.
 */
package com.melrerex.ui.multiselect.agentfullreport;

public interface AgentFullReportComponent {
    void inject(MultiSelectFullReportFragment fragment);
}
