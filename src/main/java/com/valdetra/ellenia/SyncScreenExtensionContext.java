/*
 * Supplies the table that maps each name called from ActionScript to the Java handler that runs
 * it. Every getFunctions call builds a fresh map with new handler instances. All 26 names are
 * distinct, so no entry overwrites another. Three names, Ssw_isUsingDevArchive, Ssw_useDevMode and
 * Misc_initSoundManager, map to NoOpFunction and just return null. dispose has nothing to release.
 */
package com.valdetra.ellenia;

import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class SyncScreenExtensionContext extends FREContext {

	public SyncScreenExtensionContext() {
	}

	@Override
	public void dispose() {
	}

	@Override
	public Map<String, FREFunction> getFunctions() {
		Log.i("SyncScreen", "getFunctions");
		// Keys must match the caller's strings exactly, including case, since the naming mixes
		// styles such as Ssw_SetActive and Ssw_reset.
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();

		functionMap.put("Ssw_loadXmlData", new LoadXMLFunction());
		functionMap.put("Ssw_handshakeWithApiKey", new HandShakeFunction());
		functionMap.put("Ssw_startDetection", new StartDetectFunction());
		functionMap.put("Ssw_stopDetection", new StopDetectionFunction());
		functionMap.put("Ssw_startMic", new StartRecordFunction());
		functionMap.put("Ssw_stopMic", new StopRecordFunction());
		
		functionMap.put("Ssw_setXmlData", new SetXMLFunction());
		
		functionMap.put("Ssw_isUsingDevArchive", new NoOpFunction());
		functionMap.put("Ssw_forceTimeTo", new ForceTimeFunction());
		functionMap.put("Ssw_forcePlay", new ForcePlayFunction());
		functionMap.put("Ssw_useDevMode", new NoOpFunction());
		
		functionMap.put("Ssw_reloadDataForNewContent", new ReloadFunction());
		functionMap.put("Ssw_reset", new ResetDataFunction());
		functionMap.put("Misc_initSoundManager", new NoOpFunction());
		
		functionMap.put("Ssw_setEnvironmentPaths", new SetEnvPathsFunction());
		functionMap.put("Ssw_forcePause", new ForcePauseFunction());
		
		functionMap.put("Ssw_SetActive", new SetActiveFunction());
		functionMap.put("Ssw_SetInactive", new SetInactiveFunction());
		
		functionMap.put("Ssw_setTimeOffset", new SetTimeOffsetFunction());
		
		// In the file helpers, Ssw_Move and Ssw_Copy take a source path and then a destination
		// path. Ssw_Unzip and Ssw_Download start background tasks, and a setup failure in either
		// is reported as a status event.
		functionMap.put("Ssw_Delete", new DeleteFunction());
		functionMap.put("Ssw_Move", new MoveFunction());
		functionMap.put("Ssw_Copy", new CopyFunction());
		functionMap.put("Ssw_Unzip", new UnzipFileFunction());
		functionMap.put("Ssw_Download", new DownloadFileFunction());
		functionMap.put("Ssw_GetFilesPath", new GetAppPathFunction());
		functionMap.put("Ssw_GetExternalStoragePath", new GetStoragePathFunction());
		
		return functionMap;
	}

}
