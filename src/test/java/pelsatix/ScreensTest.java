/*
 * Drives the app's screens through their Java activity classes, checking layouts and titles, the
 * buttons that open screens, the camera and library requests, the photo file's cleanup, the
 * reference list, the Select teeth steps up to the Compare intent, Compare's saving and sharing,
 * and the gotomenu item. The helpers build each activity with setup, click its views and read the
 * next started intent from its shadow. Picture tests write solid TEETH-coloured PNGs, so expected
 * pixels can be traced exactly through whitening.
 */
package pelsatix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SearchRecentSuggestionsProvider;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import com.pelsatix.pelsatix2.R;

@RunWith (RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void packagedResourcesHaveTheIdsOfBothRClasses () throws Exception
	{
		Resources resources = RuntimeEnvironment.getApplication ().getResources ();
		// Every public field of every nested class in both R classes must name a packaged resource
		// with the same entry name and type name, so both R classes and the packaged resources
		// agree on every id.
		for (Class<?> r : new Class<?>[] { R.class, com.pelsatix.pelsatix.R.class })
			for (Class<?> type : r.getClasses ())
				for (Field field : type.getFields ()) {
					int id = field.getInt (null);
					assertEquals (field.getName (), resources.getResourceEntryName (id));
					assertEquals (type.getSimpleName (), resources.getResourceTypeName (id));
				}
	}

	@Test
	public void mainShowsItsThreeButtons ()
	{
		// setup brings the activity to resumed, so its layout is inflated before the buttons are
		// looked up.
		Activity main = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		for (int button : new int[] { R.id.imageButton1, R.id.imageButton2, R.id.imageButton3 })
			assertTrue (main.findViewById (button).isShown ());
	}

	@Test
	public void contentScreensShowTheirLayoutAndTitle ()
	{
		assertScreen (HelpActivity.class, R.id.imageView1, R.string.help_title);
		assertScreen (InfoDetailActivity.class, R.id.imageView1, R.string.info_title);
		assertScreen (HomeWhiteningActivity.class, R.id.imageView2, R.string.homeWhitening_title);
		assertScreen (LightWhiteningActivity.class, R.id.imageView2, R.string.lightWhitening_title);
	}

	static void assertScreen (Class<? extends Activity> screen, int view, int title)
	{
		Activity activity = Robolectric.buildActivity (screen).setup ().get ();
		assertTrue (activity.findViewById (view).isShown ());
		assertEquals (activity.getString (title), activity.getTitle ());
	}

	@Test
	public void infoAndHowButtonsOpenTheirScreens ()
	{
		// Each pair follows one hop of the screen tree: Main to Info, Info to its three screens,
		// and How to its two.
		assertOpens (MainActivity.class, R.id.imageButton3, InfoActivity.class);
		assertOpens (InfoActivity.class, R.id.info_info, InfoDetailActivity.class);
		assertOpens (InfoActivity.class, R.id.info_help, HelpActivity.class);
		assertOpens (InfoActivity.class, R.id.info_how, HowActivity.class);
		assertOpens (HowActivity.class, R.id.hw_btn, HomeWhiteningActivity.class);
		assertOpens (HowActivity.class, R.id.lw_btn, LightWhiteningActivity.class);
	}

	static void assertOpens (Class<? extends Activity> screen, int button, Class<? extends Activity> opened)
	{
		Activity activity = Robolectric.buildActivity (screen).setup ().get ();
		// performClick runs the listener that Twin.open set, and the shadow records the intent it
		// started.
		activity.findViewById (button).performClick ();
		assertEquals (opened.getName (), shadowOf (activity).getNextStartedActivity ().getComponent ().getClassName ());
	}

	/** The host's media scanner, which Android asks for the camera's file Uri. */
	public static class MediaScanner extends SearchRecentSuggestionsProvider
	{
		/**
		 * Registered under MediaStore's authority in the camera test, so calls to that provider
		 * reach this class.
		 */
		@Override
		public boolean onCreate ()
		{
			return true;
		}

		@Override
		public Bundle call (String method, String path, Bundle extras)
		{
			Bundle out = new Bundle ();
			// Every call gets the same fixed content Uri, whatever method or path is asked for.
			out.putParcelable (Intent.EXTRA_STREAM, Uri.parse ("content://media/external/images/media/1"));
			return out;
		}
	}

	/** The button asks an app for a picture: cancelled, nothing opens; answered, Select teeth opens with it. */
	static Intent answer (Activity main, int button, Intent data, Uri picture)
	{
		main.findViewById (button).performClick ();
		Intent request = shadowOf (main).getNextStartedActivity ();
		// A cancelled result comes first and must start nothing; getNextStartedActivity takes
		// intents off the shadow's list, and the request has already been taken.
		shadowOf (main).receiveResult (request, Activity.RESULT_CANCELED, null);
		assertNull (shadowOf (main).getNextStartedActivity ());
		// The same request answered OK must then start Select teeth with exactly the expected Uri.
		shadowOf (main).receiveResult (request, Activity.RESULT_OK, data);
		Intent started = shadowOf (main).getNextStartedActivity ();
		assertEquals (SelectTeethActivity.class.getName (), started.getComponent ().getClassName ());
		assertEquals (picture, started.getData ());
		return request;
	}

	@Test
	public void cameraPhotoOpensSelectTeeth ()
	{
		// Registered before the activity is built, so the media authority has a provider
		// throughout this test.
		Robolectric.setupContentProvider (MediaScanner.class, MediaStore.AUTHORITY);
		Activity main = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		// The camera branch ignores data, so null is passed, and the expected Uri is the photo
		// file that MainActivity builds.
		assertEquals (MediaStore.ACTION_IMAGE_CAPTURE, answer (main, R.id.imageButton1, null, Uri.fromFile (photo (main))).getAction ());
	}

	@Test
	public void libraryPictureOpensSelectTeeth ()
	{
		Activity main = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		Uri picked = Uri.parse ("content://media/external/images/media/7");
		// The picked Uri travels in the result's data and must come back unchanged on the Select
		// teeth intent.
		assertEquals ("image/*", answer (main, R.id.imageButton2, new Intent ().setData (picked), picked).getType ());
	}

	static File photo (Activity main)
	{
		// Must match the path that MainActivity.OnCreate builds, or the camera and destroy tests
		// compare against a different file.
		return new File (main.getExternalFilesDir (Environment.DIRECTORY_PICTURES), "photo.jpg");
	}

	@Test
	public void destroyingMainDeletesThePhotoFile () throws Exception
	{
		ActivityController<MainActivity> controller = Robolectric.buildActivity (MainActivity.class).setup ();
		// createNewFile returns true only when the file did not exist, so the photo is made fresh
		// after setup.
		assertTrue (photo (controller.get ()).createNewFile ());
		// Destroying the activity runs OnDestroy, which must delete the file.
		controller.pause ().stop ().destroy ();
		assertFalse (photo (controller.get ()).exists ());
	}

	@Test
	public void referencesStayUntilCleared () throws Throwable
	{
		HelpActivity peer = new HelpActivity ();
		// A reference added to the peer sits first in refList until monodroidClearReferences
		// empties the list.
		peer.monodroidAddReference (this);
		assertEquals (this, peer.refList.get (0));
		peer.monodroidClearReferences ();
		assertTrue (peer.refList.isEmpty ());
	}

	static final int TEETH = Color.rgb (200, 180, 120);

	static File picture (int width, int height) throws IOException
	{
		Bitmap bitmap = Bitmap.createBitmap (width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor (TEETH);
		File file = File.createTempFile ("picture", ".png");
		try (OutputStream out = new FileOutputStream (file)) {
			// PNG at quality 100 is lossless, so every decoded pixel is exactly TEETH.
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
		// The flags must be exactly CLEAR_TOP, so the screens above Main close and no other flag
		// is added.
		assertEquals (Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags ());
	}

	@Test
	public void selectTeethMarksTurnsAndWhitensThenOpensCompare () throws Exception
	{
		Activity select = selectTeeth (Uri.fromFile (picture (200, 100)));
		ImageView image = select.findViewById (R.id.selectTeeth_image);
		// A width of 200 confirms that load kept sample size 1 for this small picture.
		assertEquals (200, shown (select, R.id.selectTeeth_image).getWidth ());
		// One tap on either overlay hides both.
		select.findViewById (R.id.select_splash).performClick ();
		assertFalse (select.findViewById (R.id.select_splash2).isShown ());
		// For a centred image, a touch at the view's centre marks the area (67, 34, 133, 66)
		// around the picture's centre.
		image.dispatchTouchEvent (MotionEvent.obtain (0, 0, MotionEvent.ACTION_DOWN, image.getWidth () / 2f, image.getHeight () / 2f, 0));
		select.findViewById (R.id.select_next).performClick ();
		// Rotation turns the picture to 100×200 and the area to (34, 67, 66, 133), which holds
		// pixel (50, 100) but not (0, 0).
		select.findViewById (R.id.transform_rotate).performClick ();
		select.findViewById (R.id.transform_next).performClick ();
		SeekBar slider = select.findViewById (R.id.whitening_slider);
		// Each progress change whitens afresh, so half is read at 50 before full is read at 100.
		slider.setProgress (50);
		int half = shown (select, R.id.whitening_image).getPixel (50, 100);
		slider.setProgress (100);
		Bitmap whitened = shown (select, R.id.whitening_image);
		assertEquals (100, whitened.getWidth ());
		assertEquals (200, whitened.getHeight ());
		int full = whitened.getPixel (50, 100);
		assertTrue (Color.blue (TEETH) < Color.blue (half) && Color.blue (half) < Color.blue (full));
		// Blue gets the whole amount and red only half, so red's gain must be smaller than blue's.
		assertTrue (Color.red (TEETH) < Color.red (full) && Color.red (full) - Color.red (TEETH) < Color.blue (full) - Color.blue (TEETH));
		// The corner lies outside the turned area and must keep TEETH exactly.
		assertEquals (TEETH, whitened.getPixel (0, 0));
		select.findViewById (R.id.whitening_next).performClick ();
		Intent compare = shadowOf (select).getNextStartedActivity ();
		assertEquals (CompareActivity.class.getName (), compare.getComponent ().getClassName ());
		// The before file holds the turned but unwhitened picture and the after file the full
		// whitening, both exact because PNG is lossless.
		assertEquals (TEETH, BitmapFactory.decodeFile (compare.getStringExtra ("before")).getPixel (50, 100));
		assertEquals (full, BitmapFactory.decodeFile (compare.getStringExtra ("after")).getPixel (50, 100));
	}

	@Test
	public void selectTeethShowsTheMessageAndClosesOnAMissingPicture ()
	{
		// No file exists at that path, so opening the stream in load fails, and OnCreate shows the
		// exception message and finishes.
		Activity select = selectTeeth (Uri.fromFile (new File ("missing.png")));
		assertEquals (select.getString (R.string.exception), ShadowToast.getTextOfLatestToast ());
		assertTrue (select.isFinishing ());
	}

	static Activity compare () throws Exception
	{
		Intent pictures = new Intent ().putExtra ("before", picture (40, 30).getPath ()).putExtra ("after", picture (40, 30).getPath ());
		return Robolectric.buildActivity (CompareActivity.class, pictures).setup ().get ();
	}

	/** Clicks the menu item and gives the picture at the path that the message names. */
	static Bitmap save (Activity compare, int item)
	{
		assertTrue (shadowOf (compare).clickMenuItem (item));
		// CompareActivity.save shows the saved file's path in a toast, so the toast text is
		// decoded as that file.
		return BitmapFactory.decodeFile (ShadowToast.getTextOfLatestToast ());
	}

	@Test
	public void compareShowsBothPicturesAndSavesThem () throws Exception
	{
		Activity compare = compare ();
		assertEquals (40, shown (compare, R.id.compare_image1).getWidth ());
		assertEquals (40, shown (compare, R.id.compare_image2).getWidth ());
		File folder = new File (Environment.getExternalStorageDirectory (), compare.getString (R.string.picture_location));
		// A plain file takes the folder's place, so mkdirs can't create the folder and writing the
		// JPEG throws IOException.
		assertTrue (folder.getParentFile ().mkdirs () && folder.createNewFile ());
		shadowOf (compare).clickMenuItem (R.string.save_whitened);
		assertEquals (compare.getString (R.string.exception), ShadowToast.getTextOfLatestToast ());
		folder.delete ();
		assertEquals (40, save (compare, R.string.save_whitened).getWidth ());
		// Side by side doubles the width: 40 + 40 = 80.
		assertEquals (80, save (compare, R.string.save_compare).getWidth ());
	}

	static void assertShares (Activity compare, int item, String app)
	{
		assertTrue (shadowOf (compare).clickMenuItem (item));
		Intent share = shadowOf (compare).getNextStartedActivity ();
		assertEquals (Intent.ACTION_SEND, share.getAction ());
		assertEquals (app, share.getPackage ());
		// The shared file must decode to the after picture's height of 30.
		assertEquals (30, BitmapFactory.decodeFile (((Uri) share.getParcelableExtra (Intent.EXTRA_STREAM)).getPath ()).getHeight ());
	}

	@Test
	public void compareSharesToEachAppOrSaysItIsMissing () throws Exception
	{
		Activity compare = compare ();
		assertShares (compare, R.string.share_fb, "com.facebook.katana");
		assertShares (compare, R.string.share_twitter, "com.twitter.android");
		// From here on the shadow throws ActivityNotFoundException for intents that no installed
		// activity resolves, so the next share must show the exception message.
		shadowOf (RuntimeEnvironment.getApplication ()).checkActivities (true);
		shadowOf (compare).clickMenuItem (R.string.share_fb);
		assertEquals (compare.getString (R.string.exception), ShadowToast.getTextOfLatestToast ());
	}

	@Test
	public void selectTeethAndCompareMenusReturnToMain () throws Exception
	{
		// Select teeth inherits Twin's menu unchanged, while Compare adds its own items before
		// calling Twin's; both must end with a working gotomenu.
		assertGotomenu (selectTeeth (Uri.fromFile (picture (20, 10))));
		assertGotomenu (compare ());
	}
}
