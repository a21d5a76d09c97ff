/*
 * Immutable value pairing a text with its timestamp, a validity flag and a flag for whether it
 * falls today.
 */
package unnamed;

public final class TimedEntry {

	public final String text;
	public final long timestamp;
	public final boolean valid;
	/*是否为今天*/
	public final boolean istoday;

	/**
	 * istoday defaults to false.
	 */
	public TimedEntry(long timestamp, String text, boolean valid) {
		this(timestamp, text, valid, false);
	}

	public TimedEntry(long timestamp, String text, boolean valid, boolean istoday) {
		this.text = text;
		this.timestamp = timestamp;
		this.valid = valid;
		this.istoday = istoday;
	}
}
