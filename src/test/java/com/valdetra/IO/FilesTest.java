/*
 * Checks the file functions through the host: copy, move and delete of a folder tree, unzip and
 * download in the background, and the two storage paths. Background tasks report by status event,
 * so tests wait with pass(0) for the queued work to finish and the main looper to deliver
 * onPostExecute before asserting.
 */
package com.valdetra.IO;

import static example.AirHost.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import example.AirHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

	private AirHost host;
	private File dir;

	@Before
	public void setUp() throws Exception {
		host = new AirHost();
		dir = Files.createTempDirectory("files").toFile();
	}

	private static void write(File file, String text) throws Exception {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes());
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	@Test
	public void copyMoveAndDeleteTakeAFolderWithAllItHolds() throws Exception {
		write(new File(dir, "content/slide.xml"), "<slides/>");
		write(new File(dir, "content/images/1.png"), "png");
		// Copying into copy/content has to make the missing copy folder first.
		host.call("Ssw_Copy", dir + "/content", dir + "/copy/content");
		host.call("Ssw_Move", dir + "/copy", dir + "/moved");
		assertFalse(new File(dir, "copy").exists());
		assertEquals("png", read(new File(dir, "moved/content/images/1.png")));
		host.call("Ssw_Delete", dir + "/moved");
		assertFalse(new File(dir, "moved").exists());
		assertEquals("<slides/>", read(new File(dir, "content/slide.xml")));

		// A missing source must create nothing at the destination, for copy and move alike.
		host.call("Ssw_Copy", dir + "/missing", dir + "/copy");
		host.call("Ssw_Move", dir + "/missing", dir + "/copy");
		assertFalse(new File(dir, "copy").exists());
	}

	@Test
	public void unzipUnpacksEveryEntryOrReportsAnError() throws Exception {
		File zip = new File(dir, "content.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// A folder entry and a file under it; unzip makes the folder and writes the file.
			out.putNextEntry(new ZipEntry("workspace/"));
			out.putNextEntry(new ZipEntry("workspace/slide.xml"));
			out.write("<slides/>".getBytes());
		}
		File outside = new File(dir, "outside.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(outside))) {
			out.putNextEntry(new ZipEntry("inside.txt"));
			// Resolved under dir/outside, ../outside.txt lands in dir itself, outside the root, so
			// the task stops with an error after writing inside.txt.
			out.putNextEntry(new ZipEntry("../outside.txt"));
		}
		write(new File(dir, "notes.txt"), "not a zip");
		host.call("Ssw_Unzip", zip.getPath(), dir + "/unzipped");
		host.call("Ssw_Unzip", dir + "/notes.txt", dir + "/notes");
		host.call("Ssw_Unzip", outside.getPath(), dir + "/outside");
		pass(0);
		assertEquals("unzip_complete " + dir + "/unzipped", host.events.get(0));
		assertEquals("<slides/>", read(new File(dir, "unzipped/workspace/slide.xml")));
		// A file that is not a zip fails to open, and the escaping entry fails the canonical-path
		// check.
		assertTrue(host.events.get(1).startsWith("unzip_error "));
		assertTrue(host.events.get(2).startsWith("unzip_error "));
		assertFalse(new File(dir, "outside.txt").exists());
		assertEquals(3, host.events.size());
	}

	@Test
	public void downloadFetchesAFileOrReportsAnError() throws Exception {
		// Port 0 lets the system pick a free port; any path other than /content.zip gets the
		// server's 404.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/content.zip", exchange -> {
			exchange.sendResponseHeaders(200, 5);
			exchange.getResponseBody().write("bytes".getBytes());
			exchange.close();
		});
		server.start();
		int closedPort;
		// A port just freed by a closed socket has no listener, so that download fails to connect.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort();
			host.call("Ssw_Download", url + "/content.zip", dir + "/downloads/content.zip");
			host.call("Ssw_Download", url + "/missing.zip", dir + "/missing.zip");
			host.call("Ssw_Download", "http://127.0.0.1:" + closedPort + "/content.zip", dir + "/refused.zip");
			pass(0);
		} finally {
			server.stop(0);
		}
		// The 404's message is built from the status and the server's reason phrase.
		assertEquals(Arrays.asList("download_complete " + dir + "/downloads/content.zip", "download_error HTTP 404 Not Found"),
				host.events.subList(0, 2));
		assertTrue(host.events.get(2).startsWith("download_error "));
		assertEquals("bytes", read(new File(dir, "downloads/content.zip")));
		// The status check throws before any file is opened, so no missing.zip is left.
		assertFalse(new File(dir, "missing.zip").exists());
	}

	@Test
	public void thePathsAreTheActivitysFolders() throws Exception {
		assertEquals(host.context.getActivity().getFilesDir().getPath(), host.call("Ssw_GetFilesPath").getAsString());
		assertEquals(host.context.getActivity().getExternalFilesDir(null).getPath(),
				host.call("Ssw_GetExternalStoragePath").getAsString());
	}
}
