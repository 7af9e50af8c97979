/*
 * Runs one HTTP download on an executor thread. With downloadToFile it writes the body to a
 * FileStorage file, resuming from the file's current length, reports percentage progress, marks
 * the file complete and returns its absolute path. Otherwise it reads the body as text, gunzipping
 * when the server says gzip, and returns a JSONObject, a JSONArray or the raw StringBuilder.
 * Failures reach the result callback with the exception as payload.
 */
package app.download.cache;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.ProgressCallback;
import app.log.ResultCallback;
import app.download.cache.storage.FileStorage;
import app.inbox.storage.KeyValueStore;

public class DownloadTask implements Runnable {
	public static final String TAG = "f";
	public URL url;
	public String urlString;
	public ResultCallback resultCallback;
	public ProgressCallback progressCallback;
	public DownloadOptions options;
	public Context context;
	public KeyValueStore storage;


	/**
	 * On a malformed URL, url and both callbacks stay unset, so run returns at once.
	 */
	public DownloadTask(Context context, KeyValueStore storage, String url, DownloadOptions requestConfig, ResultCallback resultCB, ProgressCallback progressCallback) {
		try {
			this.context = context;
            this.storage = storage;
			this.urlString = url;
			this.options = requestConfig;
			this.url = new URL(this.urlString);
			this.resultCallback = resultCB;
			this.progressCallback = progressCallback;
		} catch (MalformedURLException e) {
			Log.d(TAG, "Malformed URL ", e);
		}
		
	}
	
	@Override
	public void run() {
		if (url == null)
			return;
		
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
		
		FileOutputStream outputStream = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		FileStorage fileStorage = null;
		try {
			
			// The interrupt flag is checked and cleared before any network work. The outer catch
			// reports an interrupt as a failed result.
			if (Thread.interrupted()) {
				throw new InterruptedException();
			}

			conn = (HttpURLConnection) url.openConnection();
			File targetFile = null;
			long bytesStart = 0;
			
			fileStorage = new FileStorage(context, storage, options.cacheKey, options.resumable);
			targetFile = fileStorage.getFile(urlString);
			bytesStart = targetFile.length();
			// The range starts at the bytes already on disk. A new or empty file gives bytes=0-,
			// which asks for the whole body.
			conn.setRequestProperty("Range", "bytes=" + bytesStart + "-");

			try {
				is = conn.getInputStream();
	
				InputStreamReader isr = null;
				String result = null;
				if (options.downloadToFile) {
					// Only a 206 reply keeps the existing bytes. Any other status restarts the
					// file, so the total becomes just the content length.
					boolean append = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
					if (!append) {
						bytesStart = 0;
					}
					int bytesEnd = conn.getContentLength();
					// For example, 4000 bytes on disk plus a Content-Length of 6000 gives a total
					// of 10000.
					long total = (bytesStart + bytesEnd);
					// Append mode keeps the bytes written by earlier attempts when the server
					// honours the range; a full response replaces the file.
					outputStream = new FileOutputStream(targetFile, append);
					byte[] buffer = new byte[1024];
					int bytesRead = -1;
					while ((bytesRead = is.read(buffer, 0, buffer.length)) != -1) {
						if (bytesRead >= 0) {
							outputStream.write(buffer, 0, bytesRead);
							long readNow = targetFile.length();
							// Progress is measured from the file's length on disk, so 7000 of
							// 10000 bytes reports 70.
							long progress = (long)((((float)readNow) / total) * 100);
							if (progressCallback != null) {
								((ProgressForwarder)progressCallback).onProgress(urlString, (int)progress);
							}
						} else {
							throw new EOFException();
						}
					}
					fileStorage.markComplete(urlString);
					result = targetFile.getAbsolutePath();
					resultCallback.onResult(true, urlString, result);
					Thread.interrupted();
				} else {
					// Only the exact key "Content-Encoding" is matched, and only its first value
					// is read.
					Map<String, List<String>> headerFields = conn.getHeaderFields();
					for (Map.Entry<String, List<String>> entry: headerFields.entrySet()) {
						if ((entry.getKey() != null) && (entry.getKey().equals("Content-Encoding"))) {
							String contentEncoding = entry.getValue().get(0);
							if (contentEncoding.equalsIgnoreCase("gzip")) {
								is = new GZIPInputStream(is);
							}
						}
					}
					isr = new InputStreamReader(is);
					
					StringBuilder sb = new StringBuilder();
					BufferedReader br = new BufferedReader(isr);
					String read;
					// A read failure is reported as a failed result
					try {
						while((read = br.readLine()) != null) {
							sb.append(read);						
						}
					} catch (IOException ex) {
						Log.d(TAG, "IO Exception ex", ex);
						throw ex;
					}
					// The text is tried as an object, then as an array. Text that is neither is
					// still reported as a success.
					try {
						JSONObject json = new JSONObject(sb.toString());
						resultCallback.onResult(true, urlString, json);
					} catch (JSONException e) {
						try {
							JSONArray json = new JSONArray(sb.toString());
							resultCallback.onResult(true, urlString, json);
						} catch (JSONException ex2) {
							resultCallback.onResult(true, urlString, sb);
						}
					}
				}
			} catch (IOException err) {
				// A refused connection or an error status raised by getInputStream lands here as a
				// failed result.
				resultCallback.onResult(false, urlString, err);
				Log.d(TAG, "Exception IO", err);
			} finally {
				// If close throws, a failed result is sent in addition to any result already
				// delivered.
				if (is != null) {
					try {
						is.close();
					} catch (IOException err) {
						resultCallback.onResult(false, urlString, err);
						Log.d(TAG, "Exception IO", err);
					}
				}
				
				conn.disconnect();
				if (outputStream != null)
					outputStream.close();
			}
		} catch (InterruptedException e) {
			resultCallback.onResult(false, urlString, e);
			Log.d(TAG, "Exception Interrupted", e);
		} catch (IOException e) {
			resultCallback.onResult(false, urlString, e);
			Log.d(TAG, "Exception IO", e);
		}

	}
}
