package unnamed;

/**
 * Immutable holder. valid is stored as given and is never derived from the other fields.
 */
public final class TimedEntry {

	public final String text;
	public final long timestamp;
	public final boolean valid;

	public TimedEntry(long timestamp, String text, boolean valid) {
		this.text = text;
		this.timestamp = timestamp;
		this.valid = valid;
	}
}
