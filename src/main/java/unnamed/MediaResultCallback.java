/*
 * Callback interface with one method that receives a ResultHolder.
 */
package unnamed;

public interface MediaResultCallback {
    void handle(ResultHolder resultHolder);
}
