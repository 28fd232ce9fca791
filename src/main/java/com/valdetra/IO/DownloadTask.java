/*
 * Downloads one URL into the file at destPath on a background thread, then on the main thread
 * sends either that path or the error's message as a status event. The file is opened only after a
 * 2xx status, so an HTTP error leaves no file behind.
 */
package com.valdetra.IO;

import android.os.AsyncTask;

import com.adobe.fre.FREContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL into a file, in the background,
 * then sends download_complete (level: the file) or download_error (level: the message).
 */
public class DownloadTask extends AsyncTask<String, Void, Exception> {

	private final FREContext context;
	private final String destPath;

	public DownloadTask(FREContext context, String destPath) {
		this.context = context;
		this.destPath = destPath;
	}

	@Override
	protected Exception doInBackground(String... urls) {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			int status = connection.getResponseCode();
			// Integer division keeps only the status class: 200 and 206 give 2, while 404 gives 4
			// and becomes an error such as "HTTP 404 Not Found".
			if (status / 100 != 2)
				throw new IOException("HTTP " + status + " " + connection.getResponseMessage());
			try (InputStream in = connection.getInputStream()) {
				SyncScreenFile.write(in, new File(destPath));
			}
			return null;
		} catch (Exception e) {
			return e;
		} finally {
			if (connection != null)
				connection.disconnect();
		}
	}

	@Override
	protected void onPostExecute(Exception error) {
		if (error == null)
			context.dispatchStatusEventAsync("download_complete", destPath);
		else
			context.dispatchStatusEventAsync("download_error", error.getMessage());
	}
}
