package com.google.b.a.a;

import android.app.Activity;
import android.content.Context;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the analytics tracker: it sends nothing and keeps which activities have a
 * tracking session open.
 */
public class p {
	private static p tracker;
	public final Set<Activity> open = new HashSet<Activity>();

	/** The app's one tracker. */
	public static p a( Context aContext ) {
		if ( tracker == null ) {
			tracker = new p();
		}
		return tracker;
	}

	public void a( Activity aActivity ) {
		open.add( aActivity );
	}

	public void b( Activity aActivity ) {
		open.remove( aActivity );
	}
}
