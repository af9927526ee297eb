/*
 * Takes one picture through three screens of one activity: marking the teeth, turning the picture,
 * and whitening the marked area with a slider. picture and area are the state that every step
 * shares: rotation replaces both, and each slider move whitens a fresh copy of picture into
 * whitened. transform and whitening swap the content view, and each is reached from the previous
 * screen's next button, so the steps run only in that order. The last step writes both pictures as
 * PNGs to the cache and opens Compare with their paths.
 */
package PelsaTix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import com.pelsatix.pelsatix2.R;

/** Select, transform and whitening: the three steps of marking and whitening the teeth. */
public class SelectTeethActivity extends Twin
{
	/** The picture, the marked teeth area in the picture's own coordinates, and the result. */
	Bitmap picture, whitened;
	Rect area = new Rect ();

	public SelectTeethActivity (Activity activity)
	{
		super (activity, R.layout.selectteeth);
	}

	@Override
	public void OnCreate (Bundle bundle) throws Throwable
	{
		super.OnCreate (bundle);
		// A missing, undecodable or too-large picture shows a message and closes the screen before
		// any view is wired.
		try {
			picture = load (activity.getIntent ().getData ());
		} catch (OutOfMemoryError | Exception e) {
			show (e instanceof OutOfMemoryError ? R.string.oom : R.string.exception);
			activity.finish ();
			return;
		}
		ImageView image = activity.findViewById (R.id.selectTeeth_image);
		image.setImageBitmap (picture);
		splash (R.id.select_splash, R.id.select_splash2);
		image.setOnTouchListener ((v, event) -> mark (image, event));
		activity.findViewById (R.id.select_next).setOnClickListener (v -> transform ());
	}

	/** Decodes the picture scaled down to the screen. */
	Bitmap load (Uri uri) throws IOException
	{
		BitmapFactory.Options options = new BitmapFactory.Options ();
		options.inJustDecodeBounds = true;
		try (InputStream in = activity.getContentResolver ().openInputStream (uri)) {
			BitmapFactory.decodeStream (in, null, options);
		}
		DisplayMetrics screen = activity.getResources ().getDisplayMetrics ();
		// The sample size is the larger whole ratio of picture to screen, with a floor of 1. A
		// 4000×3000 picture on a 1080×1920 screen gives max(3, 1) = 3, and a picture smaller than
		// the screen gives 1.
		options.inSampleSize = Math.max (1, Math.max (options.outWidth / screen.widthPixels, options.outHeight / screen.heightPixels));
		options.inJustDecodeBounds = false;
		try (InputStream in = activity.getContentResolver ().openInputStream (uri)) {
			Bitmap loaded = BitmapFactory.decodeStream (in, null, options);
			// Null means the stream held no decodable image; it becomes an IOException, so
			// OnCreate shows the message.
			if (loaded == null)
				throw new IOException (uri.toString ());
			return loaded;
		}
	}

	/** The instruction overlays go on a tap. */
	void splash (int... overlays)
	{
		for (int overlay : overlays)
			activity.findViewById (overlay).setOnClickListener (v -> {
				for (int each : overlays)
					activity.findViewById (each).setVisibility (View.GONE);
			});
	}

	/** A touch marks the teeth area around the point touched on the picture. */
	boolean mark (ImageView image, MotionEvent event)
	{
		Matrix inverse = new Matrix ();
		image.getImageMatrix ().invert (inverse);
		float[] point = { event.getX (), event.getY () };
		inverse.mapPoints (point);
		// The inverse image matrix turns the touch into picture pixels. The box is a third of the
		// picture wide and about half that tall: a 200-wide picture touched at (100, 50) gets 33
		// and the box (67, 34, 133, 66).
		int x = (int) point[0], y = (int) point[1], width = picture.getWidth () / 6;
		Rect touched = new Rect (x - width, y - width / 2, x + width, y + width / 2);
		// intersect clips the box to the picture in place, and a touch wholly outside the picture
		// keeps the previous area.
		if (touched.intersect (0, 0, picture.getWidth (), picture.getHeight ())) {
			area = touched;
			image.setImageBitmap (framed ());
		}
		return true;
	}

