/*
 * A click listener bound to one grid position of a FloatBallPanelGridAdapter, where the type byte
 * picks the action. Type 0 goes to the adapter's cell click handler and any other value to its
 * view holder's delete handler. Each handler is given the adapter, the position and the clicked
 * view.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.main.floatball.FloatBallPanelGridAdapter;

public final class GridItemClickListener implements View.OnClickListener {

    public final byte type;

    public final FloatBallPanelGridAdapter adapter;

    public final int position;

    public GridItemClickListener(FloatBallPanelGridAdapter adapter, int position, byte type) {
        this.type = type;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                FloatBallPanelGridAdapter.dispatchCellClick(this.adapter, this.position, v);
                break;
            default:
                FloatBallPanelGridAdapter.VH.dispatchDeleteClick(this.adapter, this.position, v);
                break;
        }
    }
}
