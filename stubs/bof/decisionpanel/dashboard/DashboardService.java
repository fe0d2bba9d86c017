// Stand-in for the BI server's dashboard service.
package bof.decisionpanel.dashboard;

import bof.decisionpanel.export.ParamBo;
import bof.framework.ServerState;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

public class DashboardService {
	public Object[] getDashboard(String id) {
		JsonElement define = ServerState.data.getAsJsonObject("dashboards").get(id);
		if (define == null)
			throw new IllegalArgumentException("no dashboard " + id);
		ClientDashboardBean chart = new Gson().fromJson(define, ClientDashboardBean.class);
		return new Object[]{ServerState.open(id, chart), chart};
	}

	public ClientDashboardBean getChartDefine(String clientId) {
		return ServerState.getOpened(clientId);
	}

	public String getFunctionValue(String clientId, String function) {
		return ServerState.getFunctionValue(clientId, function);
	}

	public void setParamValue(String clientId, String paramId, String value, String displayValue) {
		List<ParamBo> params = getChartDefine(clientId).param;
		params.removeIf(param -> param.getId().equals(paramId));
		params.add(new ParamBo(paramId, value, displayValue));
	}

	public List<JsonElement> getAngularData(String clientId) {
		return getChartDefine(clientId).series;
	}

	public void setChartDefineSize(String clientId, String height, String width) {
		ClientDashboardBean chart = getChartDefine(clientId);
		chart.height = height;
		chart.width = width;
	}
}
