// Stand-in for the BI server's dashboard param.
package bof.decisionpanel.export;

public class ParamBo {
	private String id;
	private String value;
	private String displayValue;

	public ParamBo(String id, String value, String displayValue) {
		this.id = id;
		this.value = value;
		this.displayValue = displayValue;
	}

	public String getId() {
		return id;
	}

	public String getValue() {
		return value;
	}

	public String getDisplayValue() {
		return displayValue;
	}
}
