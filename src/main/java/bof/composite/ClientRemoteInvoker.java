/*
 * Plain holder for one call: the constructor fixes service, method and arguments, result stays
 * null until set, and classes in this package read the non-private fields directly.
 */
package bof.composite;

/**
 * 一次远程调用：服务名、方法、参数及其结果
 */
public class ClientRemoteInvoker {
	private String serviceName;
	String methodName;
	Object[] params;
	Object result;

	public ClientRemoteInvoker(String serviceName, String methodName, Object[] params) {
		this.serviceName = serviceName;
		this.methodName = methodName;
		this.params = params;
	}

	public String getServiceName() {
		return serviceName;
	}

	public Object getResult() {
		return result;
	}
}
