// Stand-in for the BI server's state: the data file's content, the logged-in user and what is open under client ids.
package bof.framework;

import bof.catalogtree.CatalogService;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ServerState {
	public static JsonObject data;
	public static JsonObject user;
	private static Map<String, Object> opened;
	private static Map<String, String> elementIds;

	public static void load(String dataFile) throws IOException {
		try (Reader in = Files.newBufferedReader(Paths.get(dataFile))) {
			data = new Gson().fromJson(in, JsonObject.class);
		}
		user = null;
		opened = new HashMap<String, Object>();
		elementIds = new HashMap<String, String>();
	}

	public static JsonObject findUser(String key, String value) {
		for (JsonElement user : data.getAsJsonArray("users"))
			if (user.getAsJsonObject().get(key).getAsString().equals(value))
				return user.getAsJsonObject();
		return null;
	}

	public static String userValue(String key) {
		return user == null ? null : user.get(key).getAsString();
	}

	public static String open(String elementId, Object element) {
		String clientId = "C" + (opened.size() + 1);
		opened.put(clientId, element);
		elementIds.put(clientId, elementId);
		return clientId;
	}

	@SuppressWarnings("unchecked")
	public static <T> T getOpened(String clientId) {
		if (!opened.containsKey(clientId))
			throw new IllegalArgumentException("nothing is open under " + clientId);
		return (T) opened.get(clientId);
	}

	public static String getFunctionValue(String clientId, String function) {
		getOpened(clientId);
		switch (function) {
		case "CurrentReportName()":
			return new CatalogService().getCatalogElementById(elementIds.get(clientId)).getName();
		case "CurrentUserAlias()":
			return userValue("alias");
		case "CurrentUserGroupName()":
			return userValue("group");
		case "CurrentUserID()":
			return userValue("userId");
		case "CurrentUserName()":
			return userValue("name");
		default:
			throw new IllegalArgumentException("unknown function " + function);
		}
	}
}
