/*
 * Application exception that passes its detailed message unchanged to BaseException.
 */
package unnamed;

/**
 * 应用自定义异常
 */
public class AppException extends BaseException {

    public AppException(String detailedMessage) {
        super(detailedMessage);
    }

}
