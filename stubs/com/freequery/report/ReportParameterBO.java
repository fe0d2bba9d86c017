// Stand-in for the BI server's report parameter: its id, default value and display value.
package com.freequery.report;

public class ReportParameterBO {
	private String id;
	String defaultValue;
	String displayValue;

	public String getId() {
		return id;
	}
}
