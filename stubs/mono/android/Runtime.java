// Stand-in for Xamarin.Android's runtime (Mono.Android), which can't be had on a JVM. There is no
// managed type to bind the handlers to: each Java class carries its own handlers, so nothing is done.
package mono.android;

public class Runtime
{
	public static void register(String managedType, Class nativeClass, String methods)
	{
	}
}
