/*
 * Decodes an image file into a Bitmap that is scaled down by a whole-number sample factor, so
 * large pictures load near a target size instead of at full resolution. decodeSampledFile reads
 * only the dimensions first, then decodes the pixels using the factor from calculateInSampleSize.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDecoder {

	/**
	 * 计算合适加载image的最大图片
	 * 
	 * @param opts
	 * @param targetWidth
	 * @param targetHeight
	 */
	public static int calculateInSampleSize(BitmapFactory.Options opts, int targetWidth, int targetHeight) {

		int inSampleSize = 1;

		final int height = opts.outHeight;
		final int width = opts.outWidth;

		// Images with a short side get a fixed 600x450 target instead. For example, 150x1000
		// exceeds 450 in height, so the ratios are round(1000/450)=2 and round(150/600)=0, giving
		// 2. A failed bounds read leaves sizes of -1 and returns 1.
		if (width < 200 || height < 150) {
			if (width <= 600 && height <= 450) {
				return inSampleSize;
			}
			targetWidth = 600;
			targetHeight = 450;
		}

		if (height > targetHeight || width > targetWidth) {
			final int heightRatio = Math.round((float) height / (float) targetHeight);
			final int widthRatio = Math.round((float) width / (float) targetWidth);
			// The larger rounded ratio wins. For example, 4000x3000 against 400x300 gives 10 for
			// both, so the sample size is 10.
			inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;
	}

	/**
	 * 提前预览Bitmap
	 * 
	 * @param fileName
	 * @param targetWidth
	 * @param targetHeight
	 */
	public static Bitmap decodeSampledFile(String fileName, int targetWidth, int targetHeight) {
		final BitmapFactory.Options opts = new BitmapFactory.Options();
		// This bounds-only pass fills outWidth and outHeight without allocating pixels.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(fileName, opts);

		// Calculate inSampleSize
		opts.inSampleSize = calculateInSampleSize(opts, targetWidth, targetHeight);

		// Decode bitmap with inSampleSize set
		opts.inJustDecodeBounds = false;
		// Returns null if the file cannot be decoded.
		Bitmap bitmap = BitmapFactory.decodeFile(fileName, opts);

		return bitmap;
	}

	public static Bitmap decodeFile(String fileName) {
		return decodeSampledFile(fileName, 400, 300);
	}
}
