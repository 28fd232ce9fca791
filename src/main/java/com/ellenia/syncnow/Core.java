package com.ellenia.syncnow;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementation of the sync detector, backed by native code.
 * 
 * Loading of the native libraries is triggered here through {@link Init}.
 *
 * A user of this SDK must not instantiate this class directly.
 * Instead please use {@link AwmSyncDetectorFactory#createAwmSyncDetector()}
 *
 */
class Core implements AwmSyncDetector, AwmSyncDetectorListener
{
	/**
	 * Creating an Init runs its static loader before any native method of Core can be called.
	 */
	static
	{
		new Init();
	}

	public static final String VERSION_TEXT = "2.3.2";
	
	public static final int VERSION = 20130214;

	
	static String TAG = "SyncNow/Core";
	private AwmSyncDetectorListener mListener = null;
	
	/**
	 * This field is for the native jni part
	 */
	int mMode = MODE_LIVE;
	/**
	 * Native code reads these fields, so their names and types must stay in step with it.
	 */
	int mNumIdentifiersBits = 8;
	int mNumTimeStampBits = 16;
	boolean mTimeStampLoop = false;
	
	/**
	 * This id is for the native jni part
	 */
	int mId = hashCode();


	/**
	 * This is private so that instances come only from createNew.
	 */
	private Core()
	{
		this.println("#{ Core.Core() ");
	    this.println("#} Core.Core() ");
	}

	private Core(AwmSyncDetectorListener listener)
	{
		mListener = listener;
	}

	/**
	 * 
	 * @return a new instance of the Core
	 */
	public static Core createNew()
	{
		return new Core();
	}

	/**
	 * This acts on the argument, not on this. A detector that is not a Core throws
	 * ClassCastException.
	 */
	public AwmSyncDetector release(AwmSyncDetector detector)
	{
		this.println("#{ Core.release " + detector);
		
		((Core)detector).releaseNative();
		
		this.println("#} Core.release " + null);
		return null;
	}

	/**
	 * just terminates the current VM
	 * @param return_code the exit status
	 */
	public static void exit(int return_code)
	{
		System.exit(return_code);
	}

	public static void exit()
	{
		exit(0);
	}


	/**
	 * This is main for all string logging
	 * @param message The message to log
	 */
	public String println(Object message)
	{
		// A null message becomes "<null>". The prefixed string is returned even when VERBOSE is
		// off.
		String string;
		if(message != null)
			string = message.toString();
		else
			string = "<null>";
		string = TAG + " : " + string;
		if(VERBOSE)
		{
			System.out.println(string);
			if(mListener != null)
				mListener.onDebug(string);
		}
		return string;
	}

	/**
	 * This is off by default, so println neither prints nor forwards anything.
	 */
	static boolean VERBOSE = false;

	public boolean setDetectorParameters(DetectorParameters parameters)
	{
		this.mMode = parameters.mMode;
		this.mNumIdentifiersBits = parameters.mNumIdentifierBits;
		this.mNumTimeStampBits = parameters.mNumTimeStampBits;
		this.mTimeStampLoop = parameters.mTimeStampLoop;
		return true;
	}

	/**
	 * Helper for JNI: Converts the returned json object holding the payload message to a {@link PayloadEvent} object
	 * @param json The json object in case of JSON mechanism
	 * @return the payload event, or null if the json could not be parsed
	 */
	public static PayloadEvent convertPayloadJSONtoObject(String json)
	{
		PayloadEvent awm_payload = new PayloadEvent();

		try
		{
			JSONObject jo = new JSONObject(json);

			// Each field is parsed in its own try block, so a missing or bad field keeps its
			// default and does not discard the rest. An ordinal outside values(), negative
			// included, is caught here too.
			try
			{
				int type = jo.getInt("payloadType");
				awm_payload.payloadType = PayloadType.values()[type];
			}
			catch (Exception e)
			{ }

			try
			{
				awm_payload.contentID = jo.getInt("contentID");
			}
			catch (Exception e)
			{ }

			try
			{
				awm_payload.timeStamp = jo.getDouble("timeStamp");
			}
			catch (Exception e)
			{ }

			try
			{
				awm_payload.confidence = (float) jo.getDouble("confidence");
			}
			catch (Exception e)
			{ }

			try
			{
				awm_payload.referenceTime = jo.getInt("referenceTime");
			}
			catch (Exception e)
			{ }

			try
			{
				awm_payload.offset = jo.getInt("offset");
			}
			catch (Exception e)
			{ }

		}
		catch (JSONException e)
		{
			System.out.println("error: json: " + e);
			e.printStackTrace();
			awm_payload = null;
		}

		return awm_payload;
	}


	public static AlarmEvent convertAlarmJSONtoObject(String json)
	{
		AlarmEvent awm_alarm = new AlarmEvent();
		JSONObject jo;
		try
		{
			jo = new JSONObject(json);
		}
		catch (Exception e)
		{
			System.out.println("error: json: " + e);
			e.printStackTrace();
			return null;
		}

		try
		{
			int type = jo.getInt("type");
			// Negative values are skipped, and values that are too large throw and are caught, so
			// the default type remains.
			if (type >= 0)
			{
				awm_alarm.type = AlarmEventType.values()[type];
			}
		}
		catch (Exception e)
		{ }

		try
		{
			int code = jo.getInt("code");
			if (code >= 0)
			{
				awm_alarm.code = AlarmEventCode.values()[code];
			}
		}
		catch (Exception e)
		{ }

		try
		{
			awm_alarm.message = jo.getString("message");
		}
		catch (Exception e)
		{ }

		return awm_alarm;
	}


	/**
	 * Forwards debug messages to the listener, or logs them when none is set.
	 *
	 * @param message the string message
	 */
	public void onDebug(String message)
	{
		if(mListener != null)
			mListener.onDebug(message);
		else
			println("message: " + message);
	}

	/**
	 * calls onAlarm(AlarmEvent)
	 * @param string the alarm as json
	 */
	public void onAlarm(String string)
	{
		// If the JSON is unparsable, the listener receives null.
		onAlarm(convertAlarmJSONtoObject(string));
	}

	/**
	 * calls onPayload(PayloadEvent)
	 * @param string the payload as json
	 */
	public void onPayload(String string)
	{
		onPayload(convertPayloadJSONtoObject(string));
	}

	/**
	 * Without a listener the event is dropped.
	 */
	public void onAlarm(AlarmEvent alarm)
	{
		if(mListener != null)
			mListener.onAlarm(alarm);
	}

	public void onPayload(PayloadEvent payload)
	{
		if(mListener != null)
			mListener.onPayload(payload);
	}

	public boolean setAudioFormat(int rateHz, int numberOfChannels, int bytesPerSample)
	{
		// The three-argument form passes 0 padding values.
		return setAudioFormat(rateHz, numberOfChannels, bytesPerSample, 0);
	}
	
	public synchronized void setListener(AwmSyncDetectorListener listener)
	{
		mListener = listener;
	}

	public synchronized AwmSyncDetectorListener getListener()
	{
		return mListener;
	}

	@Override
	public String getVersion()
	{
		return VERSION_TEXT;
	}


	// NATIVE METHOD DEFINITIONS BEGIN

	private native synchronized int releaseNative();

	public native int initialize();
	public native int addAudioBuffer(byte[] audioBuffer, int timeOfRecordingMs);
	public native boolean setAudioFormat(int rateHz, int numberOfChannels, int bytesPerSample, int numPaddingValues);
	public native boolean setLogFilename(String logFileName);
	public native boolean setRecorderFilename(String recorderFileName);
	public native synchronized boolean setLicense(String licenseKey);


}
