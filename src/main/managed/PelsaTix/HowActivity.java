/*
 * Shows the how layout and wires its two buttons to the home-whitening and light-whitening
 * screens, after super.OnCreate has set the layout that holds them.
 */
package PelsaTix;

import android.app.Activity;
import android.os.Bundle;

import com.pelsatix.pelsatix2.R;

public class HowActivity extends Twin
{
	public HowActivity (Activity activity)
	{
		super (activity, R.layout.how);
	}

	@Override
	public void OnCreate (Bundle bundle) throws Throwable
	{
		super.OnCreate (bundle);
		open (R.id.hw_btn, pelsatix.HomeWhiteningActivity.class);
		open (R.id.lw_btn, pelsatix.LightWhiteningActivity.class);
	}
}
