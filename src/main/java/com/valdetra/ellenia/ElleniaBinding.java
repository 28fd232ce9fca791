/*
 * Keeps one shared state for the extension: the parsed slide timeline, the licence key, the
 * running detector and the microphone. The timeline's clock is checked by a self-reposting tick on
 * the main thread and by every control call, and a slide is sent only when it changes. Identified
 * payloads from the detector move the clock to their timestamp and start it playing. Microphone
 * buffers come from a separate thread and reach the detector under this object's lock, which also
 * guards replacing and destroying the detector.
 */
package com.valdetra.ellenia;

import android.content.res.AssetManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.ellenia.syncnow.AwmSyncDetector;
import com.ellenia.syncnow.AwmSyncDetectorFactory;
import com.ellenia.syncnow.AwmSyncDetectorListener;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * What every Ssw_ function calls: the slides and the programme's timeline, the licence,
 * the SyncNow detection (this is its listener) and the microphone.
 * Status events go to the AIR side through the extension's context.
 */
public class ElleniaBinding implements AwmSyncDetectorListener {

	private static final String TAG = "SyncScreen";
	private static final long TICK_MS = 100;
	private static final int SAMPLE_RATE = 44100;

	private static ElleniaBinding instance = null;

	/**
	 * Runs the tick and the detector's reports on the main looper, so they never run alongside
	 * each other.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			checkSlide();
			handler.postDelayed(this, TICK_MS);
		}
	};

	/** slide ids by their time, in programme seconds */
	private TreeMap<Double, String> slides = new TreeMap<Double, String>();
	private boolean avdAssets = false;
	private String workspace = "workspace";
	private String xmlName = "slide.xml";

	/** the timeline: the time at startUptime, running on from there while playing */
	private double startTime = 0;
	private long startUptime = 0;
	private boolean playing = false;
	private double timeOffset = 0;
	private boolean active = true;
	private String lastSlide = null;

	private String license = null;
	private AwmSyncDetector detector = null;
	private AudioRecord recorder = null;
	private Thread recordThread = null;
	private volatile boolean recording = false;

	public static synchronized ElleniaBinding getInstance() {
		if (instance == null)
			instance = new ElleniaBinding();
		return instance;
	}

	private ElleniaBinding() {
	}

	// slide data

	public void SetXml(String xmlText) throws Exception {
		setSlides(new InputSource(new StringReader(xmlText)));
	}

	public void setEnvironmentPaths(boolean avdAssets, String workspace, String xmlName) {
		this.avdAssets = avdAssets;
		this.workspace = workspace;
		this.xmlName = xmlName;
	}

	public void loadXml(AssetManager am) {
		try (InputStream in = avdAssets ? am.open(workspace + "/" + xmlName) : new FileInputStream(new File(workspace, xmlName))) {
			setSlides(new InputSource(in));
		} catch (Exception e) {
			Log.e(TAG, "loadXml " + e.getMessage());
		}
	}

	private void setSlides(InputSource xml) throws Exception {
		NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getElementsByTagName("slide");
		TreeMap<Double, String> parsed = new TreeMap<Double, String>();
		for (int i = 0; i < nodes.getLength(); i++) {
			Element slide = (Element) nodes.item(i);
			// A missing or non-numeric time makes parseDouble throw; a repeated time keeps the
			// later slide.
			parsed.put(Double.parseDouble(slide.getAttribute("time")), slide.getAttribute("id"));
		}
		// Replaced only once every slide has parsed, so a bad document leaves the previous slides.
		slides = parsed;
		checkSlide();
	}

	public void resetDataForNewContent() {
		slides = new TreeMap<Double, String>();
		// Stops before zeroing startTime, because stopTimeline writes startTime itself.
		stopTimeline();
		startTime = 0;
		// Cleared so that the first slide of new content is sent even if its id matches the last
		// one shown.
		lastSlide = null;
	}

	// timeline

	private double time() {
		// While playing, adds the uptime elapsed since startUptime: startTime 90 with 6000 ms gone
		// gives 96.0. Paused, the clock stays at startTime.
		return playing ? startTime + (SystemClock.uptimeMillis() - startUptime) / 1000.0 : startTime;
	}

	public void forceTimeTo(double time) {
		// Restarts the elapsed count too, so a playing timeline runs on from the new time instead
		// of adding the old elapsed time.
		startTime = time;
		startUptime = SystemClock.uptimeMillis();
		checkSlide();
	}

	public void forcePlay(SyncScreenExtensionContext ctx) {
		// Only the first call starts the tick; without the check a second play would reset
		// startUptime and post a second tick.
		if (!playing) {
			startUptime = SystemClock.uptimeMillis();
			playing = true;
			handler.postDelayed(tick, TICK_MS);
		}
		checkSlide();
	}

	public void forcePause(SyncScreenExtensionContext ctx) {
		stopTimeline();
		checkSlide();
	}

	private void stopTimeline() {
		// Freezes the current time before clearing playing, since time() reads playing; swapped,
		// the elapsed time would be lost.
		startTime = time();
		playing = false;
		handler.removeCallbacks(tick);
	}

