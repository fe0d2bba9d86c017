// Stand-in for the BI server's config service that the client calls.
package com.freequery.config;

import bof.framework.ServerState;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ConfigClientService {
	public JsonElement getUIConfig() {
		return getSystemConfigs();
	}

	public JsonElement getSystemConfigs() {
		return ServerState.data.get("configs");
	}

	public String getDefaultDialogTitle() {
		return getConfigValue("DEFAULT_DIALOG_TITLE");
	}

	public String getConfigValue(String key) {
		return ConfigService.getInstance().getConfigValue(key);
	}

	public JsonElement getUserConfigs(String userId) {
		JsonObject user = ServerState.findUser("userId", userId);
		return user == null ? null : user.get("preferences");
	}
}
