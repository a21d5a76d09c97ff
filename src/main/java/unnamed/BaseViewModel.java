package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * Base of the app's view models, whatever scope (activity, fragment, application) they are
 * obtained in.
 */
public class BaseViewModel extends ViewModel {
}
