/*
 * Bridges an Android Activity to the managed PelsaTix.HelpActivity. Class loading registers
 * n_onCreate with the Mono runtime, construction activates the managed object, and onCreate passes
 * its saved-state bundle straight to native code.
 */
package pelsatix;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class HelpActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public HelpActivity () throws Throwable
	{
		super ();
		if (getClass () == HelpActivity.class) {
			TypeManager.Activate ("PelsaTix.HelpActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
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
		// The list is created lazily on the first added reference, so it stays null for a peer the
		// runtime never asks to hold anything.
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
		mono.android.Runtime.register ("PelsaTix.HelpActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", HelpActivity.class, __md_methods);
	}
}
