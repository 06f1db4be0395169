/*
 * Shows the app's five screens in a ViewPager. Each fragment is built once per onCreate, and its
 * index in the array is its page number; the tests page through them in this order.
 */
package com.syravik.devicemanagerinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Launcher activity: pages through the five screens in a ViewPager.
 */
public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		final Fragment[] screens = { new FragmentOne().newInstance(this),
				new FragmentTwo().newInstance(this),
				new FragmentThree().newInstance(this),
				new FragmentFive().newInstance(this),
				new FragmentSix().newInstance(this) };

		ViewPager pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public Fragment getItem(int position) {
				// FragmentPagerAdapter calls this only for a position with no fragment yet under
				// its tag, and position always runs from 0 to getCount() - 1.
				return screens[position];
			}

			@Override
			public int getCount() {
				return screens.length;
			}
		});
	}
}
