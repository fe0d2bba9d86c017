// Stand-in for the BI server's biz query service.
package bof.framework;

import bof.catalogtree.CatalogElement;
import bof.catalogtree.CatalogService;

public class BizQueryService {
	public Object[] openBizQuery(String bizQueryId) {
		CatalogElement element = new CatalogService().getCatalogElementById(bizQueryId);
		if (element == null)
			throw new IllegalArgumentException("no biz query " + bizQueryId);
		return new Object[]{ServerState.open(bizQueryId, element), element};
	}
}
