// Stand-in for the BI server's published catalogs: the elements under the folder PUBLISH_CATALOGS.
package bof.catalogtree;

import java.util.List;

public class CatalogPublishService {
	public List<CatalogElement> getPublishCatalogsOfCurrentUser() {
		return new CatalogService().getChildElements("PUBLISH_CATALOGS");
	}
}
