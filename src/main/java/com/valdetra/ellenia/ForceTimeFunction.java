/*
 * Moves the shared binding to the time read as a double from the first argument; if reading the
 * argument or the call fails, the error is only logged and null is returned.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ForceTimeFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try {
			ElleniaBinding.getInstance().forceTimeTo(args[0].getAsDouble());
		} catch (Exception e) {
				Log.e("SyncScreen", "forceTime failed");
		}

		return null;
	}
}
