// Stand-in for the BI server's parameter panel of an open report.
package com.freequery.report;

import bof.framework.ServerState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParameterPanel {
	private final String clientId;
	final List<ReportParameterBO> params;
	final Map<String, String[]> values = new HashMap<String, String[]>();

	public ParameterPanel(String reportId, List<ReportParameterBO> params) {
		this.params = params;
		clientId = ServerState.open(reportId, this);
	}

	public String getClientId() {
		return clientId;
	}
}
