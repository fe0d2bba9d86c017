// Stand-in for the BI server's user service; it holds no licence, so every account's licences are empty.
package bof.framework;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserService {
	public boolean isLogged() {
		return ServerState.user != null;
	}

	public Boolean login(String userName, String password) {
		JsonObject user = ServerState.findUser("name", userName);
		ServerState.user = user != null && user.get("password").getAsString().equals(password) ? user : null;
		return isLogged();
	}

	public Map<String, Object> getCurrentUser() {
		if (!isLogged())
			return null;
		Map<String, Object> user = new HashMap<String, Object>();
		user.put("userId", ServerState.userValue("userId"));
		user.put("userName", ServerState.userValue("name"));
		user.put("alias", ServerState.userValue("alias"));
		return user;
	}

	public Map<String, Object> getMyAccountInfo() {
		Map<String, Object> info = getCurrentUser();
		if (info != null)
			info.put("licenses", new ArrayList<String>());
		return info;
	}

	public JsonElement getAllFunctionsOfCurrentUser() {
		return isLogged() ? ServerState.user.get("functions") : null;
	}
}
