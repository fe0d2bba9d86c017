// Stand-in for the BI server's catalog element types.
package com.freequery.util;

public enum CatalogElementType {
	SIMPLE_REPORT, Dashboard
}
