/*
 * Shows the home-whitening layout through Twin's shared create and menu handling.
 */
package PelsaTix;

import android.app.Activity;

import com.pelsatix.pelsatix2.R;

public class HomeWhiteningActivity extends Twin
{
	public HomeWhiteningActivity (Activity activity)
	{
		super (activity, R.layout.homewhitening);
	}
}
