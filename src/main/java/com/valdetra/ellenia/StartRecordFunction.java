/*
 * Tells the shared ElleniaBinding to start recording; it reads no arguments and returns null.
 */
package com.valdetra.ellenia;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class StartRecordFunction implements FREFunction {
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) {
		ElleniaBinding.getInstance().startRecord();
		return null;
	}
}
