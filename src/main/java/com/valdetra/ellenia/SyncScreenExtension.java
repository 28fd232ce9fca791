/*
 * Entry point of the native extension. createContext builds the function context and keeps it in a
 * static field; dispose clears that field and then calls appFinish on the shared binding.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class SyncScreenExtension implements FREExtension {
	
	public static FREContext extensionContext = null;

	public SyncScreenExtension() {
	}

	@Override
	public FREContext createContext(String contextType) {
		Log.i("SyncScreen", "createContext");
		return extensionContext = new SyncScreenExtensionContext();
	}

	@Override
	public void dispose() {
		extensionContext = null;

		ElleniaBinding.getInstance().appFinish();
		
	}

	@Override
	public void initialize() {
		Log.i("SyncScreen", "init extension");
	}
}
