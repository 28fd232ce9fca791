/*
 * Passes an assets flag, a workspace name and an XML file name from the three arguments to
 * ElleniaBinding.setEnvironmentPaths.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SetEnvPathsFunction implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] arg) {
		
		String workspace, xmlName;
		boolean avdAssets;
		try { 
			avdAssets = arg[0].getAsBool();
			workspace = arg[1].getAsString();
			xmlName = arg[2].getAsString();
		} catch (Exception e) {
			// If any argument cannot be read, all three fall back together to false, workspace and
			// slide.xml, even the ones already read.
			avdAssets = false;
			workspace = "workspace";
			xmlName = "slide.xml";
			Log.e("SyncScreen", "failed parsing environment vars defaulting to, \"false, workspace, slide.xml\"");
		}

		ElleniaBinding.getInstance().setEnvironmentPaths(avdAssets, workspace, xmlName);
        return null;
	}
}
