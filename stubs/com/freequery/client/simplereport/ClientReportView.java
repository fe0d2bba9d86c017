// Stand-in for the BI server's open report.
package com.freequery.client.simplereport;

import com.freequery.report.SimpleReportBO;
import com.google.gson.JsonObject;

public class ClientReportView {
	String clientId;
	ClientReportBean reportBean;
	transient JsonObject data;
	transient SimpleReportBO report;
	transient int rowsPerPage;

	public String getClientId() {
		return clientId;
	}

	public ClientReportBean getReportBean() {
		return reportBean;
	}
}
