package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a {@link InputStream} and limits the number of bytes which can be
 * read from it.
 */
public final class LimitedInputStream extends FilterInputStream {
    // the number of bytes remaining
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(final InputStream streamSource) {
        super(streamSource);
    }

    @Override
    public final int available() throws IOException {
        final int available = super.available();
        return (limit == Integer.MIN_VALUE)
                ? available
                : Math.min(limit, available);
    }

    @Override
    public final synchronized void mark(final int readlimit) {
        super.mark(readlimit);
        // After mark, reads stop at readlimit bytes, so a later reset stays within the marked
        // range.
        limit = readlimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }

        final int c = super.read();
        consumeLimit(1);
        return c;
    }

    @Override
    public final int read(
            final byte[] buffer,
            final int byteOffset,
            final int requestedLength) throws IOException {
        // clamp to the remaining limit
        final int newLength = (int) clampToLimit(requestedLength);
        if (newLength == -1) {
            return -1;
        }
        // At end of stream super.read returns -1, which consumeLimit ignores.
        final int bytesRead = super.read(buffer, byteOffset, newLength);
        consumeLimit(bytesRead);
        return bytesRead;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(final long byteCount) throws IOException {
        final long newLength = clampToLimit(byteCount);
        // An exhausted limit makes skip report 0 bytes. InputStream.skip never returns -1.
        if (newLength == -1) {
            return 0;
        }
        final long skipped = super.skip(newLength);
        consumeLimit(skipped);
        return skipped;
    }

    /**
     * Returns {@code desiredLength} or the remaining limit length, whichever
     * is smaller. If the limit has been reached this returns -1.
     */
    public final long clampToLimit(final long desiredLength) {
        if (limit == 0) {
            return -1;
        }
        // Example: with a limit of 10, a request for 20 gives 10 and a request for 5 gives 5.
        if (limit == Integer.MIN_VALUE || desiredLength <= limit) {
            return desiredLength;
        }
        return limit;
    }

    /**
     * Updates the {@link #limit} based on how much was (supposedly) just read.
     */
    public final void consumeLimit(final long amountRead) {
        // The int cast is safe while limited because clampToLimit caps every amount at limit.
        if (limit != Integer.MIN_VALUE && amountRead != -1) {
            limit = (int) (limit - amountRead);
        }
    }
}
