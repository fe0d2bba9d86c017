// Stand-in for the host framework, as the modules see it.
package bof.framework;

public interface IFramework {
	IModule getModule(String name);
}
