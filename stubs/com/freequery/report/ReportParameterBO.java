// Stand-in for the BI server's report parameter.
package com.freequery.report;

public class ReportParameterBO {
	private String id;
	String defaultValue;
	String displayValue;

	public String getId() {
		return id;
	}
}