	public void setTimeOffset(double seconds) {
		timeOffset = seconds;
		checkSlide();
	}

	public void setActive() {
		active = true;
		// Clearing the last slide makes checkSlide send the current slide again, even if
		// unchanged.
		lastSlide = null;
		checkSlide();
	}

	public void setInactive() {
		active = false;
	}

	/** Sends the slide to show now, the last one whose time is not after time + offset, when it is new. */
	private void checkSlide() {
		// floorEntry includes a slide at exactly the time: at 95.5 with slides at 0 and 95.5 it
		// picks 95.5; before the first slide it gives null.
		Map.Entry<Double, String> slide = slides.floorEntry(time() + timeOffset);
		if (active && slide != null && !slide.getValue().equals(lastSlide)) {
			lastSlide = slide.getValue();
			dispatch("slide", lastSlide);
		}
	}

	private void dispatch(String code, String level) {
		FREContext context = SyncScreenExtension.extensionContext;
		if (context != null)
			context.dispatchStatusEventAsync(code, level);
	}

	public void appFinish() {
		// Stops the microphone first, so its thread has finished before the detector is destroyed.
		stopRecord();
		stopAnalyze();
		stopTimeline();
	}

	// licence and detection

	public Boolean handShake(String appID, String apiKey, String licenseKey) {
		try {
			// True only when the licence key, decrypted with the API key, equals the app ID; a
			// null app ID or a failed decryption lands in the catch.
			if (appID.equals(new Crypto(apiKey).decrypt(licenseKey))) {
				license = licenseKey;
				return true;
			}
		} catch (Exception e) {
			Log.e(TAG, "handShake " + e.getMessage());
		}
		return false;
	}

	public void startAnalyze(int idBits, int tsBits, SyncScreenExtensionContext ctx) {
		stopAnalyze();
		AwmSyncDetector created = AwmSyncDetectorFactory.createAwmSyncDetector();
		created.setListener(this);
		// Without a successful handShake the licence is still null; a refusal destroys the new
		// detector and leaves detection stopped.
		if (!created.setLicense(license)) {
			dispatch("detection_error", "license");
			AwmSyncDetectorFactory.destroy(created);
			return;
		}
		AwmSyncDetector.DetectorParameters parameters = new AwmSyncDetector.DetectorParameters();
		parameters.mNumIdentifierBits = idBits;
		parameters.mNumTimeStampBits = tsBits;
		parameters.mMode = AwmSyncDetector.MODE_LIVE;
		created.setDetectorParameters(parameters);
		created.setAudioFormat(SAMPLE_RATE, 1, 2);
		created.initialize();
		// Published only after initialize, under the lock addAudio takes, so the microphone thread
		// never feeds a half-configured detector.
		synchronized (this) {
			detector = created;
		}
	}

	public synchronized void stopAnalyze() {
		AwmSyncDetectorFactory.destroy(detector);
		detector = null;
	}

	@Override
	public void onPayload(final PayloadEvent event) {
		// Hands the report to the main thread; an identified payload sends its content id, then
		// moves the clock to its timestamp and plays from there.
		handler.post(() -> {
			if (event != null && event.payloadType == PayloadType.TYPE_IDENTIFIED) {
				dispatch("detected", String.valueOf(event.contentID));
				forceTimeTo(event.timeStamp);
				forcePlay(null);
			}
		});
	}

	@Override
	public void onAlarm(final AlarmEvent alarm) {
		if (alarm == null)
			return;
		// Only error alarms reach the app, named by their code; the rest go to the log.
		if (alarm.type == AlarmEventType.TYPE_ERROR)
			handler.post(() -> dispatch("detection_error", alarm.code.name()));
		else
			Log.i(TAG, "alarm " + alarm.type + " " + alarm.code + " " + alarm.message);
	}

	@Override
	public void onDebug(String message) {
		Log.d(TAG, message);
	}

	// microphone

	public void startRecord() {
		if (recorder != null)
			return;
		final int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		record.startRecording();
		recorder = record;
		recording = true;
		recordThread = new Thread(() -> {
			long start = SystemClock.uptimeMillis();
			byte[] buffer = new byte[size];
			while (recording) {
				int read = record.read(buffer, 0, size);
				// Copies just the bytes read, since the next read reuses the buffer; the time is
				// milliseconds since the thread began.
				if (read > 0)
					addAudio(Arrays.copyOf(buffer, read), (int) (SystemClock.uptimeMillis() - start));
			}
		}, "SyncScreen mic");
		recordThread.start();
	}

	/** Gives a buffer to the running detector; with none running, the buffer is dropped. */
	private synchronized void addAudio(byte[] buffer, int timeOfRecordingMs) {
		if (detector != null)
			detector.addAudioBuffer(buffer, timeOfRecordingMs);
	}

	public void stopRecord() {
		if (recorder == null)
			return;
		// recording is volatile so the loop sees the change; join then waits out the last read
		// before the recorder is stopped and released.
		recording = false;
		try {
			recordThread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		recorder.stop();
		recorder.release();
		recorder = null;
	}
}
