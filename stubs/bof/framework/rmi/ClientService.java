// Stand-in for the host framework's remote call.
package bof.framework.rmi;

import bof.net.sf.json.JSONArray;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClientService {
	private final Object service;

	ClientService(Object service) {
		this.service = service;
	}

	public Object execute(String methodName, JSONArray params) {
		Gson gson = new Gson();
		JsonArray args = gson.fromJson(params.toString(), JsonArray.class);
		for (Method method : service.getClass().getMethods()) {
			if (!method.getName().equals(methodName) || method.getParameterCount() != args.size())
				continue;
			Object[] values = new Object[args.size()];
			for (int i = 0; i < values.length; i++)
				values[i] = gson.fromJson(args.get(i), method.getGenericParameterTypes()[i]);
			try {
				method.setAccessible(true);
				return method.invoke(service, values);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
						: new RuntimeException(e.getCause());
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		throw new IllegalArgumentException("no method " + methodName + " of " + args.size() + " params");
	}
}
