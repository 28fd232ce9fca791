package example;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Looper;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.valdetra.ellenia.SyncScreenExtension;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: plays the part of the Adobe AIR runtime, which no registry serves, with the app's Activity under
 * Robolectric. It loads SyncScreenExtension as AIR does and runs the calls in a file, one a line: the function's
 * name, then its arguments separated by tabs (true/false a Boolean, a number a number, $NAME the result of the
 * last call of NAME, else a String); "wait N" lets N seconds pass on the app's clock and finishes background work.
 * It prints each call's result and each status event, and disposes the extension at the end.
 *
 * mvn -q test -Dtest=AirHost -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {

	public final SyncScreenExtension extension = new SyncScreenExtension();
	public final FREContext context;
	public final List<String> events = new ArrayList<String>();
	private final Map<String, FREFunction> functions;

	public AirHost() {
		extension.initialize();
		context = extension.createContext("");
		context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
		// Events are gathered in the order they are sent.
		context.setStatusEventListener((code, level) -> events.add(code + " " + level));
		functions = context.getFunctions();
	}

	/** Calls a function by its name with ActionScript values, as the app does. */
	public FREObject call(String name, Object... args) throws Exception {
		FREObject[] values = new FREObject[args.length];
		for (int i = 0; i < args.length; i++) {
			// An Integer stays an int and a Double a double. Anything else must be a String, or
			// the cast throws.
			if (args[i] instanceof Boolean)
				values[i] = FREObject.newObject((Boolean) args[i]);
			else if (args[i] instanceof Integer)
				values[i] = FREObject.newObject((Integer) args[i]);
			else if (args[i] instanceof Double)
				values[i] = FREObject.newObject((Double) args[i]);
			else
				values[i] = FREObject.newObject((String) args[i]);
		}
		// An unknown name throws NullPointerException.
		return functions.get(name).call(context, values);
	}

	/** Finishes the background work started so far, then lets seconds pass on the app's clock. */
	public static void pass(double seconds) throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		// The serial executor runs one task at a time in order, so this runs only after every
		// AsyncTask queued earlier has finished its background part.
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await();
		// Then the main looper runs what falls due, such as onPostExecute and ticks. For example,
		// 0.5 s idles 500 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	@Test
	public void run() throws Exception {
		Map<String, String> results = new HashMap<String, String>();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
			String[] words = line.split("\t");
			// Any line beginning with "wait" counts, and the number follows those four letters.
			if (words[0].startsWith("wait")) {
				System.out.println(line);
				pass(Double.parseDouble(line.substring(4).trim()));
			} else if (!line.isBlank()) {
				Object[] args = new Object[words.length - 1];
				for (int i = 1; i < words.length; i++)
					args[i - 1] = value(words[i], results);
				// A call returning null prints and stores "null".
				String result = String.valueOf(call(words[0], args));
				results.put(words[0], result);
				System.out.println(words[0] + " -> " + result);
			}
			printEvents();
		}
		extension.dispose();
		printEvents();
	}

	private static Object value(String word, Map<String, String> results) {
		if (word.equals("true") || word.equals("false"))
			return Boolean.valueOf(word);
		// "10" is an Integer, "-2.5" and ".5" are Doubles, and "1." is a String.
		if (word.matches("-?\\d+"))
			return Integer.valueOf(word);
		if (word.matches("-?\\d*\\.\\d+"))
			return Double.valueOf(word);
		// $NAME is replaced as text, in no set order, and the result stays a String.
		for (Map.Entry<String, String> result : results.entrySet())
			word = word.replace("$" + result.getKey(), result.getValue());
		return word;
	}

	private void printEvents() {
		for (String event : events)
			System.out.println("event " + event);
		events.clear();
	}
}
