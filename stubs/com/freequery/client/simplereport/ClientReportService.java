// Stand-in for the BI server's simple report service.
package com.freequery.client.simplereport;

import bof.framework.ServerState;

import com.freequery.report.ParameterPanel;
import com.freequery.report.SimpleReportBO;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ClientReportService {
	public static ClientReportService getInstance() {
		return new ClientReportService();
	}

	private ClientReportView view(String clientId) {
		return ServerState.getOpened(clientId);
	}

	public Object[] openReportHTML(String reportId) {
		JsonObject data = ServerState.data.getAsJsonObject("reports").getAsJsonObject(reportId);
		if (data == null)
			throw new IllegalArgumentException("no report " + reportId);
		ClientReportView view = new ClientReportView();
		view.data = data;
		view.reportBean = new Gson().fromJson(data, ClientReportBean.class);
		view.rowsPerPage = data.get("rowsPerPage").getAsInt();
		view.clientId = ServerState.open(reportId, view);
		view.report = new SimpleReportBO(reportId, view.rowsPerPage,
				new ParameterPanel(reportId, view.reportBean.getParams()));
		return new Object[]{view};
	}

	public SimpleReportBO getReportObject(String clientId) {
		return view(clientId).report;
	}

	public ClientReportBean getReportBean(String clientId) {
		return view(clientId).reportBean;
	}

	public JsonElement getAvailableFieldList(String clientId, String businessViewId) {
		return view(clientId).data.get("fields");
	}

	public String getFunctionValue(String clientId, String function) {
		return ServerState.getFunctionValue(clientId, function);
	}

	public JsonElement getJumpRules(String clientId) {
		return view(clientId).data.get("jumpRules");
	}

	public void setRowsPerPage(String clientId, int rowsPerPage) {
		view(clientId).rowsPerPage = rowsPerPage;
	}

	public boolean beforeExecute(String reportId) {
		return ServerState.data.getAsJsonObject("reports").has(reportId);
	}

	public int executeQuery(String clientId) {
		return view(clientId).data.getAsJsonArray("rows").size();
	}

	public JsonArray getReportData(String clientId, int page) {
		ClientReportView view = view(clientId);
		JsonArray rows = view.data.getAsJsonArray("rows"), data = new JsonArray();
		for (int i = page * view.rowsPerPage; i < rows.size() && i < (page + 1) * view.rowsPerPage; i++)
			data.add(rows.get(i));
		return data;
	}
}
