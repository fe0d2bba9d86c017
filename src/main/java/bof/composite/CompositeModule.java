/*
 * Bundles chains of remote service calls into single operations for opening business queries,
 * simple reports, dashboards and pages, for login and for portal startup. Each public method
 * builds ClientRemoteInvoker objects naming a service, a method and arguments. It runs them one
 * after another through executeInvoker and returns the recorded invokers, with their results
 * filled in, in call order. Several steps read an earlier invoker's result to build the next
 * call's arguments, such as client ids, the user id and page lists. executeInvoker resolves
 * services through the framework's "rmi" module, so setFramework must run before any public
 * method.
 */
package bof.composite;

import bof.catalogtree.ICatalogElement;
import bof.decisionpanel.chart.ChartType;
import bof.decisionpanel.dashboard.ClientDashboardBean;
import bof.decisionpanel.export.ParamBo;
import bof.decisionpanel.portal.IUserStyleConfig;
import bof.decisionpanel.portal.PageBO;
import bof.framework.IFramework;
import bof.framework.IFrameworkAware;
import bof.framework.IModule;
import bof.framework.rmi.ClientService;
import bof.framework.rmi.RMIModule;
import bof.net.sf.json.JSONArray;
import bof.net.sf.json.JSONObject;
import bof.util.StringUtil;

