/*
 * Connects an Android Activity to managed code. Class loading registers its single native method,
 * the constructor activates the managed instance, and onCreate passes the saved-state bundle
 * across unchanged.
 */
package pelsatix;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer whose onCreate runs in the managed PelsaTix.LightWhiteningActivity; keep both
 * type-name strings here in sync with that type.
 */
public class LightWhiteningActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public LightWhiteningActivity () throws Throwable
	{
		super ();
		// Only an exact instance of this class triggers activation; a subclass peer is left to
		// activate its own managed type.
		if (getClass () == LightWhiteningActivity.class) {
			TypeManager.Activate ("PelsaTix.LightWhiteningActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
		}
	}

	@Override
	public void onCreate (Bundle p0)
	{

		n_onCreate (p0);
	}
	private native void n_onCreate (Bundle p0);

	@Override
	public void monodroidAddReference (Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
		// Duplicates are kept, and each added object stays strongly referenced until
		// monodroidClearReferences runs.
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}

	static
	{
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("PelsaTix.LightWhiteningActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", LightWhiteningActivity.class, __md_methods);
	}
}
