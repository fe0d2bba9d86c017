// Stand-in for the BI server's user preference.
package bof.decisionpanel.portal;

public class UserStyleConfig implements IUserStyleConfig {
	private final String value;

	UserStyleConfig(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
