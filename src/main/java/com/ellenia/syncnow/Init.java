package com.ellenia.syncnow;

/**
 * class for initialization of the awm jni stuff 
 */
class Init
{
	static
	{
		// This runs once, on the first use of Init. A missing library throws UnsatisfiedLinkError.
		System.loadLibrary("SyncNow");
		System.loadLibrary("SyncNowJNI");
	}
}
