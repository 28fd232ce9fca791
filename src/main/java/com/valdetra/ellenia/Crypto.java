/*
 * Holds one secret string used as the password for AES-128-CBC text encryption and decryption
 * through the OpenSSL helper. Separately, it computes Base64 HMAC-SHA1 digests with a key that the
 * caller supplies.
 */
package com.valdetra.ellenia;

import android.annotation.SuppressLint;
import android.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.ssl.OpenSSL;

public class Crypto {

	private String secretKey;
	
	public Crypto(String key) throws Exception {
		this.secretKey = key;
	}
	
	@SuppressLint("NewApi")
	public String encrypt(String pText) throws Exception {
		byte[] encryptedData = OpenSSL.encrypt("aes-128-cbc", secretKey.toCharArray(), pText.getBytes("UTF-8"), true, false);
		return new String(encryptedData).replace("\n", ""); //to get rid of new lines
	}
    	
	@SuppressLint("NewApi")
	public String decrypt(String base64CryptTxt) throws Exception {
    	// Expects the Base64 text that encrypt produced with the same secret; the decrypted bytes
    	// are turned into a String with the platform default charset.
    	byte[] decByte = OpenSSL.decrypt("aes-128-cbc", secretKey.toCharArray(), base64CryptTxt.getBytes("UTF-8"));
    	String plainTxt = new String(decByte);
		return plainTxt;
	}

	public String Hash( String textToHashBase64, String key ) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA1");
    	SecretKeySpec secret = new SecretKeySpec(key.getBytes("UTF-8"), mac.getAlgorithm());
        mac.init(secret);
        // The key is encoded as UTF-8 but the message uses the platform default charset;
        // Base64.DEFAULT wraps long output, so the newlines are removed below.
        byte[] digest = mac.doFinal(textToHashBase64.getBytes());
        String result = Base64.encodeToString(digest, android.util.Base64.DEFAULT);
        return result.replace("\n", "");
	}
}
