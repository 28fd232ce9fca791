/*
 * Copies the file at the path in the first argument to the path in the second through
 * SyncScreenFile.copy; any failure is only logged, and the caller gets null.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valdetra.IO.SyncScreenFile;

import java.io.File;

public class CopyFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		try {
			File src = new File(args[0].getAsString());
			File dest = new File(args[1].getAsString());
			SyncScreenFile.copy(src, dest);
		} catch (Exception e) {
			Log.e("SYNCSCREEN", e.getMessage());
		}
		
		return null;
	}
}
