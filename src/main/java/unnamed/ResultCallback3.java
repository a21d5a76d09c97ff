package unnamed;

/**
 * Single callback; the implementation decides what to do with the holder.
 */
public interface ResultCallback3 {
    void handle(ResultHolder resultHolder);
}
