/*
 * Forwards an Android Activity's creation to the managed PelsaTix.InfoDetailActivity. The static
 * block registers n_onCreate, the constructor activates the managed object, and onCreate passes
 * its bundle through.
 */
package pelsatix;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class InfoDetailActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public InfoDetailActivity () throws Throwable
	{
		super ();
		if (getClass () == InfoDetailActivity.class) {
			TypeManager.Activate ("PelsaTix.InfoDetailActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
		}
	}

	@Override
	public void onCreate (Bundle p0)
	{

		// The base Activity.onCreate is not called here, so that call, which Android requires, is
		// left to the native side.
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
		mono.android.Runtime.register ("PelsaTix.InfoDetailActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", InfoDetailActivity.class, __md_methods);
	}
}
