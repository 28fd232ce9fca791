/*
 * Checks the slide timeline through the host's function calls, with the slides given out of order.
 * Each test starts active, with no offset, intro shown at time 10 and the event list cleared;
 * assertEvents compares and then clears the events, so each check sees only what happened since
 * the last one.
 */
package com.valdetra.ellenia;

import static example.AirHost.pass;
import static org.junit.Assert.assertEquals;

import example.AirHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SlidesTest {

	/** out of order in the file, as the app's content may be */
	private static final String XML = "<slides><slide id=\"quiz\" time=\"95.5\"/><slide id=\"intro\" time=\"0\"/></slides>";

	private AirHost host;

	@Before
	public void setUp() throws Exception {
		host = new AirHost();
		host.call("Ssw_reset");
		host.call("Ssw_setTimeOffset", 0);
		host.call("Ssw_SetActive");
		host.call("Ssw_setXmlData", XML);
		host.call("Ssw_forceTimeTo", 10);
		host.events.clear();
	}

	@After
	public void tearDown() {
		host.extension.dispose();
	}

	private void assertEvents(String... expected) {
		assertEquals(Arrays.asList(expected), host.events);
		host.events.clear();
	}

	@Test
	public void setXmlDataSendsTheLastSlideNotAfterTheTimeOnce() throws Exception {
		host.call("Ssw_forceTimeTo", 95.5);
		host.call("Ssw_forceTimeTo", 120);
		host.call("Ssw_forceTimeTo", 95.4);
		host.call("Ssw_forceTimeTo", -1);
		// 95.5 sends quiz, 120 repeats it and sends nothing, 95.4 falls back to intro, and -1 is
		// before every slide, so it sends nothing.
		assertEvents("slide quiz", "slide intro");
	}

	@Test
	public void theTimelinePlaysPausesAndTakesTheOffset() throws Exception {
		host.call("Ssw_forceTimeTo", 90);
		host.call("Ssw_forcePlay");
		// Playing from 90, five seconds reach 95, still intro; one more second passes 95.5.
		pass(5);
		assertEvents();
		pass(1);
		assertEvents("slide quiz");
		// Setting 50 while playing sends intro at once; pause then holds 50 through the 60
		// seconds.
		host.call("Ssw_forceTimeTo", 50);
		host.call("Ssw_forcePause");
		pass(60);
		assertEvents("slide intro");
		host.call("Ssw_setTimeOffset", 45.5);
		// 50 plus the offset 45.5 is exactly 95.5, so quiz.
		assertEvents("slide quiz");
	}

	@Test
	public void inactiveSendsNoSlideAndActiveSendsItAgain() throws Exception {
		host.call("Ssw_SetInactive");
		host.call("Ssw_forceTimeTo", 100);
		assertEvents();
		host.call("Ssw_SetActive");
		host.call("Ssw_SetActive");
		// Each SetActive clears the last slide, so quiz is sent twice.
		assertEvents("slide quiz", "slide quiz");
	}

	@Test
	public void loadXmlDataReadsTheAppsAssetOrAFile() throws Exception {
		host.call("Ssw_setEnvironmentPaths", true, "workspace", "slide.xml");
		host.call("Ssw_loadXmlData");
		host.call("Ssw_forceTimeTo", 200);
		assertEvents("slide scores");

		File workspace = Files.createTempDirectory("workspace").toFile();
		Files.write(new File(workspace, "content.xml").toPath(), "<slides><slide id=\"downloaded\" time=\"150\"/></slides>".getBytes());
		host.call("Ssw_setEnvironmentPaths", false, workspace.getPath(), "content.xml");
		// Loading runs checkSlide at once, so at 200 the one slide at 150 is sent without a new
		// time.
		host.call("Ssw_loadXmlData");
		assertEvents("slide downloaded");
	}

	@Test
	public void aBadXmlOrAMissingFileLeavesTheSlides() throws Exception {
		host.call("Ssw_setXmlData", "<slides><slide id=\"late\" time=\"soon\"/></slides>");
		host.call("Ssw_setXmlData", "<slides><slide");
		host.call("Ssw_setEnvironmentPaths", false, "/no/such/folder", "slide.xml");
		host.call("Ssw_loadXmlData");
		host.call("Ssw_forceTimeTo", 100);
		// Neither bad document nor the missing file replaced the slides, so 100 still gives quiz.
		assertEvents("slide quiz");
	}

	@Test
	public void resetAndReloadStartTheContentAfresh() throws Exception {
		host.call("Ssw_reset");
		host.call("Ssw_forceTimeTo", 100);
		// After reset there are no slides, so no time sends anything.
		assertEvents();
		host.call("Ssw_setEnvironmentPaths", true, "workspace", "slide.xml");
		host.call("Ssw_forceTimeTo", 100);
		host.call("Ssw_reloadDataForNewContent");
		assertEvents("slide intro");
	}

	@Test
	public void disposeStopsTheTimeline() throws Exception {
		host.call("Ssw_forceTimeTo", 90);
		host.call("Ssw_forcePlay");
		host.extension.dispose();
		host = new AirHost();
		pass(10);
		// A timeline still running from 90 would pass 95.5 within these ten seconds.
		assertEvents();
	}
}
