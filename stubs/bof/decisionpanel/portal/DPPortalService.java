// Stand-in for the BI server's portal service.
package bof.decisionpanel.portal;

import bof.catalogtree.CatalogElement;
import bof.catalogtree.CatalogService;
import bof.catalogtree.ICatalogElement;
import bof.framework.ServerState;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DPPortalService {
	private final CatalogService catalog = new CatalogService();

	public IUserStyleConfig getCurrentUserStyle() {
		return getUserPreference("Style");
	}

	public List<ICatalogElement> getSubPages(String id) {
		return children(id, true);
	}

	public List<ICatalogElement> getMyPages() {
		return getSubPages(ServerState.userValue("userId"));
	}

	public IUserStyleConfig getUserPreference(String key) {
		JsonElement value = ServerState.user == null ? null : ServerState.user.getAsJsonObject("preferences").get(key);
		return value == null ? null : new UserStyleConfig(value.getAsString());
	}

	public PageBO getPageBO(String id) {
		return new PageBO(children(id, false));
	}

	public String getNodeIcon(String id) {
		return catalog.getCatalogElementById(id).getType().toLowerCase() + ".png";
	}

	private List<ICatalogElement> children(String id, boolean pages) {
		List<ICatalogElement> children = new ArrayList<ICatalogElement>();
		for (CatalogElement element : catalog.getChildElements(id))
			if (element.getType().equals("PAGE") == pages)
				children.add(element);
		return children;
	}
}
