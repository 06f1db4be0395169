/*
 * Collects account, Wi-Fi, DHCP and Bluetooth details once when the view is created and spreads
 * them over six text views under a banner ad. Account names are matched against the platform email
 * and phone patterns, and Wi-Fi and DHCP integers become dotted addresses through Formatter. A
 * switch maps the Bluetooth state code to a label, and the code is also printed raw. Bluetooth
 * name, address and state live in fields that each call to onCreateView overwrites.
 */
package com.syravik.devicemanagerinfo;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.format.Formatter;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.regex.Pattern;

public class FragmentThree extends Fragment {

	public Fragment newInstance(Context context) {
		FragmentThree f = new FragmentThree();

		return f;
	}

	TextView tv, tv2, tv3, tv4, tv5, tv6;
	/**
	 * Filled in onCreateView, either from the default adapter or with placeholder text when none
	 * exists.
	 */
	int bluetoothstate;
	String bluetoothname = "", bluetoothaddress = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View root = inflater.inflate(R.layout.fragment_three, null);
		AdView adView = (AdView) root.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		tv = (TextView) root.findViewById(R.id.textView1);
		tv2 = (TextView) root.findViewById(R.id.textView2);
		tv3 = (TextView) root.findViewById(R.id.textView3);
		tv4 = (TextView) root.findViewById(R.id.textView4);
		tv5 = (TextView) root.findViewById(R.id.textView5);
		tv6 = (TextView) root.findViewById(R.id.textView6);

		Pattern emailPattern = Patterns.EMAIL_ADDRESS;
		Account[] accounts = AccountManager.get(getActivity()).getAccounts();

		// Possible email of user

		for (Account account : accounts) {

			// Every matching name overwrites tv, so the last match in the returned order wins;
			// with no match tv keeps its layout text.
			if (emailPattern.matcher(account.name).matches()) {

				String possibleEmail = account.name;

				tv.setText("Email Id: " + possibleEmail);

			}

		}

		Pattern phone = Patterns.PHONE;

		// The account list is fetched a second time and filtered the same way with the phone
		// pattern, so again the last match wins.
		Account[] phoneaccounts = AccountManager.get(getActivity()).getAccounts();

		for (Account account1 : phoneaccounts) {

			if (phone.matcher(account1.name).matches()) {

				String phonenum = account1.name;

				tv2.setText("Phone Num: " + phonenum);
			}

		}

		WifiManager wm = (WifiManager) getActivity().getSystemService(
				Context.WIFI_SERVICE);

		WifiInfo info = wm.getConnectionInfo();

		DhcpInfo dhcp = wm.getDhcpInfo();
		String dns1 = Formatter.formatIpAddress(dhcp.dns1);
		String gateway = Formatter.formatIpAddress(dhcp.gateway);
		String leaseduration = String.valueOf(dhcp.leaseDuration);
		String netmask = Formatter.formatIpAddress(dhcp.netmask);
		String serveraddress = Formatter.formatIpAddress(dhcp.serverAddress);

		BluetoothAdapter ba = BluetoothAdapter.getDefaultAdapter();
		// A null adapter means the device has no Bluetooth. bluetoothstate then becomes 0, which
		// equals STATE_DISCONNECTED, so tv6 shows that state.
		if (ba == null) {
			// device doesn't support bluetooth
			bluetoothname = "bluetooth not support";
			bluetoothaddress = "bluetooth not support";
			bluetoothstate = 0;
		} else {
			bluetoothname = ba.getName();
			bluetoothaddress = ba.getAddress();
			bluetoothstate = ba.getState();
		}

		// States not listed leave tv6 with its layout text.
		switch (bluetoothstate) {
		case BluetoothAdapter.STATE_DISCONNECTED:
			tv6.setText("Bluetoothstate:STATE_DISCONNECTED");
			break;
		case BluetoothAdapter.STATE_CONNECTING:
			tv6.setText("Bluetoothstate:SCAN_MODE_CONNECTABLE_DISCOVERABLE");
			break;
		case BluetoothAdapter.STATE_CONNECTED:
			tv6.setText("Bluetoothstate:STATE_CONNECTED");
			break;
		case BluetoothAdapter.STATE_DISCONNECTING:
			tv6.setText("Bluetoothstate:STATE_DISCONNECTING");
			break;
		case BluetoothAdapter.STATE_OFF:
			tv6.setText("Bluetoothstate:STATE_OFF");
			break;
		case BluetoothAdapter.STATE_TURNING_ON:
			tv6.setText("Bluetoothstate:STATE_TURNING_ON");
			break;
		case BluetoothAdapter.STATE_ON:
			tv6.setText("Bluetoothstate:STATE_ON");
			break;
		case BluetoothAdapter.STATE_TURNING_OFF:
			tv6.setText("Bluetoothstate:STATE_TURNING_OFF");
			break;
		}

		// getConnectionInfo is called again for each value, so each reads the connection as it
		// stands at that call.
		int ip = wm.getConnectionInfo().getIpAddress();

		int networkid = wm.getConnectionInfo().getNetworkId();

		tv3.setText("Network Id:" + networkid);

		tv4.setText("IP Address: " + Formatter.formatIpAddress(ip));

		String m_wlanMacAdd = wm.getConnectionInfo().getMacAddress();

		// tv5 repeats the Bluetooth state as its raw integer, and info is printed through
		// WifiInfo's own toString.
		tv5.setText("MAC Address: " + m_wlanMacAdd + "\n\n" + "Wifiinfo: "
				+ info + "\n\n" + "Dns:" + dns1 + "\n\n" + "Gateway:" + gateway
				+ "\n\n" + "Leaseduration: " + leaseduration + "\n\n"
				+ "Netmask: " + netmask + "\n\n" + "Serveraddress: "
				+ serveraddress + "\n\n" + "Bluetoothname:" + bluetoothname + "\n\n"
				+ "Bluetoothaddress: " + bluetoothaddress + "\n\n" + "Bluetoothstate:"
				+ bluetoothstate);

		return root;
	}
}
