package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ad service's request: it holds the test-device ids it was built with. */
public class b_2 {
	/** The emulator's test-device id. */
	public static final String a = "EMULATOR";

	public final List<String> testDevices = new ArrayList<String>();
}
