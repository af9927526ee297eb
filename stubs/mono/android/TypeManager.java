// Stand-in for the Xamarin.Android runtime's TypeManager: creates the managed twin of a Java peer.
package mono.android;

import java.util.HashMap;
import java.util.Map;

public class TypeManager
{
	/** Peer to twin; the stand-in collects neither. */
	static final Map<Object, Object> twins = new HashMap<> ();

	/** Creates the twin that the type name names (before its first comma) for the peer, and joins them. */
	public static void Activate (String typeName, String sig, Object instance, Object[] parameterList) throws Throwable
	{
		Class<?> type = Class.forName (typeName.split (",")[0], true, instance.getClass ().getClassLoader ());
		twins.put (instance, type.getConstructors ()[0].newInstance (instance));
	}
}
