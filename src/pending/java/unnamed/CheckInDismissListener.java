/*
 * Forwards the fragment and the closing dialog to onDismissFinish when million is 0 and to
 * onDismissActivity otherwise.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalnezo.widget.check.in.fragment.CheckInAddFragment;

// 根据 million 选择 CheckInAddFragment 的关闭回调
public final class CheckInDismissListener implements DialogInterface.OnDismissListener {

    public final byte million;
    /**
     * Passed unchanged as the first argument of whichever callback runs.
     */
    public final CheckInAddFragment furnace;

    public CheckInDismissListener(CheckInAddFragment checkInAddFragment, byte millionIndex) {
        million = millionIndex;
        furnace = checkInAddFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        byte million = this.million;
        CheckInAddFragment f = furnace;
        switch (million) {
            case 0: {
                CheckInAddFragment.onDismissFinish(f, dialog);
                break;
            }
            // Any nonzero value, including negative ones, lands here.
            default: {
                CheckInAddFragment.onDismissActivity(f, dialog);
                break;
            }
        }
    }
}
