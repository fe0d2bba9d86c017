// Stand-in for the JSON library's object, handing on to Gson.
package bof.net.sf.json;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

public class JSONObject {
	private final JsonObject object;

	JSONObject(JsonObject object) {
		this.object = object;
	}

	public static JSONObject fromString(String text) {
		return new JSONObject(new Gson().fromJson(text, JsonObject.class));
	}

	public boolean has(String key) {
		return object.has(key);
	}

	public JSONObject getJSONObject(String key) {
		return object.has(key) ? new JSONObject(object.getAsJsonObject(key)) : null;
	}

	public JSONArray getJSONArray(String key) {
		return object.has(key) ? new JSONArray(object.getAsJsonArray(key)) : null;
	}

	public String toString() {
		return object.toString();
	}
}
