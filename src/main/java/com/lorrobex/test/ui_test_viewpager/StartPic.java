/*
 * Shows a full-screen splash layout with no title bar, then a background thread waits about 2.5
 * seconds and opens the main activity, which it looks up by class name.
 */
package com.lorrobex.test.ui_test_viewpager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

public class StartPic extends Activity{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // The window feature must be requested before setContentView, or Android throws.
		 this.requestWindowFeature(Window.FEATURE_NO_TITLE);  
	       this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
	        WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.setContentView(R.layout.startpic);
		Thread splashTimer=new Thread()
		{

			@Override
			public void run() {
				try {
					// Sleeping on this separate thread keeps the UI thread free to draw the
					// splash.
					sleep(2500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				finally
				{
					// Show the main screen once the splash delay is over, unless the user left the
					// splash meanwhile (onPause finishes it)
					try {
						// If the class name does not resolve, only a stack trace is printed and no
						// screen opens.
						Intent startIntent=new Intent(StartPic.this, Class.forName("com.lorrobex.test.ui_test_viewpager.UI_Test_ViewPagerActivity"));
						if (!StartPic.this.isFinishing())
							StartPic.this.startActivity(startIntent);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					
				}
			}
			
		};splashTimer.start();
		
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause also removes the splash from the back stack, so Back from the main
		// screen does not return to it.
		finish();
	}

}
