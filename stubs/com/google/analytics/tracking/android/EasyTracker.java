package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the analytics tracker: it sends nothing and keeps which activities have a
 * tracking session open.
 */
public class EasyTracker {
	private static EasyTracker tracker;
	public final Set<Activity> open = new HashSet<Activity>();

	/** The app's one tracker. */
	public static EasyTracker getInstance( Context aContext ) {
		// Ignores the context; the real tracker loads its settings from it.
		if ( tracker == null ) {
			tracker = new EasyTracker();
		}
		return tracker;
	}

	public void activityStart( Activity aActivity ) {
		open.add( aActivity );
	}

	public void activityStop( Activity aActivity ) {
		open.remove( aActivity );
	}
}
