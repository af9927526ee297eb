/*
 * Launches the app's launcher activity, prints its view tree and saves a 480×800 picture of its
 * screen to target/screen.png. The launcher comes from the package manager's launch intent, so the
 * manifest decides which class runs. print walks the tree depth-first and writes one line per
 * view, with its id name, class, any text and whether it is shown, indenting two spaces per level.
 */
package pelsatix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, no test: launches the launcher activity, prints the screen, saves target/screen.png. */
@RunWith (RobolectricTestRunner.class)
public class Start
{
	@Test
	public void start () throws Exception
	{
		Context context = RuntimeEnvironment.getApplication ();
		Intent launch = context.getPackageManager ().getLaunchIntentForPackage (context.getPackageName ());
		// The launch intent's component names the class, which is loaded and checked to be an
		// Activity before it is built.
		Class<? extends Activity> launcher = Class.forName (launch.getComponent ().getClassName ()).asSubclass (Activity.class);
		Activity activity = Robolectric.buildActivity (launcher, launch).setup ().get ();
		System.out.println ("screen: " + activity.getTitle () + " (" + launcher.getName () + ")");
		print (activity.findViewById (android.R.id.content), "  ");
		View screen = activity.getWindow ().getDecorView ();
		// EXACTLY specs force a 480×800 size whatever the views ask for, and layout must follow
		// measure before drawing.
		int width = View.MeasureSpec.makeMeasureSpec (480, View.MeasureSpec.EXACTLY), height = View.MeasureSpec.makeMeasureSpec (800, View.MeasureSpec.EXACTLY);
		screen.measure (width, height);
		screen.layout (0, 0, 480, 800);
		Bitmap picture = Bitmap.createBitmap (480, 800, Bitmap.Config.ARGB_8888);
		screen.draw (new Canvas (picture));
		picture.compress (Bitmap.CompressFormat.PNG, 100, new FileOutputStream ("target/screen.png"));
	}

	static void print (View view, String indent)
	{
		// Views without an id print "(no id)", since looking up a resource name for NO_ID would
		// fail.
		String id = view.getId () == View.NO_ID ? "(no id)" : view.getResources ().getResourceEntryName (view.getId ());
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText () + "\"" : "";
		System.out.println (indent + id + " " + view.getClass ().getSimpleName () + text + (view.isShown () ? " shown" : " hidden"));
		// The instanceof test in the condition makes the loop run zero times for views that are
		// not groups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount (); i++)
			print (((ViewGroup) view).getChildAt (i), indent + "  ");
	}
}
