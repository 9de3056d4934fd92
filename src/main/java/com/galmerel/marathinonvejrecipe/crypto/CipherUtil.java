/*
 * Decrypts Base64 text that holds a 16-byte IV followed by AES/CBC cipher text with PKCS5 padding,
 * using a key built in code from a UTF-8 string. decrypt delegates to decryptAes, which logs any
 * failure and returns null.
 */
package com.galmerel.marathinonvejrecipe.crypto;

import android.util.Base64;
import android.util.Log;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherUtil {

	public static String decrypt(String encrypted) {
		String decrypted = decryptAes(encrypted);
		return new String(decrypted);
	}

	protected static String decryptAes(String encrypted) {
		// result stays null unless every step succeeds; any exception, such as malformed Base64 or
		// bad padding, is logged instead of thrown.
		String result = null;
		try {
			// the first 16 bytes hold the IV, the rest is the cipher text
			byte[] encryptedIVAndText = Base64.decode(encrypted, Base64.NO_WRAP);
			byte[] iv = Arrays.copyOfRange(encryptedIVAndText, 0, 16);
			byte[] encryptedText = Arrays.copyOfRange(encryptedIVAndText, 16,
					encryptedIVAndText.length);
			Cipher aesCipherForDecryption = Cipher
					.getInstance("AES/CBC/PKCS5Padding");
			aesCipherForDecryption.init(Cipher.DECRYPT_MODE,
					new SecretKeySpec(
							"AES_KEY_PLACEHOLDER".getBytes("utf-8"), "AES"),
					new IvParameterSpec(iv));

			byte[] decryptedBytes = aesCipherForDecryption
					.doFinal(encryptedText);
			result = new String(decryptedBytes, "utf-8");
		} catch (Exception e) {
			Log.e("Marathi", " decryptNew Exception ::>>" + e.toString());
		}
		return result;
	}
}
