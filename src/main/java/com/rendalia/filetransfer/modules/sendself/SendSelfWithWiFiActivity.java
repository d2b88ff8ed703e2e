/*
 * Serves this app's APK over HTTP on a local hotspot and shows how to reach it. onCreate shows the
 * URL built from a fixed host and the port field, and draws that URL as a QR code. It then names
 * and enables the hotspot and starts a ShareFileResponder with the APK path. onDestroy stops the
 * server and then disables the hotspot.
 */
package com.rendalia.filetransfer.modules.sendself;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.base.BaseActivity;
import com.rendalia.filetransfer.core.common.ProfileImage;
import com.rendalia.filetransfer.core.wifi.HotspotManager;
import com.rendalia.filetransfer.utils.Logger;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.IOException;
import java.util.EnumMap;

public class SendSelfWithWiFiActivity extends BaseActivity {
	final String TAG = getClass().getSimpleName();
	private ImageView qrCodeImage;
	private TextView urlText;
	private TextView hotspotNameText;
	private ShareFileResponder server;
	/**
	 * The same value is used in the displayed URL and by the server, so the two always match.
	 */
	private int port = 3111;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FileTransferLayoutIds.ft_activity_sendself_with_wifi);
		findViewById(FileTransferViewIds.image_back).setOnClickListener(new FinishClickListener(this));
		hotspotNameText = ((TextView) findViewById(FileTransferViewIds.text_hotspot_name));
		qrCodeImage = (ImageView) findViewById(FileTransferViewIds.image_qr_code);
		urlText = (TextView) findViewById(FileTransferViewIds.text_url);
		String url = "http://192.168.43.1:" + port;
		urlText.setText(url);
		String hotspotName = ProfileImage.getInstance().summary;
		// An empty profile summary falls back to a fixed hotspot name.
		if (TextUtils.isEmpty(hotspotName)) {
			hotspotName = "MyHotsport";
		}
		// The QR code is 240 dp square; at density 2.0 that is 480.5 after rounding offset, cast
		// to 480 px.
		Bitmap bitmap = createQrBitmap(url, dpToPx(this, 240), dpToPx(this, 240));
		qrCodeImage.setImageBitmap(bitmap);
		hotspotNameText.setText(hotspotName);
		HotspotManager.getInstance(this).enableHotspot(hotspotName);
		startServer();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopServer();
		HotspotManager.getInstance(this).disableHotspot();
	}

	private int dpToPx(Context context, float dp) {
		// Adding 0.5 before the int cast rounds to the nearest pixel: 11 dp at density 1.5 is
		// 16.5, plus 0.5 gives 17.0, which casts to 17.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/**
	 * Encodes the text as a QR code at the requested size with a 1-module margin. It then copies
	 * the matrix row by row into an ARGB bitmap, with set modules opaque black and the rest opaque
	 * white. An encoding failure returns null, which leaves the image view empty.
	 */
	public Bitmap createQrBitmap(String content, int widthPix, int heightPix) {
		long start = System.currentTimeMillis();
		EnumMap<EncodeHintType, Object> hints = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
		hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
		hints.put(EncodeHintType.MARGIN, 1);
		BitMatrix matrix;
		try {
			matrix = (new MultiFormatWriter()).encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix,
					hints);
		} catch (Exception e) {
			return null;
		}
		int width = matrix.getWidth();
		int height = matrix.getHeight();
		int[] pixels = new int[width * height];
		for (int y = 0; y < height; y++) {
			// pixels is row-major, so pixel (x, y) sits at y * width + x.
			int offset = y * width;
			for (int x = 0; x < width; x++) {
				pixels[offset + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
			}
		}
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
		return bitmap;
	}

	/**
	 * Opens the Bluetooth screen; the View parameter fits a layout onClick binding.
	 */
	public void onSendSelfWithBluetooth(View view) {
		startActivity(new Intent(this, SendSelfActivity.class));
	}
	
	private String getApkPath(){
		return getApplicationInfo().sourceDir;
	}
	
	private void startServer() {
		Logger.debug(TAG + " starHttpServer");
		try {
			server = new ShareFileResponder(this, this.port, this.getApkPath());
			server.start();
		} catch (IOException e) {
			e.printStackTrace();
			Logger.debug(TAG + " starHttpServer error:" + e.getMessage());
			// If the server fails to start, the QR code is cleared and the URL text is replaced
			// with an error naming the port.
			qrCodeImage.setImageBitmap(null);
			urlText.setText("Could not start the server on port " + port);
		}
	}
	
	private void stopServer() {
		Logger.debug(TAG + " stopHttpServer");
		server.stop();
		server = null;
	}
}
