// Stand-in for the host framework: starts the services and the module, and runs calls from standard input.
package bof.framework;

import bof.catalogtree.CatalogPublishService;
import bof.catalogtree.CatalogService;
import bof.composite.CompositeModule;
import bof.decisionpanel.dashboard.DashboardService;
import bof.decisionpanel.portal.DPPortalService;
import bof.framework.rmi.RMIModule;
import bof.net.sf.json.JSONArray;

import com.freequery.client.simplereport.ClientReportService;
import com.freequery.config.ConfigClientService;
import com.freequery.report.ParameterPanelService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Map;

public class Framework implements IFramework {
	private final RMIModule rmi = new RMIModule();

	public IModule getModule(String name) {
		return "rmi".equals(name) ? rmi : null;
	}

	public static Framework start(String dataFile) throws IOException {
		ServerState.load(dataFile);
		Framework framework = new Framework();
		Map<String, Object> services = framework.rmi.getModules();
		for (Object service : new Object[]{new UserService(), new CommonService(), new BizQueryService(),
				new ConfigClientService(), new CatalogService(), new CatalogPublishService(), new DPPortalService(),
				ClientReportService.getInstance(), new ParameterPanelService(), new DashboardService()})
			services.put(service.getClass().getSimpleName(), service);
		CompositeModule module = CompositeModule.getInstance();
		module.setFramework(framework);
		module.activate();
		services.put("CompositeService", module);
		return framework;
	}

	public static void main(String[] args) throws IOException {
		Framework framework = start(args.length > 0 ? args[0] : "stubs/server.json");
		Gson gson = new Gson();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] call = line.trim().split(" ", 3);
			try {
				JsonArray params = call.length > 2 ? gson.fromJson(call[2], JsonArray.class) : new JsonArray();
				Object result = framework.rmi.getService(call[0]).execute(call[1], new JSONArray(params));
				System.out.println(gson.toJson(result));
			} catch (Exception e) {
				System.out.println("error: " + e.getMessage());
			}
		}
	}
}
