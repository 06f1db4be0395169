/*
 * Shows OS and build version details in one text view under a banner ad. The release name is found
 * by reflection: every public field of Build.VERSION_CODES is read, and the names whose value
 * equals the running SDK_INT are joined. The app's own version name comes from the PackageManager.
 * The other values come straight from Build, Build.VERSION and the os.version system property.
 */
package com.syravik.devicemanagerinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

@SuppressLint("NewApi")
public class FragmentTwo extends Fragment {

	public Fragment newInstance(Context context) {

		FragmentTwo f = new FragmentTwo();

		return f;
	}

	TextView tv;
	/**
	 * Set in onCreateView from Build.getRadioVersion on newer releases, otherwise to the text
	 * null.
	 */
	String radioversion;

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_two, null);
		AdView adView = (AdView) root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		tv = (TextView) root.findViewById(R.id.textView1);

		StringBuilder builder = new StringBuilder();
		// More than one constant can share the running level, so every match is appended, each as
		// two spaces, the name and one space; with no match osname stays empty.
		for (Field field : android.os.Build.VERSION_CODES.class.getFields()) {

			String fieldName = field.getName();

			int fieldValue = -1;

			try {
				// These fields are static, so the object passed to getInt is ignored. If reading
				// fails, -1 stays, and it cannot equal the positive SDK_INT.
				fieldValue = field.getInt(new Object());
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			if (fieldValue == android.os.Build.VERSION.SDK_INT) {

				builder.append("  ");
				builder.append(fieldName);
				builder.append(" ");

			}

		}

		PackageInfo pInfo = null;
		try {
			pInfo = getActivity().getPackageManager().getPackageInfo(
					getActivity().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		// The versionName read here is what the text later prints after the Packagename label.
		String appversion = pInfo.versionName;

		String osname = builder.toString();

		// Serial Number
		String serialnumber = Build.SERIAL;

		// Tag

		String tag = Build.TAGS;

		// User
		String user = Build.USER;

		// OS Version
		String osversion = Build.VERSION.RELEASE;

		String codename = Build.VERSION.CODENAME;
		// incremental value
		String incremental = Build.VERSION.INCREMENTAL;

		// SDK Level
		String sdklevel = Build.VERSION.SDK;

		// Linux kernel

		String kernelversion = System.getProperty("os.version");

		// getRadioVersion exists only from ICE_CREAM_SANDWICH on, which is why the class and this
		// method suppress the NewApi lint check.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			radioversion=android.os.Build.getRadioVersion();
		} else {
			radioversion = "null";
		}

		tv.setText("Radioversion:" +radioversion +"\n\n" 
				+ "Serialnumber:" + serialnumber + "\n\n" + "Tags:" + tag + "\n\n"
				+ "User:" + user + "\n\n" + "OsVersion: " + osversion + "\n\n"
				+ "Codename:" + codename + "\n\n" + "Internalvalue:"
				+ incremental + "\n\n" + "Sdklevel:" + sdklevel + "\n\n"
				+ "Osname:" + osname + "\n\n" + "Packagename: "
				+ appversion + "\n\n" + "Kernelversion: " + kernelversion
				+ "\n\n");

		return root;
	}
}
