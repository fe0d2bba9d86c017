/*
 * Declares the composite module contract: six operations for opening catalog resources, portal
 * loading and license lookup, each returning executed remote invokers in call order.
 */
package bof.composite;

import bof.framework.IModule;

import java.util.List;

public interface ICompositeModule extends IModule{
	
	List<ClientRemoteInvoker> openBizQuery(String bizQueryId);

	List<ClientRemoteInvoker> openSimpleReport(String simpleReportId);
	
	List<ClientRemoteInvoker> openDashboard(String dashboardId);
	
	List<ClientRemoteInvoker> openPage(String pageId);
	
	List<ClientRemoteInvoker> loadPortal();
	
	List<ClientRemoteInvoker> getLicenseAndBI3Server();


}
