// Stand-in for the BI server's config, from the data file's configs.
package com.freequery.config;

import bof.framework.ServerState;

import com.google.gson.JsonElement;

public class ConfigService {
	private static final ConfigService instance = new ConfigService();

	public static ConfigService getInstance() {
		return instance;
	}

	public String getConfigValue(String key) {
		JsonElement value = ServerState.data.getAsJsonObject("configs").get(key);
		return value == null ? null : value.getAsString();
	}
}
