/*
 * Runs the whole app under Robolectric and prints every screen's text, and ScreensTest reuses its
 * helpers. setUpDevice must run before launch so that each screen finds the Wi-Fi, account,
 * telephony and battery state already in place when it is built. screen then moves the ViewPager,
 * drains the main looper so the page's fragment exists, and finds that fragment by its pager tag.
 * text reads one TextView from that fragment's view.
 */
package com.syravik.devicemanagerinfo;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.ShadowWifiManager;

/**
 * Opens the app as a user does, under Robolectric: gives the device the state that a phone has,
 * pages through the five screens and prints the text that each shows. Run it by name:
 * mvn test -Dtest=OpenApp
 */
@RunWith(RobolectricTestRunner.class)
public class OpenApp {

	/**
	 * These are all the text view IDs a screen may have; open prints only those that the current
	 * screen actually contains.
	 */
	static final int[] TEXTS = { R.id.textView1, R.id.textView2, R.id.textView3,
			R.id.textView4, R.id.textView5, R.id.textView6 };

	/** Gives the device Wi-Fi with a lease, Bluetooth, two accounts, telephony values and a battery. */
	static void setUpDevice() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		DhcpInfo dhcp = new DhcpInfo();
		dhcp.dns1 = 0x0101a8c0;
		dhcp.gateway = 0x0101a8c0;
		dhcp.leaseDuration = 86400;
		// Read the same way, 0x00ffffff gives ff.ff.ff.00, which is 255.255.255.0.
		dhcp.netmask = 0x00ffffff;
		dhcp.serverAddress = 0x0101a8c0;
		ShadowWifiManager wifi = shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE));
		wifi.setDhcpInfo(dhcp);
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setNetworkId(7);
		// The cast is needed because Java bytes are signed and 192 is above 127.
		shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] { (byte) 192, 0, 2, 10 }));
		shadowOf(info).setMacAddress("02:11:22:33:44:55");
		wifi.setConnectionInfo(info);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setAddress("00:11:22:33:44:55");
		// STATE_ON is the 12 that the connectivity screen shows as its raw Bluetooth state.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);

		AccountManager accounts = AccountManager.get(app);
		// The account type decides the line: per ScreensTest, the com.google account fills Email
		// Id and the com.phone account fills Phone Num.
		shadowOf(accounts).addAccount(new Account("user@example.com", "com.google"));
		shadowOf(accounts).addAccount(new Account("+15551234567", "com.phone"));

		ShadowTelephonyManager tm = shadowOf((TelephonyManager) app
				.getSystemService(Context.TELEPHONY_SERVICE));
		tm.setDeviceId("356938035643809");
		tm.setNetworkOperator("310260");
		tm.setNetworkOperatorName("Carrier");
		tm.setNetworkCountryIso("us");
		tm.setSimOperator("310260");
		tm.setSimOperatorName("Carrier SIM");
		tm.setSimCountryIso("us");
		tm.setSimSerialNumber("8901260123456789012");
		tm.setSubscriberId("310260000000001");
		tm.setVoiceMailNumber("+15550000000");
		// LTE's constant is 13, which is why the telephony screen prints NetworkType13.
		tm.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);

		// Because the broadcast is sticky, a receiver for ACTION_BATTERY_CHANGED that registers
		// later still gets this intent at once; that is how the battery screen fills even though
		// it is created after setup.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 45)
				.putExtra(BatteryManager.EXTRA_SCALE, 100)
				.putExtra(BatteryManager.EXTRA_TEMPERATURE, 285)
				.putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
				.putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
				.putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));
	}

	/** Opens MainActivity as the launcher does. */
	static MainActivity launch() {
		// setup drives the activity through create, start, postCreate, resume and visible, so the
		// pager and its first pages exist when this returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Pages the app to the given screen and returns that screen. */
	static Fragment screen(MainActivity activity, int page) {
		((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(page);
		// Draining the looper runs the pager's posted work, so the fragment for this page is
		// attached before the lookup below.
		shadowOf(Looper.getMainLooper()).idle();
		// FragmentPagerAdapter tags each fragment it adds as android:switcher:<pager
		// id>:<position>, so this finds the page just shown; it gives null if no fragment has that
		// tag.
		return activity.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page);
	}

	static String text(Fragment screen, int id) {
		// The screen must have a view with this ID; if it doesn't, the lookup returns null and
		// this fails with a NullPointerException.
		return ((TextView) screen.getView().findViewById(id)).getText().toString();
	}

	@Test
	public void open() throws Exception {
		setUpDevice();
		MainActivity activity = launch();
		// Five matches the adapter's count; a higher bound would reach a page that has no
		// fragment.
		for (int page = 0; page < 5; page++) {
			Fragment screen = screen(activity, page);
			System.out.println("=== Screen " + (page + 1));
			for (int id : TEXTS) {
				if (screen.getView().findViewById(id) != null) {
					System.out.println(text(screen, id));
				}
			}
		}
	}
}
