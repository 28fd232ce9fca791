/*
 * Returns the path of the activity's internal files directory as an ActionScript string; if the
 * FREObject cannot be built on this thread, the error is logged and null is returned.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.adobe.fre.FREWrongThreadException;

import java.io.File;

public class GetAppPathFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		File path = context.getActivity().getFilesDir();
		
		FREObject ret = null;
		try {
			ret = FREObject.newObject(path.getPath());
		} catch (FREWrongThreadException e) {
			Log.e("SYNCSCREEN", e.getMessage());
		}
		
		return ret;
	}
	

}