import com.freequery.client.simplereport.ClientReportBean;
import com.freequery.client.simplereport.ClientReportService;
import com.freequery.client.simplereport.ClientReportView;
import com.freequery.config.ConfigService;
import com.freequery.report.ReportParameterBO;
import com.freequery.report.SimpleReportBO;
import com.freequery.util.CatalogElementType;
import com.freequery.util.SysParams;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class CompositeModule implements ICompositeModule,IFrameworkAware {
	private final static Logger log = Logger
			.getLogger(CompositeModule.class);
	/**
	 * Eagerly created shared instance returned by getInstance; the constructor is protected, so
	 * code outside the package must use getInstance unless it subclasses.
	 */
	private static CompositeModule compositeModule = new CompositeModule();
	
	/**
	 * Injected through setFramework and null until then; executeInvoker dereferences it on every
	 * call, so each operation throws NullPointerException before injection.
	 */
	IFramework framework;
	
	protected CompositeModule() {
		
	}
	
	public static CompositeModule getInstance() {
		return compositeModule;
	}

	/**
	 * 查询集市
	 */
	@Override
	public List<ClientRemoteInvoker> openBizQuery(String bizQueryId) {
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		// The access check with the "REF" right runs first, but its result is only recorded, not
		// inspected, so openBizQuery is called whatever it returns; callers must read the first
		// entry themselves.
		invoker = executeInvoker(new ClientRemoteInvoker(
				"CatalogService",
				"isCatalogElementAccessible",
				new String[]{bizQueryId,
				"REF"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"BizQueryService",
				"openBizQuery",
				new String[]{bizQueryId}));
		ret.add(invoker);
		
		return ret;
	}

	/**
	 * 鉴权+Portal初始化+显示Portal
	 * facade
	 */
	public List<ClientRemoteInvoker> compositeLogin(String userName,String password){
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"UserService",
				"isLogged", new String[0]));

		// Unboxing cast, so a null or non-Boolean isLogged result throws. If already logged in,
		// the isLogged invoker is the one added next; otherwise it is replaced by the login
		// invoker, so the first entry is one or the other.
		if(!(Boolean)invoker.result)
		{
			invoker = executeInvoker(new ClientRemoteInvoker(
					"UserService",
					"login", new String[]{userName,password}));
		}
		ret.add(invoker);
		
		//补充用户信息的信息设置
		invoker = executeInvoker(new ClientRemoteInvoker(
				"UserService",
				"getMyAccountInfo", new String[0]));
		ret.add(invoker);
		
		// Cast to Map, so a non-Map result throws ClassCastException; if the account info is null,
		// userId stays null and null is sent as the getUserConfigs argument.
		Map map = (Map)invoker.getResult();
		String userId = null;
		if(map!=null)
		{
			userId = (String)map.get("userId");
		}

		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ConfigClientService",
				"getUIConfig", new String[0]));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ConfigClientService",
				"getDefaultDialogTitle", new String[0]));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"CommonService",
				"getBI3ServerAddress", new String[0]));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ConfigClientService",
				"getUserConfigs", new String[]{userId}));
		ret.add(invoker);
		
		//集市中的主题词
		invoker = executeInvoker(new ClientRemoteInvoker(
				"CatalogPublishService",
				"getPublishCatalogsOfCurrentUser", new String[0]));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ConfigClientService",
				"getConfigValue",
				new String[]{"QUERY_BROWSER_TREE_PURVIEW"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ConfigClientService",
				"getSystemConfigs", new String[0]));
		ret.add(invoker);
		
		return ret;
	}

	/**
	 * Portal初始化（登录-->校验用户有无Dashboard权限--> 如有，显示; 如无，不显示)
	 */
	@Override
	public List<ClientRemoteInvoker> loadPortal() {
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"UserService",
				"getMyAccountInfo", new String[0]));
		ret.add(invoker);
		
		boolean flag = false;
		// The licenses entry must be a non-null list of strings; the flag turns true if any entry
		// equals "Dashboard", e.g. ["Query","Dashboard"] gives true. Without it the returned list
		// holds only the account-info invoker.
		if (invoker.getResult() instanceof Map) {
			Map accountInfo = (Map) invoker.getResult();
			List<String> licenses = (List) accountInfo.get("licenses");
			for (String module : licenses) {
				if (module.equals("Dashboard"))
					flag = true;
			} 
		} 

		if (flag) {

	
			invoker = executeInvoker(new ClientRemoteInvoker(
					"DPPortalService",
					"getCurrentUserStyle", new String[0]));
			ret.add(invoker);
			
			//getSecondLevelMenuBarDisplay
			invoker = executeInvoker(new ClientRemoteInvoker(
					"ConfigClientService",
					"getConfigValue",
					new String[]{"SECOND_LEVEL_MENU_BAR_DISPLAY"}));
			ret.add(invoker);
			
			//getDashletTitleAndBorderDisplay
			invoker = executeInvoker(new ClientRemoteInvoker(
					"ConfigClientService",
					"getConfigValue",
					new String[]{"DASHLET_TITLE_AND_BORDER_DISPLAY"}));
			ret.add(invoker);

			invoker = executeInvoker(new ClientRemoteInvoker(
					"ConfigClientService",
					"getConfigValue",
					new String[]{"SUB_PANEL_EXPAND"}));
			ret.add(invoker);
			
			
			//获得所有的PUBLIC_PAGES
			invoker = executeInvoker(new ClientRemoteInvoker(
					"DPPortalService",
					"getSubPages",
					new String[]{"PUBLIC_PAGES"}));
			ret.add(invoker);
			
			// One access check is made per public page, in list order, so the result length
			// varies: with three public pages, entries 6 to 8 are those checks and getMyPages
			// follows at 9.
			List<ICatalogElement> resList = (List) invoker.result;
			
			for(int i=0; i<resList.size(); i++){
	       	  
				invoker = executeInvoker(new ClientRemoteInvoker(
						"CatalogService",
						"isCatalogElementAccessible",
						new String[]{resList.get(i).getId(),"REF"}));
				ret.add(invoker);
	        }

			invoker = executeInvoker(new ClientRemoteInvoker(
					"DPPortalService",
					"getMyPages", new String[0]));
			ret.add(invoker);
			
			invoker = executeInvoker(new ClientRemoteInvoker(
					"UserService",
					"getCurrentUser", new String[0]));
			ret.add(invoker);

			invoker = executeInvoker(new ClientRemoteInvoker(
					"DPPortalService",
					"getUserPreference",
					new String[]{"Preference"}));
			ret.add(invoker);

			// Only when the Preference value is "catalog" are two extra calls made: the
			// PreferencePage value is read and used as the catalog element id whose path is
			// fetched.
			if (invoker.getResult() instanceof IUserStyleConfig) {

				IUserStyleConfig result = (IUserStyleConfig) invoker
						.getResult();

				if (result.getValue().equals("catalog")) {

					invoker = executeInvoker(new ClientRemoteInvoker(
							"DPPortalService",
							"getUserPreference",
							new String[]{"PreferencePage"}));
					ret.add(invoker);
					
					IUserStyleConfig pageResult = (IUserStyleConfig) invoker
							.getResult();
					
					invoker = executeInvoker(new ClientRemoteInvoker(
							"CatalogService",
							"getCatalogElementPath",
							new String[]{pageResult.getValue()}));
					ret.add(invoker);

				}

			}

			invoker = executeInvoker(new ClientRemoteInvoker(
					"UserService",
					"getAllFunctionsOfCurrentUser", new String[0]));
			ret.add(invoker);

			invoker = executeInvoker(new ClientRemoteInvoker(
					"DPPortalService",
					"getUserPreference",
					new String[]{"ShowMyFolder"}));
			ret.add(invoker);

			invoker = executeInvoker(new ClientRemoteInvoker(
					"DPPortalService",
					"getUserPreference",
					new String[]{"ShowThreeBtn"}));
			ret.add(invoker);
		}
		return ret;
	}
	
	/**
	 * 开启简单报表(isCatalogElementAccessible-->openReportHTML-->getAvailableFieldList-->getCurrentUserAlais-->
	 *getCurrentReportName-->getCurrentUserGroupName-->getCurrentUserID-->getCurrentUserName-->getJumpRules)
	 */
	@Override
	public List<ClientRemoteInvoker> openSimpleReport(String simpleReportId){
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"CatalogService",
				"isCatalogElementAccessible",
				new String[]{simpleReportId,
				"WRITE"}));
		ret.add(invoker);
		
		// Simple reports are checked with the "WRITE" right, while business queries and dashboards
		// use "REF".
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"openReportHTML",
				new String[]{simpleReportId}));
		ret.add(invoker);
		// openReportHTML returns an array whose first element is the view; its client id keys
		// every later ClientReportService call, and its report bean supplies the business view id
		// for the field list.
		ClientReportView view = (ClientReportView) ((Object[]) invoker.result)[0];
		String clientId = view.getClientId();
		String bizViewId = view.getReportBean().getBusinessViewId();
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getAvailableFieldList",
				new String[]{clientId,bizViewId}));
		ret.add(invoker);
		
		// Five getFunctionValue calls evaluate built-in functions by name against the opened
		// report, always in this order: alias, report name, group name, user id, user name.
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserAlias()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getFunctionValue",
				new String[]{clientId,"CurrentReportName()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserGroupName()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserID()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserName()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getJumpRules",
				new String[]{clientId}));
		ret.add(invoker);
		
		return ret;
	}

	/**
	 * 参数带默认值的刷新操作
	 */
	public List<ClientRemoteInvoker> refreshDataWithDefault(String clientId, boolean replaceParamValue) {
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		// Read straight from the ClientReportService singleton rather than through an invoker, so
		// it is not in the returned list; it supplies the parameter panel client id, rows per page
		// and report id used below.
		SimpleReportBO simpleReportBO = ClientReportService.getInstance().getReportObject(clientId);
	
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getReportBean",
				new Object[]{clientId}));
		ret.add(invoker);
		ClientReportBean reportBean = (ClientReportBean)invoker.result;
		// The bean carries its client configuration as a JSON string; it is parsed here so the
		// paramSetting block can be read.
		JSONObject clientConfig = JSONObject.fromString(reportBean.getClientConfig());
	
		// When false, parameter values are left as they are and only the execute-and-fetch
		// sequence below runs.
		if(replaceParamValue){
			//如果PARAMETER_DEFAULT为false就让刷新按钮刷新时不带参数默认值
			ArrayList<ReportParameterBO> reportParams = reportBean.getParams();
			// Only an explicit "false", in any case, disables defaults; a null or any other value
			// leaves them on.
			String paramDefault=ConfigService.getInstance().getConfigValue(SysParams.PARAMETER_DEFAULT);
			boolean refreshWithDefaultParam=true;
			if (paramDefault != null && paramDefault.equalsIgnoreCase("false"))
				refreshWithDefaultParam = false;
			Set<String> allParams = new HashSet<String>();
			for (ReportParameterBO parameterBO : reportParams)
				allParams.add(parameterBO.getId());
			
			// Starts with every parameter id when defaults are on, then drops ids listed in
			// paramSetting.noApplyDefaultValueParams. Example: parameters A, B, C with list [B]
			// leaves A and C getting defaults; with PARAMETER_DEFAULT "false" the set stays empty
			// and no parameter is touched.
			Set<String> paramsUseDefaultValue = new HashSet<String>();
			if (refreshWithDefaultParam) {
				for (ReportParameterBO parameterBO : reportParams)
					paramsUseDefaultValue.add(parameterBO.getId());
			}
			
			if (clientConfig.has("paramSetting")) {
				JSONArray arr = clientConfig.getJSONObject("paramSetting")
						.getJSONArray("noApplyDefaultValueParams");
				if (arr != null) {
					for (int i = 0; i < arr.length(); i++) {
						String paramId = arr.getString(i);
						paramsUseDefaultValue.remove(paramId);
					}
				}
			}
			// Iterates a HashSet, so the order of the parameter calls in the result need not
			// follow the report's parameter order.
			for (String paramId : allParams) {
				String value = null;
				String displayValue = null;
				if (paramsUseDefaultValue.contains(paramId)) {
					invoker = executeInvoker(new ClientRemoteInvoker(
							"ParameterPanelService",
							"getParamDefaultValue",
							new Object[]{simpleReportBO.getParameterPanel().getClientId(),paramId}));
					ret.add(invoker);
					// The default-value result is a list with the raw value at index 0 and the
					// display value at index 1; an empty display value falls back to the raw one,
					// e.g. ["10", ""] sets display "10".
					value = (String) ((ArrayList) invoker.result).get(0);
					displayValue = (String) ((ArrayList) invoker.result).get(1);
					if (StringUtil.isNullOrEmpty(displayValue))
						displayValue = value;
					invoker = executeInvoker(new ClientRemoteInvoker(
							"ParameterPanelService",
							"setParamValue",
							new Object[]{simpleReportBO.getParameterPanel().getClientId(),paramId,value,displayValue}));
					ret.add(invoker);
				}
				
			}
		}
		
		// Rows per page are restored from the report object, beforeExecute runs with the report
		// id, the query executes, and only then is page 0 of the data and the jump rules fetched.
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"setRowsPerPage",
				new Object[]{clientId,simpleReportBO.getRowsPerPage()}));
		ret.add(invoker);	
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"beforeExecute",
				new Object[]{simpleReportBO.getId()}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"executeQuery",
				new Object[]{clientId}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getReportData",
				new Object[]{clientId,0}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"ClientReportService",
				"getJumpRules",
				new Object[]{clientId}));
		ret.add(invoker);
		
		return ret;
	}
	
	/**
	 * 获得自定义图表定义(isCatalogElementAccessible-->getDashboard-->getChartDefine-->
	 * getCurrentUserAlias-->getCurrentReportName-->getCurrentUserGroupName-->
	 * getCurrentUserID-->getCurrentUserName)
	 */
	@Override
	public List<ClientRemoteInvoker> openDashboard(String dashboardId){
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"CatalogService",
				"isCatalogElementAccessible",
				new String[]{dashboardId,
				"REF"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DashboardService",
				"getDashboard",
				new String[]{dashboardId}));
		ret.add(invoker);
		// getDashboard returns an array whose first element is the client id used by every later
		// DashboardService call.
		Object[] view = (Object[]) invoker.result;
		String clientId = (String) view[0];
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DashboardService",
				"getChartDefine",
				new String[]{clientId}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DashboardService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserAlias()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DashboardService",
				"getFunctionValue",
				new String[]{clientId,"CurrentReportName()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DashboardService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserGroupName()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DashboardService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserID()"}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DashboardService",
				"getFunctionValue",
				new String[]{clientId,"CurrentUserName()"}));
		ret.add(invoker);
		
		return ret;
	}
	
	/**
	 * 在自定义图表刷新之前的操作(setParamValue(多次)-->getAngularData-->setChartDefineSize)
	 */
	public List<ClientRemoteInvoker> beforeRefreshDashboard(String clientId, 
			ClientDashboardBean chart){

		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		// Each parameter's id, value and display value is pushed before any data is fetched; a
		// null list skips this step.
		List<ParamBo> paramlist = chart.getParam();
		if (null != paramlist) {
			for (ParamBo param : paramlist) {
				invoker = executeInvoker(new ClientRemoteInvoker(
						"DashboardService",
						"setParamValue",
						new String[]{clientId,param.getId(),param.getValue(),param.getDisplayValue()}));
				ret.add(invoker);
			}
		}
		
		ChartType chartType = chart.getChartType();

		// Only angular, thermometer and cylinder charts fetch angular data, and of those only the
		// angular chart is resized.
		if (chartType == ChartType.Angular_Chart
				|| chartType == ChartType.Thermometer_Chart
				|| chartType == ChartType.Cylinder_Chart) {
			invoker = executeInvoker(new ClientRemoteInvoker(
					"DashboardService",
					"getAngularData",
					new String[]{clientId}));
			ret.add(invoker);
			
			if (chartType == ChartType.Angular_Chart) {
				List angularlist = (List) invoker.result;
				// more than one series: shrink the height
				String height = chart.getHeight();
				// The height string is parsed as an int, and with more than one series 61 is
				// subtracted, e.g. "300" with two entries becomes "261"; a null height or a single
				// entry passes through unchanged, and a non-numeric height throws
				// NumberFormatException.
				if (null != height && angularlist.size() > 1) {
					height = String.valueOf(Integer.parseInt(height) - 61);// 减掉预留high
				}

				invoker = executeInvoker(new ClientRemoteInvoker(
						"DashboardService",
						"setChartDefineSize",
						new String[]{clientId,height,chart.getWidth()}));
				ret.add(invoker);
			}
		}
		return ret;
	}
	
	/**
	 * 打开Page及其中的简单报表和自定义图表
	 */
	@Override
	public List<ClientRemoteInvoker> openPage(String pageId){
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DPPortalService",
				"getSubPages",
				new String[]{pageId}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"DPPortalService",
				"getPageBO",
				new String[]{pageId}));
		ret.add(invoker);
		
		// Resources are dispatched by type, compared case-insensitively: simple reports and
		// dashboards are opened through nested CompositeService calls, each adding one invoker;
		// other types and null entries add nothing.
		List<ICatalogElement> resList = ((PageBO)invoker.result).getResList();
		
		String resType=null, resId=null;
		
		for(ICatalogElement res : resList){
			if (null != res) {
				resType = res.getType();
				resId = res.getId();
				// The catch is per resource, so an exception while opening one resource is printed
				// and the loop goes on with the next.
				try {
					if(resType.equalsIgnoreCase(CatalogElementType.SIMPLE_REPORT.name())){
						invoker = executeInvoker(new ClientRemoteInvoker(
								"CompositeService",
								"openSimpleReport",
								new String[]{resId}));
						ret.add(invoker);
					}else if(resType.equalsIgnoreCase(CatalogElementType.Dashboard.name())){
						invoker = executeInvoker(new ClientRemoteInvoker(
								"CompositeService",
								"openDashboard",
								new String[]{resId}));
						ret.add(invoker);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// After the resources, the page's own metadata is loaded: the catalog element itself, its
		// children and its node icon.
		invoker = executeInvoker(new ClientRemoteInvoker(
				"CatalogService",
				"getCatalogElementById",
				new String[]{pageId}));
		ret.add(invoker);
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"CatalogService",
				"getChildElements",
				new String[]{pageId}));
		ret.add(invoker);

		invoker = executeInvoker(new ClientRemoteInvoker(
				"DPPortalService",
				"getNodeIcon",
				new String[]{pageId}));
		ret.add(invoker);

		return ret;
	}
	
	/**
	 * Returns exactly two invokers: account info (which carries licenses) first, then the BI3
	 * server address.
	 */
	@Override
	public List<ClientRemoteInvoker> getLicenseAndBI3Server(){
		List<ClientRemoteInvoker> ret = new ArrayList<ClientRemoteInvoker>();
		ClientRemoteInvoker invoker = null;
		
		invoker = executeInvoker(new ClientRemoteInvoker(
				"UserService",
				"getMyAccountInfo", new String[0]));
		
		ret.add(invoker);

		invoker = executeInvoker(new ClientRemoteInvoker(
				"CommonService",
				"getBI3ServerAddress", new String[0]));
		ret.add(invoker);

		return ret;
	}
	

	/**
	 * Does no startup work; the instance is usable once the framework has been set.
	 */
	public void activate() {
	}
	
	/**
	 * Looks up the named service in the "rmi" module, converts the argument array to a JSONArray,
	 * executes the method, and stores the result on the same invoker it returns, so callers read
	 * it from that object.
	 */
	private ClientRemoteInvoker executeInvoker(ClientRemoteInvoker invoker){
		

		ClientService clientService = ((RMIModule) framework
				.getModule("rmi")).getService(invoker
				.getServiceName());
		JSONArray jsonParams = JSONArray.fromArray(invoker.params);
		invoker.result = clientService.execute(invoker.methodName,
				jsonParams);
		return invoker;
	}
	
	/**
	 * Fetches a module by name from the "rmi" module's module map and casts it to IModule.
	 */
	private IModule getModule(String moduleName) {
		return (IModule) ((RMIModule) framework.getModule("rmi"))
				.getModules().get(moduleName);
	}

	public IFramework getFramework() {
		
		return framework;
	}
	
	@Override
	public void setFramework(IFramework framework) {
		this.framework=framework;
		
	}

	
}
