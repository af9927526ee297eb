/*
 * Shows the light-whitening layout through Twin's shared create and menu handling.
 */
package PelsaTix;

import android.app.Activity;

import com.pelsatix.pelsatix2.R;

public class LightWhiteningActivity extends Twin
{
	public LightWhiteningActivity (Activity activity)
	{
		super (activity, R.layout.lightwhitening);
	}
}
