/*
 * Forwards a force-play request to the shared ElleniaBinding along with this context cast to
 * SyncScreenExtensionContext, and returns null.
 */
package com.valdetra.ellenia;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ForcePlayFunction implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] arg) {
			
		ElleniaBinding.getInstance().forcePlay((SyncScreenExtensionContext) ctx);
		return null;
	}
}
