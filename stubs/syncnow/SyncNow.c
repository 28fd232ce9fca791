/*
 * Stand-in for the SyncNow watermark detector library (libSyncNow.so), whose native code is not
 * part of this project. It accepts no licence, so it never detects anything.
 */

int SyncNow_setLicense(const char *licenseText)
{
	(void) licenseText;
	return 0;
}

int SyncNow_initialize(void)
{
	return -1;
}

int SyncNow_addAudioBuffer(int size, int timeOfRecordingMs)
{
	(void) size;
	(void) timeOfRecordingMs;
	return -1;
}
