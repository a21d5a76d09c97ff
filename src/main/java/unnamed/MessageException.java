/*
 * AppException subtype built from a message alone, which it passes to the superclass.
 */
package unnamed;

public final class MessageException extends AppException {
    public MessageException(String message) {
        super(message);
    }
}
