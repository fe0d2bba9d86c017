// Stand-in for the BI server's report bean.
package com.freequery.client.simplereport;

import com.freequery.report.ReportParameterBO;

import java.util.ArrayList;

public class ClientReportBean {
	private String businessViewId;
	private String clientConfig;
	private ArrayList<ReportParameterBO> params;

	public String getBusinessViewId() {
		return businessViewId;
	}

	public String getClientConfig() {
		return clientConfig;
	}

	public ArrayList<ReportParameterBO> getParams() {
		return params;
	}
}
