package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad service's request: it holds the test-device ids it was built with. */
public class AdRequest {
	/** The emulator's test-device id. */
	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public final List<String> testDevices = new ArrayList<String>();

	/** Stand-in for the ad service's request builder. */
	public static class Builder {
		private final AdRequest request = new AdRequest();

		public Builder addTestDevice( String aTestDevice ) {
			request.testDevices.add( aTestDevice );
			return this;
		}

		public AdRequest build() {
			// Same object on every call; the library builds a new one.
			return request;
		}
	}
}
