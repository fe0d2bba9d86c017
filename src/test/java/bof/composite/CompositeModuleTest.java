/*
 * Drives CompositeService end to end. Each test reloads the framework from the stub data file,
 * calls a composite method through the rmi module, and checks the recorded sub-calls by their
 * method names, arguments and results. The stub server hands out client ids in order from a fresh
 * state, so the order in which things are opened fixes which id each one gets. Some tests change
 * that state on purpose before calling again, by logging in, swapping a registered service or
 * editing a config.
 */
package bof.composite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import bof.catalogtree.CatalogElement;
import bof.framework.Framework;
import bof.framework.ServerState;
import bof.framework.UserService;
import bof.framework.rmi.RMIModule;
import bof.net.sf.json.JSONArray;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Test;

public class CompositeModuleTest {
	private RMIModule rmi;

	/**
	 * Runs before every test, so a login, opened elements and edited configs do not carry over
	 * from one test to the next.
	 */
	@Before
	public void start() throws IOException {
		// getModule returns the plain module type, so the cast is needed to reach getService and
		// the service map.
		rmi = (RMIModule) Framework.start("stubs/server.json").getModule("rmi");
	}

	/**
	 * JSONArray.fromArray turns each argument into JSON, and the callee rebuilds it by its
	 * parameter types; a JsonElement argument passes through as its own tree.
	 */
	private Object execute(String service, String method, Object... params) {
		return rmi.getService(service).execute(method, JSONArray.fromArray(params));
	}

	/**
	 * Unchecked cast: every composite method here is expected to return its recorded sub-calls as
	 * a list of ClientRemoteInvoker.
	 */
	@SuppressWarnings("unchecked")
	private List<ClientRemoteInvoker> call(String method, Object... params) {
		return (List<ClientRemoteInvoker>) execute("CompositeService", method, params);
	}

	/**
	 * Each name is followed by one space, so expected strings end with a space and an empty list
	 * gives an empty string.
	 */
	private static String methods(List<ClientRemoteInvoker> invokers) {
		StringBuilder methods = new StringBuilder();
		for (ClientRemoteInvoker invoker : invokers)
			methods.append(invoker.methodName).append(' ');
		return methods.toString();
	}

	@Test
	public void compositeLoginLogsInOnceAndHandsOnTheUserId() {
		// A failed login gives false at index 0, and the call at index 5 then receives no user id.
		List<ClientRemoteInvoker> ret = call("compositeLogin", "admin", "wrong");
		assertEquals(false, ret.get(0).result);
		assertNull(ret.get(5).params[0]);
		// After a good login, index 5 is getUserConfigs, and it receives the logged-in user's id.
		ret = call("compositeLogin", "admin", "manager");
		assertEquals("login getMyAccountInfo getUIConfig getDefaultDialogTitle getBI3ServerAddress getUserConfigs "
				+ "getPublishCatalogsOfCurrentUser getConfigValue getSystemConfigs ", methods(ret));
		assertEquals(true, ret.get(0).result);
		assertEquals("U1", ret.get(5).params[0]);
		// Once a user is logged in, a new compositeLogin starts with isLogged instead of login,
		// even when the password is wrong.
		assertEquals("isLogged", call("compositeLogin", "admin", "wrong").get(0).methodName);
	}

	@Test
	public void getLicenseAndBI3ServerGivesTheAccountAndTheAddress() {
		call("compositeLogin", "admin", "manager");
		List<ClientRemoteInvoker> ret = call("getLicenseAndBI3Server");
		// Index 0 holds the account map, whose licence list is empty; index 1 is the configured
		// BI3 server address.
		assertEquals(Collections.emptyList(), ((Map<?, ?>) ret.get(0).result).get("licenses"));
		assertEquals("http://localhost:18080/bi3", ret.get(1).result);
	}

	@Test
	public void loadPortalRunsOnlyBehindTheDashboardLicence() {
		call("compositeLogin", "admin", "manager");
		// Without the Dashboard licence, loadPortal stops after reading the account info.
		assertEquals("getMyAccountInfo ", methods(call("loadPortal")));
		// getService looks the name up on each call, so replacing this map entry makes later calls
		// use this subclass, which adds the Dashboard licence.
		rmi.getModules().put("UserService", new UserService() {
			public Map<String, Object> getMyAccountInfo() {
				Map<String, Object> info = super.getMyAccountInfo();
				info.put("licenses", Arrays.asList("Dashboard"));
				return info;
			}
		});
		List<ClientRemoteInvoker> ret = call("loadPortal");
		// With the licence, the full run has 16 calls; index 12 is getCatalogElementPath, and P2
		// is second in its path.
		assertEquals("getMyAccountInfo getCurrentUserStyle getConfigValue getConfigValue getConfigValue getSubPages "
				+ "isCatalogElementAccessible isCatalogElementAccessible getMyPages getCurrentUser getUserPreference "
				+ "getUserPreference getCatalogElementPath getAllFunctionsOfCurrentUser getUserPreference getUserPreference ",
				methods(ret));
		assertEquals("P2", ((List<CatalogElement>) ret.get(12).result).get(1).getId());
		// Logging in as guest directly through UserService, with the licence override still
		// registered, shortens the run to 14 calls.
		execute("UserService", "login", "guest", "guest");
		assertEquals(14, call("loadPortal").size());
	}

