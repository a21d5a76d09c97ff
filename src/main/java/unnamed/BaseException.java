package unnamed;

/**
 * Base of the app's own exceptions.
 */
public class BaseException extends RuntimeException {

    public BaseException(String message) {
        super(message);
    }
}
