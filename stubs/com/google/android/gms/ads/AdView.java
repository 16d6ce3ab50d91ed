package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: it fetches no ad, keeps the request it was handed
 * and shows a plain grey placeholder of a banner's height.
 */
public class AdView extends View {
	public AdRequest request;

	public AdView( Context aContext, AttributeSet aAttrs ) {
		super( aContext, aAttrs );
		setBackgroundColor( Color.GRAY );
	}

	@Override
	protected void onMeasure( int aWidthSpec, int aHeightSpec ) {
		// Always 50dp high; the real view follows its ad size.
		setMeasuredDimension( MeasureSpec.getSize( aWidthSpec ),
				(int) ( 50 * getResources().getDisplayMetrics().density ) );
	}

	public void loadAd( AdRequest aRequest ) {
		request = aRequest;
	}
}
