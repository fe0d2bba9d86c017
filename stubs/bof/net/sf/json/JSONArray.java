// Stand-in for the JSON library's array, handing on to Gson.
package bof.net.sf.json;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

public class JSONArray {
	private final JsonArray array;

	public JSONArray(JsonArray array) {
		this.array = array;
	}

	public static JSONArray fromArray(Object[] array) {
		return new JSONArray(new Gson().toJsonTree(array).getAsJsonArray());
	}

	public int length() {
		return array.size();
	}

	public String getString(int index) {
		return array.get(index).getAsString();
	}

	public String toString() {
		return array.toString();
	}
}
