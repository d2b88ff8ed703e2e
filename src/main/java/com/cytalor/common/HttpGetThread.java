/*
 * Runs one HTTP GET on its own thread and reports the outcome to a Handler as a Message. A 200
 * response posts the body string with the caller's message type; any other status posts what=2; an
 * IOException posts what=0. A malformed URL only logs, so the handler then hears nothing.
 */
package com.cytalor.common;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class HttpGetThread extends Thread {
	final String url;
	final int messageType;
	final Handler handler;

	HttpGetThread(String url, int nMessageType,
			Handler handler) {
		this.url = url;
		this.messageType = nMessageType;
		this.handler = handler;
	}

	public void run() {
		try {
			URL getUrl = new URL(url);
			Log.d("AndroidTest", "getThread is " + url);
			try {
				// 使用HttpURLConnection打开连接
				HttpURLConnection urlConn = (HttpURLConnection) getUrl
						.openConnection();
				// 设置通用的请求属性
				urlConn.setRequestMethod("GET");
				// Only the connect phase is limited to 5000 ms; reading the response has no
				// timeout set.
				urlConn.setConnectTimeout(5000);

				int nReturnCode = urlConn.getResponseCode();
				Log.d("AndroidTest", "return code in get is " + nReturnCode);
				// The body is read only for HTTP_OK; other 2xx codes such as 204 take the what=2
				// branch.
				if (nReturnCode == HttpURLConnection.HTTP_OK) {
					String result = NetUtil.readStream(urlConn
							.getInputStream());
					Log.d("AndroidTest", "result is " + result);
					Message msg = new Message();
					msg.obj = result;
					msg.what = messageType;
					Log.d("AndroidTest", "nMessageType is " + messageType);
					// sendMessage queues to the Handler's own thread, so the result is handled
					// there and not on this worker thread.
					handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.what = 2;
					handler.sendMessage(msg);
				}
			} catch (IOException e) {
				e.printStackTrace();
				Message msg = new Message();
				msg.what = 0;
				handler.sendMessage(msg);
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.d("AndroidTest", "error ");
		}
	}
}
