// Stand-in for the BI server's config.
package com.freequery.config;

import bof.framework.ServerState;

import com.google.gson.JsonElement;

public class ConfigService {
	public static ConfigService getInstance() {
		return new ConfigService();
	}

	public String getConfigValue(String key) {
		JsonElement value = ServerState.data.getAsJsonObject("configs").get(key);
		return value == null ? null : value.getAsString();
	}
}
