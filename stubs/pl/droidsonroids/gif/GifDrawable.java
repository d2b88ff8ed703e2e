// Stands in for android-gif-drawable (pl.droidsonroids.gif; served, but its decoder is native code that can't load
// here): a GIF drawable that reads the file's blocks for its size, frame count, frame delays and loop count, shows
// the first frame (decoded with BitmapFactory) and runs the animation's clock, telling the listeners at the end of
// each loop. Like the library, it starts playing when made, on the main thread's clock, with no view needed.
package pl.droidsonroids.gif;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class GifDrawable extends Drawable implements Animatable, Runnable {
    /** Browsers show a frame whose delay is under 20 ms for 100 ms; so does this. */
    private static final int MIN_DELAY_MS = 20;
    private static final int DEFAULT_DELAY_MS = 100;

    private final int width;
    private final int height;
    private final int duration;
    /** 0 plays forever; without a NETSCAPE2.0 block a GIF plays once. */
    private final int loopCount;
    private Bitmap firstFrame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final CopyOnWriteArrayList<AnimationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler clock = new Handler(Looper.getMainLooper());
    private boolean running;
    private boolean recycled;
    private long startTime;
    private int loopsDone;

    public GifDrawable(AssetManager assets, String assetName) throws IOException {
        this(readAll(assets.open(assetName)));
    }

    public GifDrawable(String filePath) throws IOException {
        this(readAll(new FileInputStream(filePath)));
    }

    private GifDrawable(byte[] data) throws IOException {
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            throw new IOException("not a GIF image");
        }
        width = u16(data, 6);
        height = u16(data, 8);
        int pos = 13;
        int flags = data[10] & 0xff;
        if ((flags & 0x80) != 0) {
            pos += 3 * (1 << ((flags & 7) + 1));
        }
        int frames = 0;
        int total = 0;
        int loops = 1;
        int delay = 0;
        while (pos < data.length) {
            int block = data[pos] & 0xff;
            if (block == 0x3B) { // trailer
                break;
            } else if (block == 0x21) { // extension
                int label = data[pos + 1] & 0xff;
                if (label == 0xF9 && pos + 5 < data.length) { // graphic control: delay of the next frame
                    delay = u16(data, pos + 4) * 10;
                } else if (label == 0xFF && pos + 16 < data.length && data[pos + 2] == 11
                        && "NETSCAPE2.0".equals(new String(data, pos + 3, 11, "US-ASCII"))) {
                    loops = u16(data, pos + 16);
                }
                pos = skipSubBlocks(data, pos + 2);
            } else if (block == 0x2C) { // image
                if (pos + 10 > data.length) {
                    break;
                }
                int imageFlags = data[pos + 9] & 0xff;
                pos += 10;
                if ((imageFlags & 0x80) != 0) {
                    pos += 3 * (1 << ((imageFlags & 7) + 1));
                }
                pos = skipSubBlocks(data, pos + 1); // after the LZW minimum code size
                frames++;
                total += delay < MIN_DELAY_MS ? DEFAULT_DELAY_MS : delay;
                delay = 0;
            } else {
                throw new IOException("bad GIF block " + block);
            }
        }
        if (frames == 0) {
            throw new IOException("GIF without frames");
        }
        duration = frames > 1 ? total : 0;
        loopCount = loops;
        firstFrame = BitmapFactory.decodeByteArray(data, 0, data.length);
        start();
    }

    private static int u16(byte[] data, int pos) {
        return (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8;
    }

    /** Position after a chain of sub-blocks starting at pos (each: a size byte, then that many bytes). */
    private static int skipSubBlocks(byte[] data, int pos) {
        while (pos < data.length) {
            int size = data[pos] & 0xff;
            pos += 1 + size;
            if (size == 0) {
                break;
            }
        }
        return pos;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    /** Length of one loop in milliseconds (0 for a single frame). */
    public int getDuration() {
        return duration;
    }

    @Override
    public void start() {
        if (running || recycled || duration == 0) {
            return;
        }
        running = true;
        startTime = SystemClock.uptimeMillis();
        loopsDone = 0;
        clock.postAtTime(this, startTime + duration);
    }

    @Override
    public void stop() {
        running = false;
        clock.removeCallbacks(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        stop();
        recycled = true;
        if (firstFrame != null) {
            firstFrame.recycle();
            firstFrame = null;
        }
    }

    /** End of a loop: the listeners hear its number; the animation stops after its last loop. */
    @Override
    public void run() {
        if (!running) {
            return;
        }
        int loop = loopsDone++;
        for (AnimationListener l : listeners) {
            l.onAnimationCompleted(loop);
        }
        if (loopCount != 0 && loopsDone >= loopCount) {
            running = false;
            return;
        }
        invalidateSelf();
        clock.postAtTime(this, startTime + (long) duration * (loopsDone + 1));
    }

    @Override
    public void draw(Canvas canvas) {
        if (!recycled && firstFrame != null) {
            canvas.drawBitmap(firstFrame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
