package com.google.android.gms.ads;

/** Stand-in for the ad service's request builder. */
public class d_2 {
	private final b_2 request = new b_2();

	public d_2 b( String aTestDevice ) {
		request.testDevices.add( aTestDevice );
		return this;
	}

	public b_2 a() {
		return request;
	}
}
