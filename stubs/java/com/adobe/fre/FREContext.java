package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Stand-in for the Adobe AIR runtime's FREContext (AIR is served by no registry): called members only.
 * The host side gives the context its Activity and receives its status events in the order they are sent.
 */
public abstract class FREContext {

	private Activity activity;
	private BiConsumer<String, String> statusEventListener;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/**
	 * Calls the listener at once, whereas AIR queues the event.
	 */
	public void dispatchStatusEventAsync(String code, String level) {
		if (statusEventListener != null)
			statusEventListener.accept(code, level);
	}

	/** Host side: the Activity that the extension runs in. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	/** Host side: receives each status event (code, level). */
	public void setStatusEventListener(BiConsumer<String, String> listener) {
		statusEventListener = listener;
	}
}
