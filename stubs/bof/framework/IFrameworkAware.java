// Stand-in for the host framework's hook that hands a module the framework.
package bof.framework;

public interface IFrameworkAware {
	void setFramework(IFramework framework);
}
