/*
 * Runs an Android Activity whose logic lives in managed PelsaTix.MainActivity. The static block
 * registers three native methods, for creation, destruction and activity results, and construction
 * activates the managed object. Each Android callback then passes its arguments to the matching
 * native method. Results from activities this one launched therefore arrive in managed code
 * through onActivityResult.
 */
package pelsatix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class MainActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public MainActivity () throws Throwable
	{
		super ();
		if (getClass () == MainActivity.class) {
			TypeManager.Activate ("PelsaTix.MainActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
		}
	}

	@Override
	public void onCreate (Bundle p0)
	{

		n_onCreate (p0);
	}
	private native void n_onCreate (Bundle p0);

	@Override
	public void onDestroy ()
	{

		n_onDestroy ();
	}
	private native void n_onDestroy ();

	@Override
	public void onActivityResult (int p0, int p1, Intent p2)
	{

		// The request code, result code and result Intent pass through unchanged; the Intent may
		// be null when the launched activity returned no data.
		n_onActivityResult (p0, p1, p2);
	}
	private native void n_onActivityResult (int p0, int p1, Intent p2);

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
		// Three entries, one for each native method above; the trailing empty string only ends the
		// concatenation.
		__md_methods = 
			"n_onCreate:(Landroid/os/Bundle;)V:GetOnCreate_Landroid_os_Bundle_Handler\n" +
			"n_onDestroy:()V:GetOnDestroyHandler\n" +
			"n_onActivityResult:(IILandroid/content/Intent;)V:GetOnActivityResult_IILandroid_content_Intent_Handler\n" +
			"";
		mono.android.Runtime.register ("PelsaTix.MainActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", MainActivity.class, __md_methods);
	}
}