	/** The picture with the frame art where the teeth area is. */
	Bitmap framed ()
	{
		// Draws on a copy, so picture stays free of the frame for whitening and for the before
		// file.
		Bitmap shown = picture.copy (Bitmap.Config.ARGB_8888, true);
		Drawable frame = activity.getDrawable (R.drawable.rechteck_d);
		frame.setBounds (area);
		frame.draw (new Canvas (shown));
		return shown;
	}

	void transform ()
	{
		activity.setContentView (R.layout.transform);
		ImageView image = new ImageView (activity);
		image.setImageBitmap (framed ());
		((ViewGroup) activity.findViewById (R.id.transform_layout)).addView (image, 0);
		splash (R.id.transform_splash);
		activity.findViewById (R.id.transform_rotate).setOnClickListener (v -> {
			Matrix turn = new Matrix ();
			turn.setRotate (90);
			// picture becomes its clockwise-turned copy, so whitening and the before file use the
			// turned picture.
			picture = Bitmap.createBitmap (picture, 0, 0, picture.getWidth (), picture.getHeight (), turn, true);
			// The translate is added after createBitmap has used turn, and it reads the new width,
			// which is the old height, mapping (x, y) to (height − y, x). Area (67, 34, 133, 66)
			// in a 200×100 picture becomes (34, 67, 66, 133) in the 100×200 one.
			turn.postTranslate (picture.getWidth (), 0);
			RectF turned = new RectF (area);
			turn.mapRect (turned);
			turned.round (area);
			image.setImageBitmap (framed ());
		});
		activity.findViewById (R.id.transform_next).setOnClickListener (v -> whitening ());
	}

	void whitening ()
	{
		activity.setContentView (R.layout.whitening);
		ImageView image = activity.findViewById (R.id.whitening_image);
		// whitened starts as the plain picture, so tapping next without moving the slider sends it
		// unchanged as after.
		image.setImageBitmap (whitened = picture);
		splash (R.id.whitening_splash);
		((SeekBar) activity.findViewById (R.id.whitening_slider)).setOnSeekBarChangeListener (new SeekBar.OnSeekBarChangeListener () {
			public void onProgressChanged (SeekBar slider, int amount, boolean fromUser)
			{
				// Each move whitens a fresh copy of picture by progress over max, so moving the
				// slider back lowers the whitening.
				image.setImageBitmap (whitened = whiten (picture, area, amount / (float) slider.getMax ()));
			}

			public void onStartTrackingTouch (SeekBar slider) {}

			public void onStopTrackingTouch (SeekBar slider) {}
		});
		activity.findViewById (R.id.whitening_next).setOnClickListener (v -> {
			try {
				// PNG keeps the pixels exact, and each tap on next overwrites the same two cache
				// files.
				activity.startActivity (new Intent (activity, pelsatix.CompareActivity.class)
					.putExtra ("before", write (picture, new File (activity.getCacheDir (), "before.png"), Bitmap.CompressFormat.PNG).getPath ())
					.putExtra ("after", write (whitened, new File (activity.getCacheDir (), "after.png"), Bitmap.CompressFormat.PNG).getPath ()));
			} catch (IOException e) {
				show (R.string.exception);
			}
		});
	}

	/** The picture with the area lighter and less yellow by the amount (0 to 1); the rest unchanged. */
	static Bitmap whiten (Bitmap picture, Rect area, float amount)
	{
		Bitmap whitened = picture.copy (Bitmap.Config.ARGB_8888, true);
		int[] pixels = new int[area.width () * area.height ()];
		// Only the area's pixels are read and written back, with the area's width as stride; the
		// rest of the copy keeps picture's values.
		whitened.getPixels (pixels, 0, area.width (), area.left, area.top, area.width (), area.height ());
		for (int i = 0; i < pixels.length; i++) {
			int c = pixels[i];
			// Red and green rise by half the amount and blue by all of it, so the area gets
			// lighter and less yellow; alpha is kept.
			pixels[i] = Color.argb (Color.alpha (c), lift (Color.red (c), amount / 2), lift (Color.green (c), amount / 2), lift (Color.blue (c), amount));
		}
		whitened.setPixels (pixels, 0, area.width (), area.left, area.top, area.width (), area.height ());
		return whitened;
	}

	static int lift (int channel, float amount)
	{
		// Moves the channel toward 255 by that fraction: 200 at 0.5 gives 200 + round(27.5) = 228,
		// and 120 at 1 gives 255.
		return channel + Math.round ((255 - channel) * amount);
	}
}
