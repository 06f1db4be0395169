// Stand-in for the Google Mobile Ads SDK's AdRequest, which no registry here serves: only the
// members that the fragments call. It builds a request that the AdView stand-in serves no ad for.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	AdRequest() {
	}

	public static final class Builder {

		/**
		 * The device ID is ignored here, unlike the SDK's Builder, which records it so that device
		 * is served test ads.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
