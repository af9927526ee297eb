/*
 * Checks how Java peers reach their managed twins. TypeManager.twins gives a twin only for a
 * peer's exact class, and Runtime.register binds only the natives its list names.
 */
package mono.android;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pelsatix.HelpActivity;

@RunWith (RobolectricTestRunner.class)
public class RuntimeTest
{
	@Test
	public void aPeerActivatesItsTwinForItsExactClassOnly () throws Throwable
	{
		assertTrue (TypeManager.twins.get (new HelpActivity ()) instanceof PelsaTix.HelpActivity);
		assertNull (TypeManager.twins.get (new HelpActivity () {}));
	}

	// Declares a native that the empty list below never binds.
	static class Unlisted
	{
		native void n_onCreate (Bundle bundle);
	}

	@Test
	public void aNativeTheListLeavesOutStaysUnbound ()
	{
		Runtime.register ("PelsaTix.HelpActivity, PelsaTix2", Unlisted.class, "");
		assertThrows (UnsatisfiedLinkError.class, () -> new Unlisted ().n_onCreate (null));
	}
}
