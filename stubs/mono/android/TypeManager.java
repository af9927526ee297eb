// Stand-in for the Xamarin.Android runtime's TypeManager: creates the managed twin of a Java peer.
package mono.android;

import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager
{
	static final Map<Object, Object> twins = new WeakHashMap<> ();

	/**
	 * Creates the twin class that the type name names (the text before its first comma) through
	 * its constructor that takes the peer, and joins the two.
	 */
	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList) throws Throwable
	{
		Class<?> type = Class.forName (typeName.split (",")[0], true, instance.getClass ().getClassLoader ());
		twins.put (instance, type.getConstructors ()[0].newInstance (instance));
	}
}
