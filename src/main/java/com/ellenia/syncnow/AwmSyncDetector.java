/*
 * Declares the audio sync detector contract: callers set format, license, parameters and a
 * listener, then push byte buffers, with results returned through that listener.
 */
package com.ellenia.syncnow;

public interface AwmSyncDetector
{
	public static final int MODE_FILE = 1;
	public static final int MODE_LIVE = 2;
	
	/**
	 * Core's defaults equal these; setDetectorParameters copies all four fields.
	 */
	public static class DetectorParameters
	{
		public int mNumIdentifierBits = 8;
		public int mNumTimeStampBits = 16;
		public int mMode = MODE_LIVE;
		public boolean mTimeStampLoop = false;
	}
	
	public int initialize();
	public boolean setLogFilename(String filename);
	public boolean setRecorderFilename(String filename);
	public boolean setAudioFormat(int sampleRate, int numberOfChannels, int bytesPerSample);
	public boolean setAudioFormat(int sampleRate, int numberOfChannels, int bytesPerSample, int numPaddingValues);
	public int addAudioBuffer(byte[] audioBuffer, int audioFlags);
	public boolean setLicense(String licenseText);
	public boolean setDetectorParameters(AwmSyncDetector.DetectorParameters parameters);
	/**
	 * Core casts the argument to Core, frees its native state and returns null.
	 */
	public AwmSyncDetector release(AwmSyncDetector detector);
	public void setListener(AwmSyncDetectorListener listener);
	public String getVersion();
}
