/*
 * Shows the info-detail layout through Twin's shared create and menu handling.
 */
package PelsaTix;

import android.app.Activity;

import com.pelsatix.pelsatix2.R;

public class InfoDetailActivity extends Twin
{
	public InfoDetailActivity (Activity activity)
	{
		super (activity, R.layout.infodetail);
	}
}
