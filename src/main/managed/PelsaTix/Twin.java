package PelsaTix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

import com.pelsatix.pelsatix2.R;

/** What the managed twins share: the Java peer, the layout and the calls to Activity's own methods. */
public class Twin
{
	protected final Activity activity;
	final int layout;

	public Twin (Activity activity, int layout)
	{
		this.activity = activity;
		this.layout = layout;
	}

	public void OnCreate (Bundle bundle) throws Throwable
	{
		base ("onCreate", MethodType.methodType (void.class, Bundle.class), bundle);
		activity.setContentView (layout);
	}

	/** Calls Activity's own method on the peer, as base.Method () does in an override. */
	protected Object base (String name, MethodType type, Object... args) throws Throwable
	{
		Class<?> peer = activity.getClass ();
		return MethodHandles.privateLookupIn (peer, MethodHandles.lookup ())
			.findSpecial (Activity.class, name, type, peer).bindTo (activity).invokeWithArguments (args);
	}

	/** A tap on the button opens the screen. */
	protected void open (int button, Class<?> screen)
	{
		activity.findViewById (button).setOnClickListener (v -> activity.startActivity (new Intent (activity, screen)));
	}

	protected void show (int message)
	{
		Toast.makeText (activity, message, Toast.LENGTH_LONG).show ();
	}

	protected static File write (Bitmap bitmap, File file, Bitmap.CompressFormat format) throws IOException
	{
		try (OutputStream out = new FileOutputStream (file)) {
			bitmap.compress (format, 90, out);
		}
		return file;
	}

	/** The options menus end with gotomenu, built in code. */
	public boolean OnCreateOptionsMenu (Menu menu) throws Throwable
	{
		base ("onCreateOptionsMenu", MethodType.methodType (boolean.class, Menu.class), menu);
		menu.add (Menu.NONE, R.string.gotomenu, Menu.NONE, R.string.gotomenu);
		return true;
	}

	/** gotomenu returns to the main screen, closing the screens above it. */
	public boolean OnOptionsItemSelected (MenuItem item) throws Throwable
	{
		if (item.getItemId () != R.string.gotomenu)
			return (boolean) base ("onOptionsItemSelected", MethodType.methodType (boolean.class, MenuItem.class), item);
		activity.startActivity (new Intent (activity, pelsatix.MainActivity.class).addFlags (Intent.FLAG_ACTIVITY_CLEAR_TOP));
		return true;
	}
}
