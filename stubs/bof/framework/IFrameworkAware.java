// Stand-in for the host framework's hook for a module.
package bof.framework;

public interface IFrameworkAware {
	void setFramework(IFramework framework);
}
