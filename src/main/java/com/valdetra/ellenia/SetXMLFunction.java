/*
 * Hands the XML text in the first argument to ElleniaBinding.SetXml; a failure to read or load it
 * is only logged, and null is returned.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class SetXMLFunction implements FREFunction {
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		try {
			String xmltext = args[0].getAsString();

			ElleniaBinding.getInstance().SetXml(xmltext);
		} catch (Exception e) {
			Log.e("SYNCSCREEN", "err xml load");
		}
		return null;
	}
}
