/*
 * Asks the shared binding to reset its data for new content, logging any exception with an "err
 * reset" prefix instead of raising it, and returns null.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ResetDataFunction implements FREFunction {

	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		ElleniaBinding binding = ElleniaBinding.getInstance();
		
		try {
			binding.resetDataForNewContent();
		} catch (Exception e) {
			Log.e("SYNCSCREEN","err reset " + e.getMessage());
		}
		
		return null;
	}

	
	
}
