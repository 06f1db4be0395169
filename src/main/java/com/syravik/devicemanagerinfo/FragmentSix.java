/*
 * Shows live battery information by registering a receiver for the battery-changed broadcast when
 * the view is created and unregistering it when the view is destroyed. Each broadcast rewrites
 * three text views: a raw dump of the battery extras, the charging source and the health label.
 * The receiver field is the state shared between onCreateView and onDestroyView, so the two must
 * stay paired.
 */
package com.syravik.devicemanagerinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FragmentSix extends Fragment {

	Context context;

	/**
	 * Returns a new fragment; the context argument is not stored.
	 */
	public Fragment newInstance(Context context) {
		FragmentSix f = new FragmentSix();

		return f;
	}

	TextView tv, tv2, tv3;
	BroadcastReceiver batteryInfoReceiver;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_six, null);
		AdView adView = (AdView) root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		tv = (TextView) root.findViewById(R.id.textView1);
		tv2 = (TextView) root.findViewById(R.id.textView2);
		tv3 = (TextView) root.findViewById(R.id.textView3);

		// The receiver writes to tv, tv2 and tv3 of the enclosing fragment on every battery
		// broadcast, so these views keep updating until the view is destroyed.
		batteryInfoReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {

				// Missing integer extras default to 0 here, so the dump in tv shows 0 for any
				// extra the broadcast lacks.
				int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);

				int icon_small = intent
						.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
				int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
				int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
				// present and technology are read from the extras Bundle directly; technology is
				// read again below through getStringExtra, so the same key appears twice in the
				// dump.
				boolean present = intent.getExtras().getBoolean(
						BatteryManager.EXTRA_PRESENT);
				int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
				int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
				String technology = intent.getExtras().getString(
						BatteryManager.EXTRA_TECHNOLOGY);
				int temperature = intent.getIntExtra(
						BatteryManager.EXTRA_TEMPERATURE, 0);
				int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

				String extratechnology = intent.getStringExtra(
						BatteryManager.EXTRA_TECHNOLOGY);

				boolean usbCharge = false;
				boolean acCharge = false;
				boolean wirelesscharge = false;

				// The plug type is read a second time, with -1 as default. A value matching none
				// of USB, AC or wireless, such as -1, or 0 when on battery, leaves tv2 with what
				// it last showed. The three checks exclude each other, so at most one setText
				// runs.
				int charge_plug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED,
						-1);
				usbCharge = charge_plug == BatteryManager.BATTERY_PLUGGED_USB;
				acCharge = charge_plug == BatteryManager.BATTERY_PLUGGED_AC;
				wirelesscharge = charge_plug == BatteryManager.BATTERY_PLUGGED_WIRELESS;

				if (usbCharge) {

					tv2.setText("Charging Status:BATTERY_PLUGGED_USB");
				}

				if (acCharge) {
					tv2.setText("ChargingS tatus:BATTERY_PLUGGED_AC");
				}
				if (wirelesscharge) {
					tv2.setText("Charging Status:BATTERY_PLUGGED_WIRELESS");
				}

				boolean healthcold = false;
				boolean healthDead = false;
				boolean healthGood = false;
				boolean healthOverVoltage = false;
				boolean healthOverHeat = false;
				boolean healthunknown = false;
				boolean unspecified_failure = false;

				// Each of the seven checks compares the same value with a different constant, so
				// at most one matches. Any other code leaves tv3 with the label from an earlier
				// broadcast or the layout.
				healthcold = health == BatteryManager.BATTERY_HEALTH_COLD;

				if (healthcold) {
					tv3.setText("Battery Health:BATTERY_HEALTH_COLD ");
				}

				healthDead = health == BatteryManager.BATTERY_HEALTH_DEAD;
				if (healthDead) {
					tv3.setText("Battery Health:BATTERY_HEALTH_DEAD");
				}

				healthGood = health == BatteryManager.BATTERY_HEALTH_GOOD;
				if (healthGood) {
					tv3.setText("Battery Health:BATTERY_HEALTH_GOOD ");
				}

				healthOverVoltage = health == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE;
				if (healthOverVoltage) {
					tv3.setText("Battery Health:BATTERY_HEALTH_OVER_VOLTAGE ");
				}

				healthOverHeat = health == BatteryManager.BATTERY_HEALTH_OVERHEAT;
				if (healthOverHeat) {
					tv3.setText("Battery Health:BATTERY_HEALTH_OVERHEAT");
				}

				healthunknown = health == BatteryManager.BATTERY_HEALTH_UNKNOWN;

				if (healthunknown) {
					tv3.setText("Battery Health:BATTERY_HEALTH_UNKNOWN ");
				}

				unspecified_failure = health == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE;

				if (unspecified_failure) {
					tv3.setText("Battery Health:BATTERY_HEALTH_UNSPECIFIED_FAILURE ");
				}

				// The integers are shown unscaled. Level must be divided by scale for a fraction,
				// for example 45 of 100 is 45 percent. Temperature is in tenths of a degree
				// Celsius, so 312 means 31.2.
				tv.setText("Health: " + health + "\n\n" + "Icon Small:"
						+ icon_small + "\n\n" + "Level: " + level + "\n\n"
						+ "Plugged: " + plugged + "\n\n" + "Present: " + present
						+ "\n\n" + "Scale: " + scale + "\n\n" + "Status: "
						+ status + "\n\n" + "Technology: " + technology + "\n\n"
						+ "Temperature: " + temperature + "\n\n" + "Voltage: "
						+ voltage + "\n" + "extratechnology:" + extratechnology);
			}
		};

		// Battery information only arrives through the ACTION_BATTERY_CHANGED broadcast
		this.getActivity().registerReceiver(
				batteryInfoReceiver,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		return root;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unregistering stops the receiver from writing into views of a destroyed layout; each
		// onCreateView registers a fresh receiver, so each must be matched here.
		getActivity().unregisterReceiver(batteryInfoReceiver);
	}

}
