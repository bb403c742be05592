/*
 * A Cordova plugin that handles four actions for images stored encrypted in the app's data
 * directory. "capture" starts an image-capture activity with size, quality, thumbnail and overlay
 * options and keeps the JavaScript callback open, and onActivityResult later decrypts the saved
 * file and returns it as Base64. "fetch" decrypts the stored front or back image, and "clear"
 * deletes the four image and thumbnail files. "dispatch" builds a JSON body that holds both
 * images, hashes and signs it into an Auth header, and POSTs it. execute stores the callback
 * context and data path in fields that onActivityResult and loadImageBase64 rely on, so execute
 * must run before either.
 */
package com.lanlevel.imageCapture;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.lanlevel.crypto.MessageSign;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;
import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.apache.cordova.api.PluginResult;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LowResCapture extends CordovaPlugin {
	/**
	 * Overwritten on every execute call, so onActivityResult reports to the context stored by the
	 * most recent call.
	 */
	private CallbackContext callbackContext;
	private Intent captureIntent;
	/**
	 * The app's private data directory with a trailing slash, set at the start of execute and
	 * prefixed to each image filename.
	 */
	private String dataDirPath;

	/*
	 * Utility stuff
	 */
	private static String urlEncode(String str) {

		String r = null;

		try {

			// UTF-8 is a charset Java always supports, so the catch does not run in practice.
			// Spaces become '+' and reserved characters become %XX, e.g. "a b/c" gives "a+b%2Fc".
			r = URLEncoder.encode(str, "UTF-8");
		}
		catch (UnsupportedEncodingException e) {


		}

		return r;

	}

	/**
	 * Loads an encrypted file, decrypts it with key, and returns the Base64',
	 * UTF-8' encoding of the result.
	 * 
	 * @param filename The filename of the image file.
	 * @param authToken The authentication token used for decryption.
	 * @return Returns the Base64'/UTF-8'-encoded string result of the decryption
	 *         operation.
	 */
	private static String decryptFileToBase64(String filename, String authToken) {

		String result = null;

		try {

			File file = new File (filename);

			FileInputStream reader = new FileInputStream (file);
			// The buffer is sized to the whole file so the complete ciphertext goes to aesDecrypt
			// in one piece.
			byte[] fileContent = new byte[(int) file.length()];
			try {
				reader.read(fileContent);
			} finally {
				reader.close();
			}

			// The key is the token's bytes in the platform default charset, and AES accepts only
			// 16, 24 or 32 bytes. A 32-character ASCII token gives an AES-256 key, while other
			// lengths make aesDecrypt return null.
			byte[] decrypted = aesDecrypt(authToken.getBytes(), fileContent);
			if (decrypted != null) {
				// result stays null if the file is missing, reading fails or decryption fails, and
				// callers treat null as an error.
				result = new String (Base64.encodeBase64(decrypted), "UTF-8");
			}
		}

		catch (FileNotFoundException e) {

		}

		catch (IOException e) {


		}

		return result;

	}

	/**
	 * Loads the specified image file from disk, decrypts, and returns it
	 * as a Base64'-encoded string, suitable for converting to an img src.
	 * 
	 * @param front Boolean representing which image to load. true for front, false for back
	 * @param authToken The authentication token used for decryption.
	 * @return Returns the Base64'/UTF-8'-encoded string result of the decryption
	 *         operation.
	 */
	private String loadImageBase64(boolean front, String authToken) {

		String result = null;

		try {

			File file;

			if (front) {
				// Same read, decrypt and encode steps as decryptFileToBase64, but the path is
				// dataDirPath plus the front or back filename from imageCaptureActivity.
				file = new File(dataDirPath + imageCaptureActivity.frontFilename);
			}

			else {
				file = new File(dataDirPath + imageCaptureActivity.backFilename);
			}

			FileInputStream reader = new FileInputStream (file);
			byte[] fileContent = new byte[(int) file.length()];
			try {
				reader.read(fileContent);
			} finally {
				reader.close();
			}

			byte[] decrypted = aesDecrypt(authToken.getBytes(), fileContent);
			if (decrypted != null) {
				result = new String (Base64.encodeBase64(decrypted), "UTF-8");
			}
		}

		catch (FileNotFoundException e) {


		}

		catch (IOException e) {


		}

		return result;

	}

	/**
	 * Use Apache:s HttpClient, HttpPost library to send XMLHttpRequest
	 * @param url the url to send the request to
	 * @param contents the request body
	 * @param headers the request headers
	 * @param timeout the socket timeout; ignored unless positive
	 * @return result a Hashtable with keys 'message' and 'code' that describe the XHR result
	 */
	private static Hashtable sendPostRequest(String url, String contents, JSONObject headers, int timeout) throws IOException {

		HttpClient	httpClient = new DefaultHttpClient();
		HttpPost	postRequest = new HttpPost(url);

		Hashtable result = null;

		HttpResponse	response;

		// SO_TIMEOUT is in milliseconds. Zero or a negative value keeps the client's default.
		if (timeout > 0) {
			postRequest.getParams().setIntParameter(CoreConnectionPNames.SO_TIMEOUT, timeout);
		}

		/*
		 * Add headers to postRequest
		 */
		try {

			// Each JSON key becomes a header whose value is converted with toString, so numbers
			// are sent as text. setHeader replaces an earlier header of the same name.
			Iterator<String> headerNames = headers.keys();

			while (headerNames.hasNext()) {

				String currentKey = headerNames.next();
				postRequest.setHeader(currentKey, headers.get(currentKey).toString());
			}
		}

		catch (JSONException e) {

			return result;

		}

		/*
		 * Add contents to postRequest
		 */
		postRequest.setEntity(new StringEntity(contents, "UTF-8"));

		/*
		 * Fire off XHR
		 */
		response = httpClient.execute(postRequest);

		Log.d("LowResCapture.sendPostRequest", "response.getStatusLine() = " + response.getStatusLine());

		BasicResponseHandler responseHandler = new BasicResponseHandler();

		result = new Hashtable();

		// The status code is autoboxed to Integer, which dispatchRequest casts back. The body is
		// read as a string whatever the status.
		result.put("code", response.getStatusLine().getStatusCode());
		result.put("message", EntityUtils.toString(response.getEntity()));

		return result;
	}

	/**
	 * AES decrypts ciphertext, using authToken as a key.
	 * 
	 * @param authToken The authentication token used for decryption.
	 * @param ciphertext byte array to decrypt
	 * @return the decrypted value
	 */
	private static byte[] aesDecrypt(byte[] authToken, byte[] ciphertext) {

		byte[] result = null;

		SecretKeySpec skeySpec;
		Cipher cipher;

		try {

			skeySpec = new SecretKeySpec(authToken, "AES");
			// "AES" without mode or padding uses the provider's default transformation.
			cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// Any of the caught exceptions leaves result null.
			result = cipher.doFinal(ciphertext);

		}

		catch (NoSuchAlgorithmException e) {
		} catch (InvalidKeyException e) {
		} catch (IllegalBlockSizeException e) {
		} catch (NoSuchPaddingException e) {
		} catch (BadPaddingException e) {
		} 

		return result;

	}

	/*
	 * end utility stuff
	 */

	/**
	 * This plugin hashes the request body, calculates the OAuth-like signature,
	 * adds it to the headers, and sends the request to the server.
	 * 
	 */
	private void dispatchRequest(JSONArray args, CallbackContext callbackContext) throws JSONException {

		JSONObject		requestData;
		JSONObject		requestHeaders;

		// Collects the auth_* values that become the Auth header. Hashtable iteration order is
		// unspecified, so the order of parameters in the header is not fixed.
		Hashtable		authParams = new Hashtable();
		String 			baseString;
		int				timeout;


		Log.d("LowResCapture", "dispatch: parsing params");

		/* 
		 * args
		 */

		requestData = args.getJSONObject(0);

		// Expected args: 0 request object, 1 URL, 2 headers object, 3 to 8 the auth parameters, 9
		// base-string template, 10 timeout in milliseconds.
		String	url = args.getString(1); 
		Log.d("LowResCapture","url: " + url);

		requestHeaders = args.getJSONObject(2);

		String authToken = args.getString(3);
		authParams.put("auth_token", authToken);

		Log.d("LowResCapture","auth token: <<REMOVED>>");

		String authTimestamp = args.getString(4);
		authParams.put("auth_timestamp", authTimestamp);

		Log.d("LowResCapture","timestamp: " + authTimestamp);

		String authNonce = args.getString(5);
		authParams.put("auth_nonce", authNonce);
		Log.d("LowResCapture","auth nonce: " + authNonce);

		String authSignatureMethod = args.getString(6);
		authParams.put("auth_signature_method", authSignatureMethod);
		Log.d("LowResCapture","signature method: " + authSignatureMethod);

		String authVersion = args.getString(7);
		authParams.put("auth_version", authVersion);
		Log.d("LowResCapture","auth_version: " + authVersion);

		String authConsumerKey = args.getString(8);
		authParams.put("auth_consumer_key", authConsumerKey);
		Log.d("LowResCapture","consumer key: " + authConsumerKey);

		// Builds the signing key from the class's static character array and passes it to
		// MessageSign.signSha256.
		String encodedKey = new String(encodedKeyChars);

		baseString = args.getString(9);

		timeout = args.getInt(10);

		Log.d("LowResCapture", "dispatch: adding image data");

		// Both images are decrypted with the same token. If one can't be loaded, put with a null
		// value removes that key instead of storing it.
		requestData.put("frontImage", loadImageBase64(true, authToken));
		requestData.put("backImage", loadImageBase64(false, authToken));

		Log.d("LowResCapture", "dispatch: stringifying request data");

		String strRequestData = requestData.toString();

		Log.d("LowResCapture", "payload: <<REMOVED>>");

		// Create base string and hash it


		Log.d("LowResCapture", "dispatch: create auth_body_hash");
		// The hash is taken over the exact string that is later sent as the body, so the body must
		// not change after this point.
		String bodyHashSigBase64 = MessageSign.sha256Base64(strRequestData);

		authParams.put("auth_body_hash", bodyHashSigBase64);

		Log.d("LowResCapture","body hash is: " + bodyHashSigBase64);

		Log.d("LowResCapture", "dispatch: interpolating into baseString");

		// Every "{{bodyhash}}" in the template gets the hash URL-encoded twice, e.g. "ab+/="
		// becomes "ab%2B%2F%3D" and then "ab%252B%252F%253D". Encoded output never contains '$' or
		// '\\', so replaceAll inserts it literally.
		baseString = baseString.replaceAll("\\{\\{bodyhash\\}\\}", urlEncode(urlEncode(bodyHashSigBase64)));

		Log.d("LowResCapture","baseString is: " + baseString);

		// Sign the base string
		Log.d("LowResCapture", "dispatch: creating a signature");
		// The signature covers the base string after the body hash has been inserted.
		// auth_signature is added after signing, so it appears in the header but not in the signed
		// text.
		String signature = MessageSign.signSha256(encodedKey, baseString);
		authParams.put("auth_signature", signature);

		// Construct auth header
		Log.d("LowResCapture", "dispatch: creating final auth header");
		Enumeration authParamsEnum = authParams.keys();

		// Each auth parameter is appended as a comma and key="value", with both parts URL-encoded
		// once, e.g. ,auth_nonce="abc".
		String	Auth = "Auth realm=\"\"";


		while(authParamsEnum.hasMoreElements()) {

			String key = authParamsEnum.nextElement().toString();
			String value = ((String)authParams.get(key)).toString();

			Auth = Auth + "," + urlEncode(key) + "=\"" + urlEncode(value) + "\"";

		}

		// Replaces any "Auth" header the caller supplied.
		requestHeaders.put("Auth", Auth);

		Log.d("LowResCapture", "Auth is: <<REMOVED>>");

		// Send the request
		Log.d("LowResCapture", "dispatch: sending off XHR");

		try {
			Hashtable HTTPresponse = sendPostRequest(url, strRequestData, requestHeaders, timeout);

			int    statusCode = (Integer) HTTPresponse.get("code");
			String message = (HTTPresponse.get("message")).toString();

			// Only status 200 counts as success, and any other status passes the response body to
			// the error callback.
			if (statusCode == 200) {
				callbackContext.success(message);
			} else {
				callbackContext.error(message);
			}
		}
		catch (IOException e ) {
			// Connection failures and socket timeouts both reach the caller as this fixed
			// JSON-array string.
			callbackContext.error("[\"error.deposit.timeout\"]");
		}
	}

	@Override
	public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {

		PluginResult r;

		if (resultCode == Activity.RESULT_OK) {

			// The capture activity is read for the saved file path under "pictureSaved" and the
			// key under "authToken".
			String frontImage = decryptFileToBase64(intent.getStringExtra("pictureSaved"), intent.getStringExtra("authToken"));

			if (frontImage != null) {

				r = new PluginResult (PluginResult.Status.OK, frontImage);

			}

			else {

				r = new PluginResult(PluginResult.Status.ERROR);

			}

		}

		else if (resultCode == Activity.RESULT_CANCELED) {

			r = new PluginResult(PluginResult.Status.ERROR, "CANCELLED");

		}

		else {

			r = new PluginResult(PluginResult.Status.ERROR);

		}

		// setKeepCallback(false) closes the callback that "capture" left open with NO_RESULT.
		if (this.callbackContext != null) {

			r.setKeepCallback(false);

			this.callbackContext.sendPluginResult(r);

		}

	}

	@Override
	public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
		boolean r = true;

		this.callbackContext = callbackContext;

		// Rebuilt on each call from the package name, before any action reads image files.
		dataDirPath = "/data/data/" + cordova.getActivity().getPackageName() + "/";

		if (action.equals("capture")) {

			Activity activity;

			int quality;
			int size;
			int thumbWidth;
			int thumbHeight;
			String overlayText;
			float textSize;
			String authToken;

			boolean front = args.getBoolean(0); // front is the first param.

			// Defaults used when an argument is null: size 1600, quality 30, thumbnail 120 by 60,
			// text "Front of Check", text size 12.
			size = (args.isNull(1)) ? 1600 : args.getInt(1);
			quality = (args.isNull(2)) ? 30 : args.getInt(2);
			thumbWidth = (args.isNull(3)) ? 120 : args.getInt(3);
			thumbHeight = (args.isNull(4)) ? 60 : args.getInt(4);
			overlayText = (args.isNull(5)) ? "Front of Check" : args.getString(5);
			textSize = (float)((args.isNull(6)) ? 12.0 : args.getDouble(6));

			if (args.isNull(7)) {
				// No auth token
				Log.e("LowResCapture.launchImage", "Could not get authentication token. Cannot proceed.");
				// The error goes straight to the caller and execute still returns true, so the
				// action counts as handled.
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
				return r;
			}

			authToken = args.getString(7);

			activity = cordova.getActivity();

			captureIntent = new Intent (activity, imageCaptureActivity.class);
			captureIntent.setAction(Intent.ACTION_PICK);
			captureIntent.putExtra("quality", quality);
			captureIntent.putExtra("front", front);
			captureIntent.putExtra("size", size);
			captureIntent.putExtra("thumbWidth", thumbWidth);
			captureIntent.putExtra("thumbHeight", thumbHeight);
			captureIntent.putExtra("overlayText", overlayText);
			captureIntent.putExtra("textSize", textSize);
			captureIntent.putExtra("authToken", authToken);

			// Request code 0, and the result arrives in onActivityResult on this plugin.
			cordova.startActivityForResult((CordovaPlugin) this, captureIntent, 0);

			// NO_RESULT with keepCallback true keeps the JavaScript callback open until
			// onActivityResult sends the final result.
			PluginResult pr = new PluginResult(PluginResult.Status.NO_RESULT);
			pr.setKeepCallback(true); // Keep callback
			callbackContext.sendPluginResult(pr);

		} // Capture gets launched

		else if (action.equals("fetch")) {

			try {

				// Arguments are 0 the front flag and 1 the decryption key.
				String base64ImageData = loadImageBase64(args.getBoolean(0), args.getString(1));

				if (base64ImageData != null) {

					callbackContext.success(base64ImageData);

				}

				else {

					callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));

				}

			}

			catch (JSONException e) {
				callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));

			}
		} // Fetch

		else if (action.equals("clear")) {

			File frontFile = new File(dataDirPath + imageCaptureActivity.frontFilename);
			File backFile = new File(dataDirPath + imageCaptureActivity.backFilename);
			File frontFileThumb = new File(dataDirPath + imageCaptureActivity.frontThumbFilename);
			File backFileThumb = new File(dataDirPath + imageCaptureActivity.backThumbFilename);

			// The booleans from delete are ignored, so files that are already absent cause no
			// error and the action always reports success.
			frontFile.delete();
			backFile.delete();
			frontFileThumb.delete();
			backFileThumb.delete();

			callbackContext.success();
		} // Clear

		else if (action.equals("dispatch")) {

			dispatchRequest(args, callbackContext);

		} // Dispatch

		else {

			// Returning false tells Cordova that the action is not handled.
			r = false;

		}

		return r;
	}

	/*
	 * PEM-encoded RSA private key used to sign the request base string.
	 */
	private static final char[] encodedKeyChars = "RSA_PRIVATE_KEY_PLACEHOLDER".toCharArray();
}
