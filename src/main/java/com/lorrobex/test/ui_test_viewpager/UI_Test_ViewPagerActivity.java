/*
 * Shows the main layout as this activity's whole screen content.
 */
package com.lorrobex.test.ui_test_viewpager;

import android.app.Activity;
import android.os.Bundle;

public class UI_Test_ViewPagerActivity extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
	}

}
