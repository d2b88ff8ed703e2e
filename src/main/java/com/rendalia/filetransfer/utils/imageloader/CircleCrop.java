/*
 * Produces a circular copy of a bitmap. It draws an oval mask, then paints the source through it
 * with SRC_IN, so only pixels under the oval keep their color.
 */
package com.rendalia.filetransfer.utils.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

public class CircleCrop {
	static Paint circlePaint = new Paint();
	static {
		circlePaint.setFilterBitmap(false);
	}

	public static Bitmap toCircle(Bitmap org) {
		if (org == null || org.isRecycled()) {
			return null;
		}
		Bitmap avatar = Bitmap.createBitmap(org.getWidth(), org.getHeight(),
				Bitmap.Config.ARGB_8888);
		Bitmap mask = createCircleMask(org.getWidth(), org.getHeight());
		Canvas canvas = new Canvas(avatar);
		Paint dstPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		dstPaint.setFilterBitmap(false);
		// The mask is drawn one pixel in. For 100x100, the oval spans 0..98 and is offset by 1, so
		// it covers 1..99.
		canvas.drawBitmap(mask, 1, 1, dstPaint);
		// SRC_IN keeps the source only where the mask has alpha, so the mask's color has no effect
		// on the result.
		dstPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(org, 0, 0, dstPaint);
		dstPaint.setXfermode(null);
		// The mask is only needed for compositing, and the caller still owns org.
		mask.recycle();
		return avatar;
	}

	static Bitmap createCircleMask(int width, int height) {
		Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(mask);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(0xffFFcc44);
		canvas.drawOval(new RectF(0, 0, width - 2, height - 2), p);
		return mask;
	}
}
