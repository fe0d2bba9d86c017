// Stand-in for the BI server's common service.
package bof.framework;

import com.freequery.config.ConfigService;

public class CommonService {
	public String getBI3ServerAddress() {
		return ConfigService.getInstance().getConfigValue("BI3_SERVER_ADDRESS");
	}
}
