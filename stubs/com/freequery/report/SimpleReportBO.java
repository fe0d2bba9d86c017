// Stand-in for the BI server's simple report.
package com.freequery.report;

public class SimpleReportBO {
	private final String id;
	private final int rowsPerPage;
	private final ParameterPanel parameterPanel;

	public SimpleReportBO(String id, int rowsPerPage, ParameterPanel parameterPanel) {
		this.id = id;
		this.rowsPerPage = rowsPerPage;
		this.parameterPanel = parameterPanel;
	}

	public String getId() {
		return id;
	}

	public int getRowsPerPage() {
		return rowsPerPage;
	}

	public ParameterPanel getParameterPanel() {
		return parameterPanel;
	}
}
