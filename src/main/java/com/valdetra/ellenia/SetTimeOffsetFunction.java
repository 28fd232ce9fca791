/*
 * Sets the binding's time offset from the first argument. If that argument cannot be read, the
 * failure is logged and the offset is still set, to 0.0.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SetTimeOffsetFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		double val = 0.0;
		try {
			val = args[0].getAsDouble();
		} catch (Exception e) {
			Log.e("SyncSreen", "setTime offset failed to parse input value " + e.getMessage());	
		}
		
		ElleniaBinding.getInstance().setTimeOffset(val);

		return null;
	}
}
