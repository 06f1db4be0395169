/*
 * Checks each screen's text against the device state OpenApp.setUpDevice gives before every test,
 * with some tests changing that state before launch to reach other branches. A view holding one
 * value is compared whole with assertEquals. A view listing many fields is checked with assertHas
 * on pieces of its text, so fields lying between the pieces don't matter.
 */
package com.syravik.devicemanagerinfo;

import static com.syravik.devicemanagerinfo.OpenApp.launch;
import static com.syravik.devicemanagerinfo.OpenApp.screen;
import static com.syravik.devicemanagerinfo.OpenApp.setUpDevice;
import static com.syravik.devicemanagerinfo.OpenApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Robolectric gives each test a fresh application, so this state never carries over from an
	 * earlier test.
	 */
	@Before
	public void device() throws Exception {
		setUpDevice();
	}

	/**
	 * Each part must occur somewhere in text, in any order; the failure message is the whole text,
	 * showing what the screen held. With no parts, it passes.
	 */
	private static void assertHas(String text, String... parts) {
		for (String part : parts) {
			assertTrue(text, text.contains(part));
		}
	}

	@Test
	public void pagesThroughTheFiveScreensInOrder() {
		MainActivity activity = launch();
		Class<?>[] order = { FragmentOne.class, FragmentTwo.class, FragmentThree.class,
				FragmentFive.class, FragmentSix.class };
		// The count is checked on its own so that an extra page fails the test even if the first
		// five match.
		assertEquals(order.length,
				((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
		for (int page = 0; page < order.length; page++) {
			assertEquals(order[page], screen(activity, page).getClass());
		}
	}

	@Test
	public void deviceScreenShowsBuildFieldsUnderTheirLabels() {
		// These run before launch so the device screen is built with these values.
		ShadowBuild.setBoard("board");
		ShadowBuild.setBrand("brand");
		ShadowBuild.setDevice("device");
		ShadowBuild.setFingerprint("print");
		ShadowBuild.setHardware("hard");
		ShadowBuild.setId("id");
		ShadowBuild.setManufacturer("maker");
		ShadowBuild.setModel("model");
		ShadowBuild.setProduct("product");
		// Labels are matched letter for letter, Manfacturer included, so any label change in a
		// fragment must be made here too.
		assertHas(text(screen(launch(), 0), R.id.textView1), "Board:board\n\nBrand:brand\n\n",
				"Device:device\n\nFingerprint:print\n\nHardware:hard\n\n",
				"Id:id\n\nManfacturer:maker\n\nModel:model\n\nProduct:product");
	}

	@Test
	public void osScreenNamesTheRunningSdkAndTheVersionName() {
		ShadowBuild.setRadioVersion("radio");
		// Osname is the name of the SDK level Robolectric runs at, so changing the test SDK
		// changes this expected text.
		assertHas(text(screen(launch(), 1), R.id.textView1), "Radioversion:radio\n\n",
				"Osname:  VANILLA_ICE_CREAM \n\n", "Packagename: 1.0\n\n");
	}

	@Test
	public void connectivityScreenShowsAccountsWifiDhcpAndBluetooth() {
		Fragment screen = screen(launch(), 2);
		assertEquals("Email Id: user@example.com", text(screen, R.id.textView1));
		assertEquals("Phone Num: +15551234567", text(screen, R.id.textView2));
		assertEquals("Network Id:7", text(screen, R.id.textView3));
		assertEquals("IP Address: 192.0.2.10", text(screen, R.id.textView4));
		// Bluetoothstate:12 here is the raw value of STATE_ON, while textView6 shows the
		// constant's name.
		assertHas(text(screen, R.id.textView5), "MAC Address: 02:11:22:33:44:55\n\n",
				"Dns:192.168.1.1\n\nGateway:192.168.1.1\n\nLeaseduration: 86400\n\n"
						+ "Netmask: 255.255.255.0\n\nServeraddress: 192.168.1.1\n\n",
				"Bluetoothname:DefaultBluetoothDeviceName\n\n"
						+ "Bluetoothaddress: 00:11:22:33:44:55\n\nBluetoothstate:12");
		assertEquals("Bluetoothstate:STATE_ON", text(screen, R.id.textView6));
	}

	@Test
	public void telephonyScreenShowsDeviceSimAndNetwork() {
		Fragment screen = screen(launch(), 3);
		assertHas(text(screen, R.id.textView1), "Device ID: 356938035643809\n\n",
				"Country Iso: us\n\nNetworkoperator Code: 310260\n\n"
						+ "NetworkOperator Name: Carrier\n\n",
				"Simcountry iso: us");
		// setUpDevice sets no SIM state, so READY comes from the telephony shadow's default.
		assertHas(text(screen, R.id.textView2), "Sim State:READY\n\nSimoperator Code: 310260\n\n"
				+ "Simoperator Name: Carrier SIM\n\nSimserial Number: 8901260123456789012\n\n"
				+ "Subscriber Id: 310260000000001\n\nVoiceMail Number: +15550000000\n\n",
				"NetworkType13");
		assertEquals("Network Type:LTE", text(screen, R.id.textView3));
	}

	@Test
	public void batteryScreenFillsFromTheStickyBroadcast() {
		MainActivity activity = launch();
		Fragment screen = screen(activity, 4);
		assertHas(text(screen, R.id.textView1), "Level: 45\n\n", "Scale: 100\n\n",
				"Technology: Li-ion\n\nTemperature: 285\n\n");
		assertEquals("Charging Status:BATTERY_PLUGGED_USB", text(screen, R.id.textView2));
		assertEquals("Battery Health:BATTERY_HEALTH_GOOD ", text(screen, R.id.textView3));
		// Paging to 0 moves screen 4 out of the pager's offscreen range, and paging back rebuilds
		// its view; the count of 1 shows only one receiver stays registered after that.
		screen(activity, 0);
		screen(activity, 4);
		assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());
	}

	@Test
	public void deviceWithoutBluetoothSaysSoAndShowsDisconnected() {
		// With Bluetooth reported as unsupported, the default adapter is null, and the screen
		// falls back to its "not support" text and state 0.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		Fragment screen = screen(launch(), 2);
		assertHas(text(screen, R.id.textView5), "Bluetoothname:bluetooth not support\n\n"
				+ "Bluetoothaddress: bluetooth not support\n\nBluetoothstate:0");
		assertEquals("Bluetoothstate:STATE_DISCONNECTED", text(screen, R.id.textView6));
	}

	@Test
	public void lastMatchingAccountWinsAndNoMatchLeavesTheView() {
		AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
		// Clearing setUpDevice's accounts leaves only the two added here, so the later com.google
		// account wins, and with no com.phone account textView2 keeps its layout text.
		shadowOf(accounts).removeAllAccounts();
		shadowOf(accounts).addAccount(new Account("first@example.com", "com.google"));
		shadowOf(accounts).addAccount(new Account("last@example.com", "com.google"));
		Fragment screen = screen(launch(), 2);
		assertEquals("Email Id: last@example.com", text(screen, R.id.textView1));
		assertEquals("", text(screen, R.id.textView2));
	}

	@Test
	public void unpluggedBatteryAndUnlistedHealthLeaveTheirViews() {
		MainActivity activity = launch();
		Fragment screen = screen(activity, 4);
		// This broadcast is not sticky, so only a receiver already registered gets it; the idle
		// call delivers it on the main looper before the checks.
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 20)
				.putExtra(BatteryManager.EXTRA_PLUGGED, 0)
				.putExtra(BatteryManager.EXTRA_HEALTH, 99));
		shadowOf(Looper.getMainLooper()).idle();
		// Plugged 0 and health 99 match no case the screen names, so textView2 and textView3 keep
		// the values from the earlier sticky broadcast.
		assertHas(text(screen, R.id.textView1), "Health: 99\n\n", "Level: 20\n\nPlugged: 0\n\n");
		assertEquals("Charging Status:BATTERY_PLUGGED_USB", text(screen, R.id.textView2));
		assertEquals("Battery Health:BATTERY_HEALTH_GOOD ", text(screen, R.id.textView3));
	}

	@Test
	public void unlistedNetworkTypeLeavesItsView() {
		// NR's constant is 20; the screen has no name for it, so textView3 stays empty while
		// textView2 still shows the number.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE))
				.setNetworkType(TelephonyManager.NETWORK_TYPE_NR);
		Fragment screen = screen(launch(), 3);
		assertHas(text(screen, R.id.textView2), "NetworkType20");
		assertEquals("", text(screen, R.id.textView3));
	}
}
