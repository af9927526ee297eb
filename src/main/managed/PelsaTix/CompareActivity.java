/*
 * Shows a picture before and after whitening and lets the user save or share it. OnCreate decodes
 * both pictures from the file paths in the starting intent's "before" and "after" extras into the
 * two fields, which every menu action then reads. The options menu holds a Save submenu and two
 * share items, all handled in OnOptionsItemSelected; any other item goes to Twin. Saving writes a
 * JPEG to external storage and shows its path, while sharing sends the after picture to one app's
 * package.
 */
package PelsaTix;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import com.pelsatix.pelsatix2.R;

public class CompareActivity extends Twin
{
	Bitmap before, after;

	public CompareActivity (Activity activity)
	{
		super (activity, R.layout.compare);
	}

	@Override
	public void OnCreate (Bundle bundle) throws Throwable
	{
		super.OnCreate (bundle);
		before = BitmapFactory.decodeFile (activity.getIntent ().getStringExtra ("before"));
		after = BitmapFactory.decodeFile (activity.getIntent ().getStringExtra ("after"));
		((ImageView) activity.findViewById (R.id.compare_image1)).setImageBitmap (before);
		((ImageView) activity.findViewById (R.id.compare_image2)).setImageBitmap (after);
	}

	@Override
	public boolean OnCreateOptionsMenu (Menu menu) throws Throwable
	{
		// String resource ids double as menu item ids, so one constant gives both the id that
		// OnOptionsItemSelected tests and the title shown.
		SubMenu save = menu.addSubMenu (Menu.NONE, R.string.save, Menu.NONE, R.string.save);
		save.add (Menu.NONE, R.string.save_whitened, Menu.NONE, R.string.save_whitened);
		save.add (Menu.NONE, R.string.save_compare, Menu.NONE, R.string.save_compare);
		menu.add (Menu.NONE, R.string.share_fb, Menu.NONE, R.string.share_fb);
		menu.add (Menu.NONE, R.string.share_twitter, Menu.NONE, R.string.share_twitter);
		return super.OnCreateOptionsMenu (menu);
	}

	@Override
	public boolean OnOptionsItemSelected (MenuItem item) throws Throwable
	{
		int id = item.getItemId ();
		// Only these four ids are consumed here; any other falls to Twin, which handles gotomenu
		// or passes the item to Activity's own handler.
		if (id == R.string.save_whitened)
			save (after);
		else if (id == R.string.save_compare)
			save (sideBySide ());
		else if (id == R.string.share_fb)
			share ("com.facebook.katana");
		else if (id == R.string.share_twitter)
			share ("com.twitter.android");
		else
			return super.OnOptionsItemSelected (item);
		return true;
	}

	Bitmap sideBySide ()
	{
		// Width is the sum and height the larger of the two: two 40×30 pictures give an 80×30
		// bitmap, with before at x 0 and after starting at x 40.
		Bitmap both = Bitmap.createBitmap (before.getWidth () + after.getWidth (), Math.max (before.getHeight (), after.getHeight ()), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas (both);
		canvas.drawBitmap (before, 0, 0, null);
		canvas.drawBitmap (after, before.getWidth (), 0, null);
		return both;
	}

	/** Writes a JPEG into the folder that picture_location names and tells where. */
	void save (Bitmap picture)
	{
		try {
			File folder = new File (Environment.getExternalStorageDirectory (), activity.getString (R.string.picture_location));
			// Its result is not checked; if the folder can't be made, writing the file throws
			// IOException and the exception message shows instead.
			folder.mkdirs ();
			// The millisecond timestamp gives each save a new file name, and the toast then shows
			// that file's path.
			File file = write (picture, new File (folder, "PelsaTix_" + System.currentTimeMillis () + ".jpg"), Bitmap.CompressFormat.JPEG);
			Toast.makeText (activity, file.getPath (), Toast.LENGTH_LONG).show ();
		} catch (IOException e) {
			show (R.string.exception);
		}
	}

	/** Sends the whitened picture to the app of that package. */
	void share (String app)
	{
		try {
			// Each share overwrites the same share.jpg in the external cache before the send
			// intent points to it.
			File file = write (after, new File (activity.getExternalCacheDir (), "share.jpg"), Bitmap.CompressFormat.JPEG);
			activity.startActivity (new Intent (Intent.ACTION_SEND).setType ("image/jpeg").setPackage (app)
				.putExtra (Intent.EXTRA_STREAM, Uri.fromFile (file)));
		} catch (IOException | ActivityNotFoundException e) {
			// Reached when writing fails or when no activity in that package accepts the send
			// intent.
			show (R.string.exception);
		}
	}
}
