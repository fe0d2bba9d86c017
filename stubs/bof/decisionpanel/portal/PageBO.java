// Stand-in for the BI server's page.
package bof.decisionpanel.portal;

import bof.catalogtree.ICatalogElement;

import java.util.List;

public class PageBO {
	private final List<ICatalogElement> resList;

	PageBO(List<ICatalogElement> resList) {
		this.resList = resList;
	}

	public List<ICatalogElement> getResList() {
		return resList;
	}
}
