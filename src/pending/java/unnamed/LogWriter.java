/*
 * A Writer that sends text to the Android debug log under the FragmentManager tag, one line at a
 * time. Characters collect in a buffer until a newline, flush or close logs them.
 */
package unnamed;

import android.util.Log;

import java.io.Writer;

public final class LogWriter extends Writer {

	public final StringBuilder buffer = new StringBuilder(128);

	@Override
	public final void close() {
		flushBuffer();
	}

	@Override
	public final void flush() {
		flushBuffer();
	}

	@Override
	public final void write(char[] chars, int offset, int length) {
		for (int i = 0; i < length; i++) {
			final char c = chars[offset + i];
			// The newline itself is never logged, and an empty line makes no log call because the
			// buffer is empty.
			if (c == '\n') {
				flushBuffer();
			} else {
				buffer.append(c);
			}
		}
	}

	public final void flushBuffer() {
		final StringBuilder buffer = this.buffer;
		if (buffer.length() > 0) {
			Log.d("FragmentManager", buffer.toString());
			// The buffer is cleared in place so the same builder is reused for the next line.
			buffer.delete(0, buffer.length());
		}
	}
}
