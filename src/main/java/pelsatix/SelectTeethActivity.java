/*
 * Connects an Android Activity to managed code through JNI. At class load the static block
 * registers three native methods: onCreate, onCreateOptionsMenu and onOptionsItemSelected. The
 * constructor then activates the managed object. Android's menu callbacks return whatever boolean
 * the native side gives back, so the managed type alone decides whether a menu shows and whether a
 * tap is consumed.
 */
package pelsatix;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

/**
 * Java peer of the managed PelsaTix.SelectTeethActivity; options menu creation and item
 * selection are decided entirely in managed code.
 */
public class SelectTeethActivity extends Activity implements IGCUserPeer
{
	static final String __md_methods;

	ArrayList refList;

	public SelectTeethActivity () throws Throwable
	{
		super ();
		if (getClass () == SelectTeethActivity.class) {
			// Activation runs only for an exact instance, so subclass peers are not bound to this
			// managed type.
			TypeManager.Activate ("PelsaTix.SelectTeethActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", "", this, new Object[] { });
		}
	}

	@Override
	public void onCreate (Bundle p0)
	{

		n_onCreate (p0);
	}
	private native void n_onCreate (Bundle p0);

	@Override
	public boolean onCreateOptionsMenu (Menu p0)
	{

		// Android shows the menu only when this returns true, so the native result decides whether
		// one appears.
		return n_onCreateOptionsMenu (p0);
	}
	private native boolean n_onCreateOptionsMenu (Menu p0);

	@Override
	public boolean onOptionsItemSelected (MenuItem p0)
	{

		// Returning true marks the item as handled; the Java side adds no fallback to
		// super.onOptionsItemSelected.
		return n_onOptionsItemSelected (p0);
	}
	private native boolean n_onOptionsItemSelected (MenuItem p0);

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
			"n_onCreateOptionsMenu:(Landroid/view/Menu;)Z:GetOnCreateOptionsMenu_Landroid_view_Menu_Handler\n" +
			"n_onOptionsItemSelected:(Landroid/view/MenuItem;)Z:GetOnOptionsItemSelected_Landroid_view_MenuItem_Handler\n" +
			"";
		mono.android.Runtime.register ("PelsaTix.SelectTeethActivity, PelsaTix2, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null", SelectTeethActivity.class, __md_methods);
	}
}
