package com.valdetra.IO;

import android.os.AsyncTask;

import com.adobe.fre.FREContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks every entry of a zip file under a folder, in the background (an entry whose name leads
 * out of the folder stops it), then sends unzip_complete (level: the folder) or unzip_error (level: the message).
 */
public class UnzipTask extends AsyncTask<Void, Void, Exception> {

	private final String zipPath;
	private final String destDir;
	private final FREContext context;

	public UnzipTask(String zipPath, String destDir, FREContext context) {
		this.zipPath = zipPath;
		this.destDir = destDir;
		this.context = context;
	}

	@Override
	protected Exception doInBackground(Void... params) {
		try (ZipFile zip = new ZipFile(zipPath)) {
			// Canonical, so that ".." and links are resolved on both sides before comparing.
			Path root = new File(destDir).getCanonicalFile().toPath();
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				File dest = new File(destDir, entry.getName());
				// Path.startsWith compares whole names, so a sibling such as "unzipped2" does not
				// pass for "unzipped". An entry like "../outside.txt" stops the task, and entries
				// written before it stay.
				if (!dest.getCanonicalFile().toPath().startsWith(root))
					throw new IOException("zip entry outside " + destDir + ": " + entry.getName());
				if (entry.isDirectory()) {
					dest.mkdirs();
				} else {
					try (InputStream in = zip.getInputStream(entry)) {
						SyncScreenFile.write(in, dest);
					}
				}
			}
			return null;
		} catch (Exception e) {
			return e;
		}
	}

	@Override
	protected void onPostExecute(Exception error) {
		if (error == null)
			context.dispatchStatusEventAsync("unzip_complete", destDir);
		else
			context.dispatchStatusEventAsync("unzip_error", error.getMessage());
	}
}
