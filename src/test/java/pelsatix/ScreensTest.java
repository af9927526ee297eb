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
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import com.pelsatix.pelsatix2.R;

@RunWith (RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void packagedResourcesHaveTheIdsOfBothRClasses () throws Exception
	{
		Resources resources = RuntimeEnvironment.getApplication ().getResources ();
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
		activity.findViewById (button).performClick ();
		assertEquals (opened.getName (), shadowOf (activity).getNextStartedActivity ().getComponent ().getClassName ());
	}

	/** The host's media scanner: Android gives the camera a file's media Uri when the app targets 22. */
	public static class MediaScanner extends SearchRecentSuggestionsProvider
	{
		@Override
		public boolean onCreate ()
		{
			return true;
		}

		@Override
		public Bundle call (String method, String path, Bundle extras)
		{
			Bundle out = new Bundle ();
			out.putParcelable (Intent.EXTRA_STREAM, Uri.parse ("content://media/external/images/media/1"));
			return out;
		}
	}

	@Test
	public void cameraPhotoOpensSelectTeethAndCancelOpensNothing ()
	{
		Robolectric.setupContentProvider (MediaScanner.class, MediaStore.AUTHORITY);
		Activity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		activity.findViewById (R.id.imageButton1).performClick ();
		ShadowActivity main = shadowOf (activity);
		Intent capture = main.getNextStartedActivity ();
		assertEquals (MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction ());
		main.receiveResult (capture, Activity.RESULT_CANCELED, null);
		assertNull (main.getNextStartedActivity ());
		main.receiveResult (capture, Activity.RESULT_OK, null);
		assertSelectTeeth (Uri.fromFile (photo (activity)), main.getNextStartedActivity ());
	}

	@Test
	public void pickedPictureOpensSelectTeethAndCancelOpensNothing ()
	{
		Activity activity = Robolectric.buildActivity (MainActivity.class).setup ().get ();
		activity.findViewById (R.id.imageButton2).performClick ();
		ShadowActivity main = shadowOf (activity);
		Intent pick = main.getNextStartedActivity ();
		assertEquals ("image/*", pick.getType ());
		Uri picked = Uri.parse ("content://media/external/images/media/7");
		main.receiveResult (pick, Activity.RESULT_CANCELED, null);
		assertNull (main.getNextStartedActivity ());
		main.receiveResult (pick, Activity.RESULT_OK, new Intent ().setData (picked));
		assertSelectTeeth (picked, main.getNextStartedActivity ());
	}

	static void assertSelectTeeth (Uri picture, Intent started)
	{
		assertEquals (SelectTeethActivity.class.getName (), started.getComponent ().getClassName ());
		assertEquals (picture, started.getData ());
	}

	static File photo (Activity main)
	{
		return new File (main.getExternalFilesDir (Environment.DIRECTORY_PICTURES), "photo.jpg");
	}

	@Test
	public void destroyingMainDeletesThePhotoFile ()
	{
		Robolectric.setupContentProvider (MediaScanner.class, MediaStore.AUTHORITY);
		ActivityController<MainActivity> controller = Robolectric.buildActivity (MainActivity.class).setup ();
		controller.get ().findViewById (R.id.imageButton1).performClick ();
		assertTrue (photo (controller.get ()).exists ());
		controller.pause ().stop ().destroy ();
		assertFalse (photo (controller.get ()).exists ());
	}

	@Test
	public void referencesStayUntilCleared ()
	{
		HelpActivity peer = Robolectric.buildActivity (HelpActivity.class).get ();
		Object held = new Object ();
		peer.monodroidAddReference (held);
		peer.monodroidAddReference (held);
		assertEquals (2, peer.refList.size ());
		peer.monodroidClearReferences ();
		assertTrue (peer.refList.isEmpty ());
	}
}
