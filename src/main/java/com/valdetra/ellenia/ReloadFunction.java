/*
 * Clears the binding's data for new content and then reloads the XML through the application's
 * AssetManager. The reset runs first, so it cannot wipe the data that was just loaded.
 */
package com.valdetra.ellenia;

import android.content.res.AssetManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class ReloadFunction implements FREFunction {

	@Override
	public FREObject call(FREContext ctx, FREObject[] arg) {

		AssetManager am = ctx.getActivity().getApplicationContext().getAssets();

		ElleniaBinding.getInstance().resetDataForNewContent();
		ElleniaBinding.getInstance().loadXml(am);
		return null;
	}
}
