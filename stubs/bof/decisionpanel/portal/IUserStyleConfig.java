// Stand-in for the BI server's user preference type.
package bof.decisionpanel.portal;

public interface IUserStyleConfig {
	String getValue();
}
