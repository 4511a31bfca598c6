/*
 * A map view that stops its parent from intercepting touches from finger-down until finger-up, so
 * drags pan the map instead of scrolling the enclosing container.
 */
package com.fw.ssoldot.view.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public final class CustomMapView extends com.google.android.gms.maps.MapView {

	public CustomMapView(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@Override public boolean dispatchTouchEvent(MotionEvent ev) {

		switch(ev.getAction()){
			case MotionEvent.ACTION_DOWN:
				getParent().requestDisallowInterceptTouchEvent(true);
				break;
			// Releasing the lock on ACTION_UP lets the parent intercept gestures again after the
			// finger lifts.
			case MotionEvent.ACTION_UP:
				getParent().requestDisallowInterceptTouchEvent(false);
				break;
		}

		return super.dispatchTouchEvent(ev);
	}
}
