/*
 * Builds an UnzipTask from the first two string arguments and this context, then runs it; a setup
 * failure is sent back as an unzip_error status event.
 */
package com.valdetra.ellenia;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valdetra.IO.UnzipTask;

public class UnzipFileFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try {
			UnzipTask ut = new UnzipTask(args[0].getAsString(), args[1].getAsString(), context);
			ut.execute();
		} catch (Exception e) {
			context.dispatchStatusEventAsync("unzip_error", e.getMessage());
		}
	
		return null;
	}
	

}
