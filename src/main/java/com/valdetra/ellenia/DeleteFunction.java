/*
 * Deletes the file at the path in the first argument through SyncScreenFile.delete, logs any
 * failure with a "delete" prefix, and returns null.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valdetra.IO.SyncScreenFile;

import java.io.File;

public class DeleteFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			File src = new File(args[0].getAsString());
			SyncScreenFile.delete(src);
		} catch (Exception e) {
			Log.e("SYNCSCREEN", "delete " + e.getMessage());
		}
		
		return null;
	}
	

}
