package com.ellenia.syncnow;

/**
 * Factory class for creating detector objects
 * 
 * This class is used to build a audio detector object that implements the
 * AwmSyncDetector interface.
 * 
 */
public class AwmSyncDetectorFactory
{

	/**
     * Create and return a audio detector object
     * 
     * @return Returns an AwmSyncDetector interface pointer
	 * 
     */
	public static AwmSyncDetector createAwmSyncDetector()
	{
		// Every call returns a new Core. Touching Core first runs its static block, which loads
		// the native libraries.
		return Core.createNew();
	}

	/**
     * Tear down the current detector
     * 
     * @param detector Detector that is to be destroyed
     */
	public static void destroy(AwmSyncDetector detector)
	{
		// A null detector is ignored, so destroy is a no-op after the reference has been cleared.
		if (detector != null)
			detector.release(detector);
	}
}
