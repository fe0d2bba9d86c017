// Stand-in for the BI server's catalog element.
package bof.catalogtree;

public class CatalogElement implements ICatalogElement {
	private String id;
	private String name;
	private String type;
	String parentId;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}
}
