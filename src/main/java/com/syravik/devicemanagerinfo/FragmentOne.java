/*
 * Shows fixed build properties of the device, read from the static Build fields, as one text block
 * under a banner ad; the values are gathered and written once when the view is created.
 */
package com.syravik.devicemanagerinfo;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FragmentOne extends Fragment {

	/**
	 * Ignores its context and returns a new, unconfigured fragment.
	 */
	public Fragment newInstance(Context context) {
		FragmentOne f = new FragmentOne();

		return f;
	}

	TextView tv;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Ad setup matches the other fragments: a request that treats the emulator as a test
		// device is loaded into the layout's adView.
		View root = inflater.inflate(R.layout.fragment_one, null);
		AdView adView = (AdView) root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		tv = (TextView) root.findViewById(R.id.textView1);
		// Name of Board used
		String board = Build.BOARD;

		// Brand name
		String brand = Build.BRAND;

		// Boot Loader
		String bootloader = Build.BOOTLOADER;

		// Processor ABI

		String cputype = Build.CPU_ABI;

		// Second processor ABI
		String cputype2 = Build.CPU_ABI2;

		// Device
		String device = Build.DEVICE;

		// Fingerprint
		String fingerprint = Build.FINGERPRINT;
		// The fields from here on are read the same way, straight from Build, with no processing.
		String hardware = Build.HARDWARE;

		String host = Build.HOST;

		String id = Build.ID;

		String manufacturer = Build.MANUFACTURER;

		String model = Build.MODEL;

		String product = Build.PRODUCT;

		// Entries are separated by blank lines, and the last one, Product, has nothing after it.
		tv.setText("Board:" + board + "\n\n" + "Brand:" + brand + "\n\n"
				+ "Bootloader:" + bootloader + "\n\n" + "Cputype1:" + cputype
				+ "\n\n" + "Cputype2:" + cputype2 + "\n\n" + "Device:" + device
				+ "\n\n" + "Fingerprint:" + fingerprint + "\n\n" + "Hardware:"
				+ hardware + "\n\n" + "Host:" + host + "\n\n" + "Id:" + id
				+ "\n\n" + "Manfacturer:" + manufacturer + "\n\n" + "Model:"
				+ model + "\n\n" + "Product:" + product);

		return root;
	}

}
