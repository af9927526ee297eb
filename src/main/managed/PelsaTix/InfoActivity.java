/*
 * Shows the info layout and wires its three buttons to the info-detail, help and how screens,
 * after super.OnCreate has set the layout that holds them.
 */
package PelsaTix;

import android.app.Activity;
import android.os.Bundle;

import com.pelsatix.pelsatix2.R;

public class InfoActivity extends Twin
{
	public InfoActivity (Activity activity)
	{
		super (activity, R.layout.info);
	}

	@Override
	public void OnCreate (Bundle bundle) throws Throwable
	{
		super.OnCreate (bundle);
		open (R.id.info_info, pelsatix.InfoDetailActivity.class);
		open (R.id.info_help, pelsatix.HelpActivity.class);
		open (R.id.info_how, pelsatix.HowActivity.class);
	}
}