	@Test
	public void openSimpleReportOpensItForTheUser() {
		call("compositeLogin", "admin", "manager");
		// R1 opens as C1, the first id since the reload, and getAvailableFieldList at index 2 gets
		// that id together with the report's business view id.
		List<ClientRemoteInvoker> ret = call("openSimpleReport", "R1");
		assertEquals("isCatalogElementAccessible openReportHTML getAvailableFieldList getFunctionValue getFunctionValue "
				+ "getFunctionValue getFunctionValue getFunctionValue getJumpRules ", methods(ret));
		assertEquals("[C1, BV1]", Arrays.asList(ret.get(2).params).toString());
		String values = "";
		// subList(3, 8) covers exactly the five getFunctionValue results, at indices 3 to 7.
		for (ClientRemoteInvoker invoker : ret.subList(3, 8))
			values += invoker.result + ",";
		assertEquals("Administrator,Sales report,Managers,U1,admin,", values);
		// An unknown report must fail with an IllegalArgumentException carrying this message;
		// fail() catches the case where nothing is thrown.
		try {
			call("openSimpleReport", "R2");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("no report R2", e.getMessage());
		}
	}

	@Test
	public void refreshDataWithDefaultSetsOnlyTheDefaultsThatApply() {
		call("compositeLogin", "admin", "manager");
		call("openSimpleReport", "R1");
		// R1 takes C1 and its parameter panel takes C2, so the defaults are set against C2.
		List<ClientRemoteInvoker> ret = call("refreshDataWithDefault", "C1", true);
		// The TreeSet sorts the setParam argument lists, so the check does not depend on the order
		// in which the defaults are set.
		TreeSet<String> set = new TreeSet<String>();
		for (ClientRemoteInvoker invoker : ret)
			if (invoker.methodName.startsWith("setParam"))
				set.add(Arrays.asList(invoker.params).toString());
		assertEquals("[[C2, product, B, Bikes], [C2, year, 2026, 2026]]", set.toString());
		String rest = "setRowsPerPage beforeExecute executeQuery getReportData getJumpRules ";
		// Indices 5 to 9 are the refresh itself, so index 8 is getReportData with the first page
		// of rows.
		assertEquals(rest, methods(ret.subList(5, 10)));
		assertEquals("[[\"N\",\"2026\",\"B\",120],[\"S\",\"2026\",\"B\",80]]", ret.get(8).result.toString());
		// With the default flag false, only getReportBean comes before the refresh.
		assertEquals("getReportBean " + rest, methods(call("refreshDataWithDefault", "C1", false)));
		// The config is read from the shared data on each call, so setting PARAMETER_DEFAULT to
		// False turns the defaults off even when the flag is true.
		ServerState.data.getAsJsonObject("configs").addProperty("PARAMETER_DEFAULT", "False");
		assertEquals("getReportBean " + rest, methods(call("refreshDataWithDefault", "C1", true)));
	}

	@Test
	public void openDashboardOpensItForTheUser() {
		call("compositeLogin", "admin", "manager");
		List<ClientRemoteInvoker> ret = call("openDashboard", "D1");
		// Index 4 is the second getFunctionValue result.
		assertEquals("isCatalogElementAccessible getDashboard getChartDefine getFunctionValue getFunctionValue "
				+ "getFunctionValue getFunctionValue getFunctionValue ", methods(ret));
		assertEquals("Sales gauge", ret.get(4).result);
	}

	/**
	 * JsonParser.parseString is lenient, which lets the chart text use single quotes and unquoted
	 * names.
	 */
	private List<ClientRemoteInvoker> beforeRefresh(String clientId, String chart) {
		return call("beforeRefreshDashboard", clientId, JsonParser.parseString(chart));
	}

	@Test
	public void beforeRefreshDashboardSetsParamsAndSizesAngularCharts() {
		// No login is needed here; D1 and D2 open as C1 and C2.
		call("openDashboard", "D1");
		call("openDashboard", "D2");
		String chart = "{chartType: 'Angular_Chart', height: '300', width: '400', param: [{id: 'year', value: '2025'}]}";
		List<ClientRemoteInvoker> ret = beforeRefresh("C1", chart);
		// An angular chart with a param and a size sets the param, reads the data and then sets
		// the size. The requested height 300 reaches C1 as 239 but C2 as 300, and the width 400
		// passes unchanged.
		assertEquals("setParamValue getAngularData setChartDefineSize ", methods(ret));
		assertEquals("[C1, 239, 400]", Arrays.asList(ret.get(2).params).toString());
		assertEquals("[C2, 300, 400]", Arrays.asList(beforeRefresh("C2", chart).get(2).params).toString());
		// A thermometer chart with no params only reads data, and a chart with no type only sets
		// its param, even when that param has no value.
		assertEquals("getAngularData ", methods(beforeRefresh("C2", "{chartType: 'Thermometer_Chart'}")));
		assertEquals("setParamValue ", methods(beforeRefresh("C1", "{param: [{id: 'year'}]}")));
	}

	@Test
	public void openPageOpensItsReportsAndDashboards() {
		call("compositeLogin", "admin", "manager");
		List<ClientRemoteInvoker> ret = call("openPage", "P1");
		// The nested openSimpleReport and openDashboard calls appear as single entries. Index 3
		// holds openDashboard's own list of 8 sub-calls, and index 6 is P1's node icon.
		assertEquals("getSubPages getPageBO openSimpleReport openDashboard getCatalogElementById getChildElements "
				+ "getNodeIcon ", methods(ret));
		assertEquals(8, ((List<?>) ret.get(3).result).size());
		assertEquals("page.png", ret.get(6).result);
	}

	@Test
	public void openBizQueryOpensItUnderANewClientId() {
		call("compositeLogin", "admin", "manager");
		List<ClientRemoteInvoker> ret = call("openBizQuery", "Q1");
		// Index 1 is openBizQuery's result array, whose first item is the new client id.
		assertEquals(true, ret.get(0).result);
		assertEquals("C1", ((Object[]) ret.get(1).result)[0]);
	}
}
