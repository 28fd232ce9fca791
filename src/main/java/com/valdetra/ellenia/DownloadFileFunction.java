/*
 * Builds a DownloadTask from the context and the second argument, then runs it with the first
 * argument; a setup failure is sent back as a download_error status event.
 */
package com.valdetra.ellenia;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valdetra.IO.DownloadTask;

public class DownloadFileFunction implements FREFunction {
	@Override
	public FREObject call(FREContext context, FREObject[] args) {
		
		try {
			DownloadTask dt = new DownloadTask(context, args[1].getAsString());
			dt.execute(args[0].getAsString());
		} catch (Exception e) {
			context.dispatchStatusEventAsync("download_error", e.getMessage());
		}
	
		return null;
	}
	

}
