package unnamed;

/**
 * The callback object a DialogHost hands to its dialog. Nothing in the app asks a host for it
 * yet, so it declares nothing.
 */
public interface HostCallback {
}
