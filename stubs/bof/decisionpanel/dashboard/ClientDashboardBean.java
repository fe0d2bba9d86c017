// Stand-in for the BI server's dashboard chart define.
package bof.decisionpanel.dashboard;

import bof.decisionpanel.chart.ChartType;
import bof.decisionpanel.export.ParamBo;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class ClientDashboardBean {
	private ChartType chartType;
	String height;
	String width;
	List<ParamBo> param = new ArrayList<ParamBo>();
	List<JsonElement> series;

	public List<ParamBo> getParam() {
		return param;
	}

	public ChartType getChartType() {
		return chartType;
	}

	public String getHeight() {
		return height;
	}

	public String getWidth() {
		return width;
	}
}
