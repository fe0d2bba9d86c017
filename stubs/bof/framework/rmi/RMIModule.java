// Stand-in for the host framework's remote call module.
package bof.framework.rmi;

import bof.framework.IModule;

import java.util.HashMap;
import java.util.Map;

public class RMIModule implements IModule {
	private final Map<String, Object> modules = new HashMap<String, Object>();

	public void activate() {
	}

	public Map<String, Object> getModules() {
		return modules;
	}

	public ClientService getService(String name) {
		Object service = modules.get(name);
		if (service == null)
			throw new IllegalArgumentException("no service " + name);
		return new ClientService(service);
	}
}
