package com.ellenia.syncnow;

/**
 * Interface of a sync detector event listener
 * 
 * The listener registered to receive events from the sync detector must 
 * implement this interface.
 * 
 */
public interface AwmSyncDetectorListener
{
	/**
	 * Supported payload types
	 */
	public enum PayloadType
	{
		/**
		 * Core maps the native integer payloadType to these constants by ordinal. Reordering them
		 * changes the meaning of every code, so new values may only be appended.
		 */
		TYPE_IDENTIFIED,
		TYPE_NOT_IDENTIFIED, 
		TYPE_MARKED_BUT_NOT_IDENTIFIED
	}
	
	/**
	 *  Supported types of alarm events
	 */
	public enum AlarmEventType
	{
		/**
		 * The native integer "type" is mapped to these constants by ordinal, so their order must
		 * stay fixed.
		 */
		TYPE_INFO,  ///< Information message
		TYPE_WARNING, ///< Warning information
		TYPE_ERROR ///< Error information
	}
	
	/**
	 * Supported types type of alarm event codes
	 */
	public enum AlarmEventCode
	{
		/**
		 * The native integer "code" is mapped by ordinal. An out-of-range code leaves INFO_NOTHING
		 * in place.
		 */
		INFO_NOTHING, ///< No information
		INFO_CONFIDENCE_VALUE, ///< Information on current confidence value
		ERROR_INIT_PROCESS, ///< Process initialization error
		ERROR_DURING_PROCESS, ///< Error during processing
		ERROR_SDK_GENERAL, ///< General SDK problem
		ERROR_LICENSE, ///< Problem with SDK licensing
		ERROR_CONFIGURATION_PROCESS, ///< Error detected during configuration
		WARNING_FLUSH_QUEUE ///< Warning to tell about flushing the processing queue
	}

	/**
	 * Supported payload event information
	 */
	public static class PayloadEvent
	{
		/**
		 * These defaults remain whenever the native JSON lacks a field or holds an unusable value
		 * for it.
		 */
		public PayloadType payloadType = PayloadType.TYPE_NOT_IDENTIFIED;  ///< Payload type
		public int contentID = 0;     ///< ID of content for identified cases
		public double timeStamp = 0;  ///< Reference timestamp
		public float confidence = 0;  ///< Detection confidence level
		public int referenceTime = 0; ///< Reference offset for timestamp
		public int offset = 0;        ///< Offset for timestamp
	}

	/**
	 * Supported alarm event information
	 */
	public static class AlarmEvent
	{
		public AlarmEventType type = AlarmEventType.TYPE_INFO;  ///< Alarm event type
		public AlarmEventCode code = AlarmEventCode.INFO_NOTHING; ///< Alarm event code
		/**
		 * This stays null when the alarm JSON carries no message.
		 */
		public String message = null;
	}
	
	/**
	 * Callback entry for sending string messages
	 * 
	 * @param message The addressed message of this event
	 * 
	 */
	void onDebug(String message);
	
	/**
	 * Callback entry for alarm messages
	 * 
	 * @param alarm_event The alarm event holding all the alarm information
	 * 
	 */
	void onAlarm(AlarmEvent alarm_event);
	
	/**
	 * Callback entry for payload messages
	 * 
	 * @param payload_event The addressed message of this event
	 * 
	 */
	void onPayload(PayloadEvent payload_event);
	
}
