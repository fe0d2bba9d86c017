// Stand-in for the BI server's string helpers.
package bof.util;

public class StringUtil {
	public static boolean isNullOrEmpty(String text) {
		return text == null || text.isEmpty();
	}
}
