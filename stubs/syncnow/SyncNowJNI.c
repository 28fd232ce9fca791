/*
 * Stand-in for the SyncNow JNI library (libSyncNowJNI.so): the native methods of
 * com.ellenia.syncnow.Core, over the detector stand-in in SyncNow.c.
 */
#include <jni.h>

int SyncNow_setLicense(const char *licenseText);
int SyncNow_initialize(void);
int SyncNow_addAudioBuffer(int size, int timeOfRecordingMs);

JNIEXPORT jint JNICALL Java_com_ellenia_syncnow_Core_releaseNative(JNIEnv *env, jobject self)
{
	return 0;
}

JNIEXPORT jint JNICALL Java_com_ellenia_syncnow_Core_initialize(JNIEnv *env, jobject self)
{
	return SyncNow_initialize();
}

JNIEXPORT jint JNICALL Java_com_ellenia_syncnow_Core_addAudioBuffer(JNIEnv *env, jobject self, jbyteArray audioBuffer, jint timeOfRecordingMs)
{
	return SyncNow_addAudioBuffer((*env)->GetArrayLength(env, audioBuffer), timeOfRecordingMs);
}

JNIEXPORT jboolean JNICALL Java_com_ellenia_syncnow_Core_setAudioFormat(JNIEnv *env, jobject self, jint rateHz, jint numberOfChannels, jint bytesPerSample, jint numPaddingValues)
{
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_ellenia_syncnow_Core_setLogFilename(JNIEnv *env, jobject self, jstring logFileName)
{
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_ellenia_syncnow_Core_setRecorderFilename(JNIEnv *env, jobject self, jstring recorderFileName)
{
	return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_ellenia_syncnow_Core_setLicense(JNIEnv *env, jobject self, jstring licenseKey)
{
	const char *text = licenseKey ? (*env)->GetStringUTFChars(env, licenseKey, NULL) : NULL;
	int accepted = SyncNow_setLicense(text);
	if (text)
		(*env)->ReleaseStringUTFChars(env, licenseKey, text);
	return accepted ? JNI_TRUE : JNI_FALSE;
}
