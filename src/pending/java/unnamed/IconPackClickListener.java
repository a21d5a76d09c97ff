/*
 * Click listener for an icon pack list row that keeps the adapter, the row position and a mode
 * byte. Mode 0 sends the click to the radio button handler; any other mode goes to the row
 * handler. Both get the adapter, the stored position and the view.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommAppIconPackFeature;

public final class IconPackClickListener implements View.OnClickListener {
    public final CommAppIconPackFeature.IconPackListAdapter adapter;
    public final byte kind;
    public final int position;

    public IconPackClickListener(CommAppIconPackFeature.IconPackListAdapter iconPackListAdapter, int position, byte kind) {
        this.kind = kind;
        this.adapter = iconPackListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        byte b = this.kind;
        int i = this.position;
        CommAppIconPackFeature.IconPackListAdapter iconPackListAdapter = this.adapter;
        switch (b) {
            case 0:
                CommAppIconPackFeature.IconPackListAdapter.onRadioButtonClick(iconPackListAdapter, i, view);
                return;
            // Reached for every mode except 0, so an unexpected value also behaves as a row click.
            default:
                CommAppIconPackFeature.IconPackListAdapter.onRowClick(iconPackListAdapter, i, view);
                return;
        }
    }
}
