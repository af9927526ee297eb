/*
 * Bridges an Android Activity to the managed PelsaTix.HomeWhiteningActivity. The static block
 * binds n_onCreate at class load, the constructor activates the managed instance, and onCreate
 * forwards its bundle, possibly null on a fresh start, to that native method.
 */
package pelsatix;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class HomeWhiteningActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public HomeWhiteningActivity () throws Throwable
	{
		super ();
		if (getClass () == HomeWhiteningActivity.class) {
			TypeManager.Activate ("PelsaTix.HomeWhiteningActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
		}
	}

	@Override
	public void onCreate (Bundle p0)
	{

		// Nothing here calls super.onCreate, so running the base Activity.onCreate that Android
		// requires is left to the native side.
		n_onCreate (p0);
	}
	private native void n_onCreate (Bundle p0);

	@Override
	public void monodroidAddReference (Object obj)
	{
		if (refList == null)
			refList = new ArrayList ();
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
		mono.android.Runtime.register ("PelsaTix.HomeWhiteningActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", HomeWhiteningActivity.class, __md_methods);
	}
}
