package pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import com.pelsatix.pelsatix2.R;

@RunWith (RobolectricTestRunner.class)
public class PicturesTest
{
	static final int TEETH = Color.rgb (200, 180, 120);

	static File picture (String name, int width, int height) throws IOException
	{
		Bitmap bitmap = Bitmap.createBitmap (width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor (TEETH);
		File file = new File (RuntimeEnvironment.getApplication ().getCacheDir (), name);
		try (OutputStream out = new FileOutputStream (file)) {
			bitmap.compress (Bitmap.CompressFormat.PNG, 100, out);
		}
		return file;
	}

	static Activity selectTeeth (Uri picture)
	{
		return Robolectric.buildActivity (SelectTeethActivity.class, new Intent ().setData (picture)).setup ().get ();
	}

	static Bitmap shown (Activity activity, int view)
	{
		return ((BitmapDrawable) ((ImageView) activity.findViewById (view)).getDrawable ()).getBitmap ();
	}

	static void assertGotomenu (Activity activity)
	{
		RoboMenu menu = new RoboMenu (activity);
		assertTrue (activity.onCreateOptionsMenu (menu));
		assertTrue (activity.onOptionsItemSelected (menu.findItem (R.string.gotomenu)));
		Intent main = shadowOf (activity).getNextStartedActivity ();
		assertEquals (MainActivity.class.getName (), main.getComponent ().getClassName ());
		assertEquals (Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags ());
	}

	@Test
	public void selectTeethMarksTurnsAndWhitensThenOpensCompare () throws Exception
	{
		Activity select = selectTeeth (Uri.fromFile (picture ("teeth.png", 200, 100)));
		ImageView image = select.findViewById (R.id.selectTeeth_image);
		assertEquals (200, shown (select, R.id.selectTeeth_image).getWidth ());
		select.findViewById (R.id.select_splash).performClick ();
		assertFalse (select.findViewById (R.id.select_splash2).isShown ());
		image.dispatchTouchEvent (MotionEvent.obtain (0, 0, MotionEvent.ACTION_DOWN, image.getWidth () / 2f, image.getHeight () / 2f, 0));
		select.findViewById (R.id.select_next).performClick ();
		select.findViewById (R.id.transform_rotate).performClick ();
		select.findViewById (R.id.transform_next).performClick ();
		SeekBar slider = select.findViewById (R.id.whitening_slider);
		slider.setProgress (50);
		int half = shown (select, R.id.whitening_image).getPixel (50, 100);
		slider.setProgress (100);
		Bitmap whitened = shown (select, R.id.whitening_image);
		assertEquals (100, whitened.getWidth ());
		assertEquals (200, whitened.getHeight ());
		int full = whitened.getPixel (50, 100);
		assertTrue (Color.blue (TEETH) < Color.blue (half) && Color.blue (half) < Color.blue (full));
		assertTrue (Color.red (TEETH) < Color.red (full) && Color.red (full) - Color.red (TEETH) < Color.blue (full) - Color.blue (TEETH));
		assertEquals (TEETH, whitened.getPixel (0, 0));
		select.findViewById (R.id.whitening_next).performClick ();
		Intent compare = shadowOf (select).getNextStartedActivity ();
		assertEquals (CompareActivity.class.getName (), compare.getComponent ().getClassName ());
		assertEquals (TEETH, BitmapFactory.decodeFile (compare.getStringExtra ("before")).getPixel (50, 100));
		assertEquals (full, BitmapFactory.decodeFile (compare.getStringExtra ("after")).getPixel (50, 100));
	}

	@Test
	public void selectTeethShowsTheMessageAndClosesOnAMissingPicture ()
	{
		Activity select = selectTeeth (Uri.fromFile (new File ("missing.png")));
		assertEquals (select.getString (R.string.exception), ShadowToast.getTextOfLatestToast ());
		assertTrue (select.isFinishing ());
	}

	@Test
	public void selectTeethMenuReturnsToMain () throws Exception
	{
		assertGotomenu (selectTeeth (Uri.fromFile (picture ("teeth.png", 20, 10))));
	}
}
