/*
 * Start screen: one button asks the camera for a photo, one asks any app for an image, and the
 * third opens the info screen. Both requests come back through OnActivityResult, which opens
 * Select teeth with the picture's Uri. The photo field is set in OnCreate and is then used by the
 * camera request, the result and OnDestroy, so OnCreate must run first.
 */
package PelsaTix;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.lang.invoke.MethodType;

import com.pelsatix.pelsatix2.R;

public class MainActivity extends Twin
{
	/**
	 * Request codes that let OnActivityResult tell the camera's result from the library's.
	 */
	static final int CAMERA = 1, LIBRARY = 2;

	/** Where the camera app writes the photo. */
	File photo;

	public MainActivity (Activity activity)
	{
		super (activity, R.layout.main);
	}

	@Override
	public void OnCreate (Bundle bundle) throws Throwable
	{
		super.OnCreate (bundle);
		photo = new File (activity.getExternalFilesDir (Environment.DIRECTORY_PICTURES), "photo.jpg");
		activity.findViewById (R.id.imageButton1).setOnClickListener (v -> activity.startActivityForResult (
			new Intent (MediaStore.ACTION_IMAGE_CAPTURE).putExtra (MediaStore.EXTRA_OUTPUT, Uri.fromFile (photo)), CAMERA));
		activity.findViewById (R.id.imageButton2).setOnClickListener (v -> activity.startActivityForResult (
			new Intent (Intent.ACTION_GET_CONTENT).setType ("image/*"), LIBRARY));
		open (R.id.imageButton3, pelsatix.InfoActivity.class);
	}

	/** A photo taken or a picture picked opens Select teeth with it; cancelled, nothing opens. */
	public void OnActivityResult (int requestCode, int resultCode, Intent data) throws Throwable
	{
		base ("onActivityResult", MethodType.methodType (void.class, int.class, int.class, Intent.class), requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK)
			return;
		// The camera writes into photo and its result carries no data that is needed, so the Uri
		// is rebuilt from the file. Any other code reads the Uri from data, and a null data opens
		// nothing.
		Uri picture = requestCode == CAMERA ? Uri.fromFile (photo) : data == null ? null : data.getData ();
		if (picture != null)
			activity.startActivity (new Intent (activity, pelsatix.SelectTeethActivity.class).setData (picture));
	}

	public void OnDestroy () throws Throwable
	{
		photo.delete ();
		photo = null;
		base ("onDestroy", MethodType.methodType (void.class));
	}
}
