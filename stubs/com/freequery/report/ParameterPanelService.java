// Stand-in for the BI server's parameter panel service.
package com.freequery.report;

import bof.framework.ServerState;

import java.util.ArrayList;
import java.util.Arrays;

public class ParameterPanelService {
	public ArrayList<String> getParamDefaultValue(String panelClientId, String paramId) {
		ParameterPanel panel = ServerState.getOpened(panelClientId);
		for (ReportParameterBO param : panel.params)
			if (param.getId().equals(paramId))
				return new ArrayList<String>(Arrays.asList(param.defaultValue, param.displayValue));
		throw new IllegalArgumentException("no param " + paramId);
	}

	public void setParamValue(String panelClientId, String paramId, String value, String displayValue) {
		ParameterPanel panel = ServerState.getOpened(panelClientId);
		panel.values.put(paramId, new String[]{value, displayValue});
	}
}
