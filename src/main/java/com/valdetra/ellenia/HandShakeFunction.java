/*
 * Checks the API key and license key from the arguments against this app's package name through
 * ElleniaBinding and returns the Boolean result; any exception yields false instead.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

public class HandShakeFunction  implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		Log.i("SyncScreen", "handshake");		
		FREObject fButtonValue = null;
		try {

			String apiKey = args[0].getAsString();
			String licenseKey = args[1].getAsString();
			String appID = ctx.getActivity().getPackageName();
			

	        // The first attempt uses the package name with every "air." removed, so air.a.b
	        // becomes a.b; the full name is tried only if that attempt returns false.
	        Boolean bButtonValue = ElleniaBinding.getInstance().handShake(appID.replace("air.", ""), apiKey, licenseKey);


			
			if (!bButtonValue)
				bButtonValue = ElleniaBinding.getInstance().handShake(appID, apiKey, licenseKey);
			fButtonValue = FREObject.newObject(bButtonValue);
		} catch (Exception e) {
			Log.e("SyncScreen", e.getMessage());
			try {
				fButtonValue = FREObject.newObject(false);
			} catch (FREWrongThreadException e1) {
				Log.e("SyncScreen", "HandShake error");
			}
		}

		return fButtonValue;
	}
}
