// Stand-in for Xamarin.Android's runtime (Mono.Android), which can't be had on a JVM. There is no
// managed peer to make: each Java object carries its own handlers, so nothing is done.
package mono.android;

public class TypeManager
{
	public static void Activate(String typeName, String signature, Object instance, Object[] parameterList)
	{
	}
}
