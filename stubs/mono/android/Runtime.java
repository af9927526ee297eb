// Stand-in for the Xamarin.Android runtime's Runtime: binds the natives that a peer lists to its twin.
package mono.android;

import java.io.File;
import java.io.InputStream;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Runtime
{
	static {
		// One copy of the library for each class loader: a file can be loaded by one loader only.
		try (InputStream in = Runtime.class.getResourceAsStream ("/libmonodroid.so")) {
			File library = File.createTempFile ("monodroid", ".so");
			library.deleteOnExit ();
			Files.copy (in, library.toPath (), StandardCopyOption.REPLACE_EXISTING);
			System.load (library.getPath ());
		} catch (Exception e) {
			throw new ExceptionInInitializerError (e);
		}
	}

	/** Binds each listed native ("name:signature:GetOnCreate_..._Handler") to the twin's OnCreate (...). */
	public static void register (String typeName, Class<?> type, String methods)
	{
		try {
			ClassLoader loader = type.getClassLoader ();
			Class<?> twin = Class.forName (typeName.split (",")[0], true, loader);
			for (String line : methods.split ("\n")) {
				if (line.isEmpty ())
					continue;
				String[] part = line.split (":");
				Class<?>[] parameters = MethodType.fromMethodDescriptorString (part[1], loader).parameterArray ();
				bind (type, part[0], part[1], twin.getMethod (part[2].replaceAll ("^Get|_.*|Handler$", ""), parameters));
			}
		} catch (ReflectiveOperationException e) {
			throw new LinkageError (typeName, e);
		}
	}

	/** Called by the JNI trampolines: the twin that a peer's native reaches. */
	static Object twin (Object peer)
	{
		return TypeManager.twins.get (peer);
	}

	private static native void bind (Class<?> type, String name, String signature, Method handler);
}
