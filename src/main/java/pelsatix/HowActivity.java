/*
 * Bridges an Android Activity to the managed PelsaTix.HowActivity. Registration at class load
 * binds n_onCreate, construction activates the managed object, and onCreate forwards its bundle
 * unchanged.
 */
package pelsatix;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class HowActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public HowActivity () throws Throwable
	{
		super ();
		if (getClass () == HowActivity.class) {
			TypeManager.Activate ("PelsaTix.HowActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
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
		refList.add (obj);
	}

	@Override
	public void monodroidClearReferences ()
	{
		// The null check covers a clear request that arrives before any reference was added.
		if (refList != null)
			refList.clear ();
	}

	/**
	 * Runs once when the class loads, so the native method is bound before any instance's onCreate
	 * can call it.
	 */
	static
	{
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("PelsaTix.HowActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", HowActivity.class, __md_methods);
	}
}
