// Stand-in for the BI server's system config keys.
package com.freequery.util;

public class SysParams {
	public static final String PARAMETER_DEFAULT = "PARAMETER_DEFAULT";
}
