/*
 * Starts analysis in the shared binding with a payload ID and a time key read as integers from the
 * first two arguments, passing this context along.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class StartDetectFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		int payloadID;
		int timeKey;
		
		try {
			payloadID = args[0].getAsInt();
			timeKey = args[1].getAsInt();
		} catch (Exception e) {
			// If either argument cannot be read, both fall back to the fixed pair 6 and 10.
			Log.e("SyncScreen", "Error getting arguments payloadID and timestampKey using 6 and 10");
			payloadID = 6;
			timeKey = 10;
		}

		ElleniaBinding.getInstance().startAnalyze(payloadID, timeKey, (SyncScreenExtensionContext) context);
		return null;
	}
}
