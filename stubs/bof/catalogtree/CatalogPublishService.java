// Stand-in for the BI server's published catalogs.
package bof.catalogtree;

import java.util.List;

public class CatalogPublishService {
	public List<CatalogElement> getPublishCatalogsOfCurrentUser() {
		return new CatalogService().getChildElements("PUBLISH_CATALOGS");
	}
}
