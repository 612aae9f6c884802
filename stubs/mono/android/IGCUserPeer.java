// Stand-in for Xamarin.Android's runtime (Mono.Android), which can't be had on a JVM: the interface
// that the runtime's garbage collector bridge calls on each Java peer of a managed object.
package mono.android;

public interface IGCUserPeer
{
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
