// Stand-in for the BI server's catalog element type.
package bof.catalogtree;

public interface ICatalogElement {
	String getId();

	String getType();
}
