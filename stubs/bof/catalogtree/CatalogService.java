// Stand-in for the BI server's catalog service.
package bof.catalogtree;

import bof.framework.ServerState;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CatalogService {
	private CatalogElement[] elements() {
		return new Gson().fromJson(ServerState.data.get("catalog"), CatalogElement[].class);
	}

	public boolean isCatalogElementAccessible(String id, String purview) {
		return ServerState.user != null && getCatalogElementById(id) != null;
	}

	public CatalogElement getCatalogElementById(String id) {
		for (CatalogElement element : elements())
			if (element.getId().equals(id))
				return element;
		return null;
	}

	public List<CatalogElement> getChildElements(String id) {
		List<CatalogElement> children = new ArrayList<CatalogElement>();
		for (CatalogElement element : elements())
			if (id.equals(element.parentId))
				children.add(element);
		return children;
	}

	public List<CatalogElement> getCatalogElementPath(String id) {
		LinkedList<CatalogElement> path = new LinkedList<CatalogElement>();
		for (CatalogElement element = getCatalogElementById(id); element != null; element = getCatalogElementById(element.parentId))
			path.addFirst(element);
		return path;
	}
}
