/*
 * Shows the help layout through Twin's shared create and menu handling.
 */
package PelsaTix;

import android.app.Activity;

import com.pelsatix.pelsatix2.R;

public class HelpActivity extends Twin
{
	public HelpActivity (Activity activity)
	{
		super (activity, R.layout.help);
	}
}
