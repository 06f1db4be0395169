/*
 * Reads telephony details from the system TelephonyManager when the view is created and writes
 * them once into three text views under a banner ad. Two switches turn the SIM state and network
 * type codes into labels. The SIM details are then appended to the SIM label, and the device and
 * network details replace the first view's text. Nothing refreshes afterwards, so the values shown
 * are those at inflation time.
 */
package com.syravik.devicemanagerinfo;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FragmentFive extends Fragment {

	Context context;

	/**
	 * Instance method that ignores its context argument and returns a new, separate FragmentFive
	 * without touching the instance it is called on, so the caller needs some instance first.
	 */
	public Fragment newInstance(Context context) {
		FragmentFive f = new FragmentFive();

		return f;
	}

	TextView tv, tv2, tv3;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflating with a null parent means the root element's XML layout parameters are not
		// applied; the fragment machinery attaches the returned view to the container afterwards.
		View root = inflater.inflate(R.layout.fragment_five, null);
		AdView adView = (AdView) root.findViewById(R.id.adView);
		// The request marks the emulator as a test device, so ads served there are test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		tv = (TextView) root.findViewById(R.id.textView1);
		tv2 = (TextView) root.findViewById(R.id.textView2);
		tv3 = (TextView) root.findViewById(R.id.textView3);

		// Each getter below takes a single snapshot, and any string result that comes back null is
		// later printed as the word null by string concatenation.
		TelephonyManager tm = (TelephonyManager) getActivity()
				.getSystemService(Context.TELEPHONY_SERVICE);

		// device id or imei
		String deviceid = tm.getDeviceId();

		// software version
		String devicesoftwareversion = tm.getDeviceSoftwareVersion();

		// SIM Country
		String simcountryiso = tm.getSimCountryIso();

		// Network country
		String countryiso = tm.getNetworkCountryIso();

		// Networkoperator code
		String networkoperator = tm.getNetworkOperator();

		// Networkoperator Name
		String networkoperatorname = tm.getNetworkOperatorName();

		// Iccard
		boolean icccard = tm.hasIccCard();

		// isroaming
		boolean networkroaming = tm.isNetworkRoaming();

		// Simoperator code

		String simoperatorcode = tm.getSimOperator();

		// Simoperator Name
		String simoperatorname = tm.getSimOperatorName();

		// Simserial Number
		String simserialnumber = tm.getSimSerialNumber();

		// Subscriber
		String subscriberid = tm.getSubscriberId();

		// Voicemail Number
		String voicemailnumber = tm.getVoiceMailNumber();

		// Call state

		int callstate = tm.getCallState();

		// Network Type
		int networktype = tm.getNetworkType();

		// Sim State

		int sim_state = tm.getSimState();

		// Only the listed SIM states set text. Any other value leaves tv2 with its layout text. The
		// SIM details below are appended to it.
		switch (sim_state) {
		case TelephonyManager.SIM_STATE_READY:
			tv2.setText("Sim State:READY");
			break;
		case TelephonyManager.SIM_STATE_UNKNOWN:
			tv2.setText("Sim State:UNKNOWN");
			break;
		case TelephonyManager.SIM_STATE_ABSENT:
			tv2.setText("Sim State:ABSENT");
			break;
		case TelephonyManager.SIM_STATE_PIN_REQUIRED:
			tv2.setText("Sim State:PIN_REQUIRED");
			break;
		case TelephonyManager.SIM_STATE_PUK_REQUIRED:
			tv2.setText("Sim State:PUK_REQUIRED");
			break;
		case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
			tv2.setText("Sim State:NETWORK_LOCKED");

			break;
		}

		// Network types not listed here leave tv3 with its layout text, while the raw integer
		// still appears at the end of tv2.
		switch (networktype) {
		case TelephonyManager.NETWORK_TYPE_CDMA:
			tv3.setText("Network Type:CDMA");
			break;
		case TelephonyManager.NETWORK_TYPE_1xRTT:
			tv3.setText("Network Type:1xRTT");
			break;
		case TelephonyManager.NETWORK_TYPE_EDGE:
			tv3.setText("Network Type:EDGE");
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_0:
			tv3.setText("Network Type:EVDO_0");
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_A:
			tv3.setText("Network Type:EVDO_A");
			break;
		case TelephonyManager.NETWORK_TYPE_EVDO_B:
			tv3.setText("Network Type:EVDO_B");
			break;
		case TelephonyManager.NETWORK_TYPE_EHRPD:
			tv3.setText("Network Type:EHRPD");
			break;
		case TelephonyManager.NETWORK_TYPE_GPRS:
			tv3.setText("Network Type:GPRS");
			break;
		case TelephonyManager.NETWORK_TYPE_HSDPA:
			tv3.setText("Network Type:HSDPA");
			break;
		case TelephonyManager.NETWORK_TYPE_HSPAP:
			tv3.setText("Network Type:HSPAP");
			break;
		case TelephonyManager.NETWORK_TYPE_HSUPA:
			tv3.setText("Network Type:HSUPA");
			break;
		case TelephonyManager.NETWORK_TYPE_IDEN:
			tv3.setText("Network Type:IDEN");
			break;
		case TelephonyManager.NETWORK_TYPE_LTE:
			tv3.setText("Network Type:LTE");
			break;
		case TelephonyManager.NETWORK_TYPE_UMTS:
			tv3.setText("Network Type:UMTS");
			break;
		case TelephonyManager.NETWORK_TYPE_UNKNOWN:
			tv3.setText("Network Type:UNKNOWN");
			break;
		}

		// The append must run after the SIM switch, because a setText placed later would wipe
		// these details. Call state and network type go in as raw integers, the latter directly
		// after the NetworkType label with no separator.
		tv2.append("\n\n" + "Simoperator Code: " + simoperatorcode + "\n" + "\n"
				+ "Simoperator Name: " + simoperatorname + "\n" + "\n"
				+ "Simserial Number: " + simserialnumber + "\n" + "\n"
				+ "Subscriber Id: " + subscriberid + "\n" + "\n"
				+ "VoiceMail Number: " + voicemailnumber + "\n" + "\n"
				+ "Call State: " + callstate + "\n\n" + "NetworkType"
				+ networktype + "\n\n");

		// tv is set in full rather than appended, so it holds only these eight values.
		tv.setText("Device ID: " + deviceid + "\n" + "\n"
				+ "Software Version: " + devicesoftwareversion + "\n" + "\n"
				+ "Country Iso: " + countryiso + "\n" + "\n"
				+ "Networkoperator Code: " + networkoperator + "\n" + "\n"
				+ "NetworkOperator Name: " + networkoperatorname + "\n" + "\n"
				+ "icccard Availability: " + icccard + "\n" + "\n"
				+ "Network Roaming: " + networkroaming + "\n" + "\n"
				+ "Simcountry iso: " + simcountryiso);

		return root;
	}
}
