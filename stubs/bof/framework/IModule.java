// Stand-in for the host framework's module type.
package bof.framework;

public interface IModule {
	void activate();
}
