package com.valdetra.IO;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SyncScreenFile {

	/**
	 * Copies a file, or a folder with all it holds, making the parent folders of dest.
	 */
	public static void copy(File src, File dest) throws IOException {
		if (src.isDirectory()) {
			// An existing folder is kept, since mkdirs gives false for it.
			if (!dest.isDirectory() && !dest.mkdirs())
				throw new IOException("cannot make " + dest);
			for (String name : src.list())
				copy(new File(src, name), new File(dest, name));
		} else {
			try (InputStream in = new FileInputStream(src)) {
				write(in, dest);
			}
		}
	}

	/**
	 * Deletes a file, or a folder with all it holds.
	 */
	public static void delete(File file) throws IOException {
		// This is null for a plain file or a missing path. Children go first because a folder that
		// still holds anything cannot be deleted.
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		if (!file.delete())
			throw new IOException("cannot delete " + file);
	}

	/**
	 * Writes what is left of in to the file dest, making its parent folders.
	 */
	static void write(InputStream in, File dest) throws IOException {
		File parent = dest.getParentFile();
		// A bare file name has no parent. A failed mkdirs shows up as FileOutputStream throwing.
		if (parent != null)
			parent.mkdirs();
		try (OutputStream out = new FileOutputStream(dest)) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1)
				out.write(buffer, 0, read);
		}
	}
}
