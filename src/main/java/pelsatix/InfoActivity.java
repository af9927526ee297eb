/*
 * Connects an Android Activity to managed code. The constructor activates the managed instance,
 * onCreate forwards its saved-state bundle to n_onCreate, and the add and clear methods let the
 * runtime pin Java objects on this peer.
 */
package pelsatix;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed PelsaTix.InfoActivity, registered in the static block under the same
 * assembly-qualified name.
 */
public class InfoActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public InfoActivity () throws Throwable
	{
		super ();
		// Activation is skipped for subclasses, whose own constructors handle it, so the managed
		// object is created once per instance.
		if (getClass () == InfoActivity.class) {
			TypeManager.Activate ("PelsaTix.InfoActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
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
		if (refList != null)
			refList.clear ();
	}

	static
	{
		// The entry gives the native name, its JNI signature and the managed handler getter that
		// binds them.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("PelsaTix.InfoActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", InfoActivity.class, __md_methods);
	}
}
