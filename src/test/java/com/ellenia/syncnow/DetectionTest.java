/*
 * Drives detection through the extension's functions and checks the status events that reach the
 * host: the handshake's refusals, detection without a licence, reports from the detector's
 * callbacks, and the microphone thread's start and stop. Each test starts with the two slides
 * loaded and the event list cleared.
 */
package com.ellenia.syncnow;

import static example.AirHost.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valdetra.ellenia.ElleniaBinding;

import example.AirHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class DetectionTest {

	private AirHost host;

	@Before
	public void setUp() throws Exception {
		host = new AirHost();
		host.call("Ssw_reset");
		host.call("Ssw_SetActive");
		host.call("Ssw_setXmlData", "<slides><slide id=\"intro\" time=\"0\"/><slide id=\"quiz\" time=\"95.5\"/></slides>");
		host.events.clear();
	}

	@After
	public void tearDown() {
		host.extension.dispose();
	}

	@Test
	public void handshakeRefusesAWrongEmptyOrMissingKey() throws Exception {
		assertFalse(host.call("Ssw_handshakeWithApiKey", "api-key", "U2FsdGVkX1+AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA=").getAsBool());
		assertFalse(host.call("Ssw_handshakeWithApiKey", "api-key", "").getAsBool());
		assertFalse(host.call("Ssw_handshakeWithApiKey").getAsBool());
	}

	@Test
	public void detectionWithoutALicenceIsRefused() throws Exception {
		host.call("Ssw_stopDetection");
		host.call("Ssw_startDetection", 6, 10);
		host.call("Ssw_stopDetection");
		// Exactly one event, the refused licence, since no handshake in these tests succeeds.
		assertEquals(Arrays.asList("detection_error license"), host.events);
	}

	@Test
	public void theSdksReportsReachTheApp() throws Exception {
		Core detector = (Core) AwmSyncDetectorFactory.createAwmSyncDetector();
		detector.setListener(ElleniaBinding.getInstance());
		// The malformed payload and the payload for content 7 are expected to send nothing, as is
		// the first alarm, which is only logged.
		detector.onPayload("{");
		detector.onPayload("{\"payloadType\": 1, \"contentID\": 7, \"timeStamp\": 100}");
		detector.onAlarm("{\"type\": 1, \"code\": 7, \"message\": \"queue flushed\"}");
		detector.onPayload("{\"payloadType\": 0, \"contentID\": 42, \"timeStamp\": 90}");
		detector.onAlarm("{\"type\": 2, \"code\": 3, \"message\": \"lost\"}");
		// pass(0) runs the reports that onPayload and onAlarm posted to the main thread.
		pass(0);
		assertEquals(Arrays.asList("detected 42", "detection_error ERROR_DURING_PROCESS"), host.events);
		// The clock moved to 90 and plays, so six more seconds of ticks bring quiz.
		pass(6);
		assertEquals(Arrays.asList("detected 42", "detection_error ERROR_DURING_PROCESS", "slide quiz"), host.events);
		AwmSyncDetectorFactory.destroy(detector);
	}

	@Test
	public void theMicrophoneReadsUntilStopped() throws Exception {
		AtomicInteger reads = new AtomicInteger();
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			@Override
			public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
				reads.incrementAndGet();
				return sizeInBytes;
			}
		});
		try {
			// Stopped first, since startRecord does nothing while a recorder exists.
			host.call("Ssw_stopMic");
			host.call("Ssw_startMic");
			// Waits up to about 5000 one-millisecond sleeps for three reads from the shadow
			// source.
			for (int waited = 0; reads.get() < 3 && waited < 5000; waited++)
				Thread.sleep(1);
			host.call("Ssw_stopMic");
			assertTrue(reads.get() >= 3);
			int stopped = reads.get();
			// No read after stopMic returned shows that the thread was joined.
			Thread.sleep(50);
			assertEquals(stopped, reads.get());
		} finally {
			ShadowAudioRecord.clearSource();
		}
	}
}
