/*
 * Wraps an InputStream so that skip() keeps skipping until n bytes are passed or the stream ends.
 */
package com.rendalia.filetransfer.utils.imageloader;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class SkippingInputStream extends FilterInputStream {

    public SkippingInputStream(InputStream in) {
        super(in);
    }

    public long skip(long n) throws IOException {
        long totalBytesSkipped = 0L;
        while (totalBytesSkipped < n) {
            long bytesSkipped = in.skip(n - totalBytesSkipped);
            // When the wrapped stream skips nothing, reading one byte forces progress. For
            // example, with n=10 and skips of 6 then 0, one byte is read and skipping continues
            // from 7.
            if (bytesSkipped == 0L) {
                int b = read();
                if (b < 0) {
                    break; // we reached EOF
                } else {
                    bytesSkipped = 1; // we read one byte
                }
            }
            totalBytesSkipped += bytesSkipped;
        }
        return totalBytesSkipped;
    }
}
