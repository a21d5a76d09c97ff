/*
 * Forwards either a preference click or a finish-call Response to static helpers on the settings
 * fragment, always passing the stored fragment first. Both fields are fixed at construction, and
 * kind picks the click helper.
 */
package unnamed;

import androidx.preference.Preference;

import com.jalnezo.widget.check.in.fragment.CheckInDetailFragment;

import java.io.IOException;
import retrofit2.Response;
import io.reactivex.rxjava3.functions.Function;

/**
 * Serves as both a preference click listener and the mapper for the finish response; kind affects
 * only click handling.
 */
public final class SettingsPreferenceHandler implements Preference.OnPreferenceClickListener, Function {
    /**
     * Passed as the first argument to every helper call; not checked for null here.
     */
    public final CheckInDetailFragment.SettingsFragment fragment;
    public final byte kind;

    public SettingsPreferenceHandler(final CheckInDetailFragment.SettingsFragment fragment, final byte kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object apply(final Object o) throws IOException {
        // The input is cast to Response, so any other type throws ClassCastException; an
        // IOException from the mapper propagates to the caller.
        return CheckInDetailFragment.SettingsFragment.mapFinishCheckInResp(this.fragment, (Response) o);
    }

    @Override
    public final boolean onPreferenceClick(final Preference preference) {
        // Kinds 0 to 2 select specific handlers; every other value goes to onDelCheckInPref.
        switch (this.kind) {
            case 0:
                // The helper's boolean is returned as-is and tells the preference framework
                // whether the click was handled.
                return CheckInDetailFragment.SettingsFragment.onTitlePref(this.fragment, preference);
            case 1:
                return CheckInDetailFragment.SettingsFragment.onEditCheckInPref(this.fragment, preference);
            case 2:
                return CheckInDetailFragment.SettingsFragment.onFinishCheckInPref(this.fragment, preference);
            default:
                return CheckInDetailFragment.SettingsFragment.onDelCheckInPref(this.fragment, preference);
        }
    }
}
