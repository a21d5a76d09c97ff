package unnamed;

/**
 * Result of an activity started through WidgetDesignFragment.startActivityForResultWith: the
 * result code and the returned intent.
 */
public interface ResultCallback<A, B> {
    void onResult(A resultCode, B data);
}
