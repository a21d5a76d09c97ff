package unnamed;

import android.view.View;

/**
 * The "add" row of the WeChat mini app list (kind 2): opens the empty add dialog.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final byte kind;
    public final WidgetMappingListActivity fragment;

    public FragmentClickListener(byte kind, WidgetMappingListActivity fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showEditDialog(null, null);
    }
}
