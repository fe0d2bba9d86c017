package bof.composite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import bof.catalogtree.CatalogElement;
import bof.framework.Framework;
import bof.framework.UserService;
import bof.framework.rmi.RMIModule;
import bof.net.sf.json.JSONArray;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

public class CompositeModuleTest {
	private RMIModule rmi;

	@Before
	public void start() throws IOException {
		rmi = (RMIModule) Framework.start("stubs/server.json").getModule("rmi");
	}

	private Object execute(String service, String method, Object... params) {
		return rmi.getService(service).execute(method, JSONArray.fromArray(params));
	}

	@SuppressWarnings("unchecked")
	private List<ClientRemoteInvoker> call(String method, Object... params) {
		return (List<ClientRemoteInvoker>) execute("CompositeService", method, params);
	}

	private static String methods(List<ClientRemoteInvoker> invokers) {
		StringBuilder methods = new StringBuilder();
		for (ClientRemoteInvoker invoker : invokers)
			methods.append(invoker.methodName).append(' ');
		return methods.toString();
	}

	@Test
	public void compositeLoginLogsInOnceAndHandsOnTheUserId() {
		List<ClientRemoteInvoker> ret = call("compositeLogin", "admin", "wrong");
		assertEquals(false, ret.get(0).result);
		assertNull(ret.get(5).params[0]);
		ret = call("compositeLogin", "admin", "manager");
		assertEquals("login getMyAccountInfo getUIConfig getDefaultDialogTitle getBI3ServerAddress getUserConfigs "
				+ "getPublishCatalogsOfCurrentUser getConfigValue getSystemConfigs ", methods(ret));
		assertEquals(true, ret.get(0).result);
		assertEquals("U1", ret.get(5).params[0]);
		assertEquals("isLogged", call("compositeLogin", "admin", "wrong").get(0).methodName);
	}

	@Test
	public void getLicenseAndBI3ServerGivesTheAccountAndTheAddress() {
		call("compositeLogin", "admin", "manager");
		List<ClientRemoteInvoker> ret = call("getLicenseAndBI3Server");
		assertEquals(Collections.emptyList(), ((Map<?, ?>) ret.get(0).result).get("licenses"));
		assertEquals("http://localhost:18080/bi3", ret.get(1).result);
	}

	@Test
	public void loadPortalRunsOnlyBehindTheDashboardLicence() {
		call("compositeLogin", "admin", "manager");
		assertEquals("getMyAccountInfo ", methods(call("loadPortal")));
		rmi.getModules().put("UserService", new UserService() {
			public Map<String, Object> getMyAccountInfo() {
				Map<String, Object> info = super.getMyAccountInfo();
				info.put("licenses", Arrays.asList("Dashboard"));
				return info;
			}
		});
		List<ClientRemoteInvoker> ret = call("loadPortal");
		assertEquals("getMyAccountInfo getCurrentUserStyle getConfigValue getConfigValue getConfigValue getSubPages "
				+ "isCatalogElementAccessible isCatalogElementAccessible getMyPages getCurrentUser getUserPreference "
				+ "getUserPreference getCatalogElementPath getAllFunctionsOfCurrentUser getUserPreference getUserPreference ",
				methods(ret));
		assertEquals("P2", ((List<CatalogElement>) ret.get(12).result).get(1).getId());
		execute("UserService", "login", "guest", "guest");
		assertEquals(14, call("loadPortal").size());
	}
}
