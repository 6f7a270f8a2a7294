/*
 * File helpers for the launcher download: deriving the saved file name from the URL, and checking
 * a downloaded file against the server's MD5.
 */
package com.zenlanor.cma.clauncher.download;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DownloadUtils {

	public static String getFileName(String url) {
		// With no slash, lastIndexOf gives -1, so the whole URL is returned. For example,
		// "files/a.apk" gives "a.apk".
		return url.substring(url.lastIndexOf('/') + 1);
	}

	public static boolean checkMd5(File file, String md5) {
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			try (InputStream in = new FileInputStream(file)) {
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;)
					digest.update(buffer, 0, n);
			}
			// The sign argument 1 reads the digest as unsigned, and %032x restores leading zeros,
			// so the hex string is always 32 digits. Case is ignored in the compare.
			return String.format("%032x", new BigInteger(1, digest.digest())).equalsIgnoreCase(md5);
		} catch (IOException | NoSuchAlgorithmException e) {
			// A file that cannot be read counts as a mismatch.
			return false;
		}
	}
}
