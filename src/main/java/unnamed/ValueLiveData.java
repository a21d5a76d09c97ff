/*
 * A LiveData whose setValue and postValue are public, while the base class keeps them protected.
 * Both methods only delegate, so the base class's threading rules still apply.
 */
package unnamed;

import androidx.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T> {
    public ValueLiveData() {
        super();
    }

    public ValueLiveData(T defaultValue) {
        super(defaultValue);
    }

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
