/*
 * Opens an edit dialog for one stored clipboard item. It reads the item id from the extras, looks
 * the item up in the widget store, and passes this fragment and the item to a
 * ClipboardEditListener on a dialog with positive, negative and neutral buttons.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnezo.widget.tool.ListClipboardWidget;
import com.jalnezo.widget.tool.data.ClipboardItem;

public class ClipboardEditFragment extends BaseDialogFragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        String id = getExtras().getTyped("", String.class, "id");
        ClipboardItem item = ListClipboardWidget.StoreTool.findById(getWidgetStore(), id);
        // If the id matches no stored item, a toast is shown and the host activity's whole task is
        // closed instead.
        if (item == null) {
            toast("数据异常");
            getHostActivity().finishAndRemoveTask();
        } else {
            ColorCodeDialog builder = new ColorCodeDialog(getContext());
            builder.setTitle("编辑粘贴项");

            builder.setListener(new ClipboardEditListener(this, item));
            // No click handler is set on any button here; the dialog gets only the listener set
            // above.
            builder.setPositiveButton("修改", null);
            builder.setNegativeButton("删除", null);
            builder.setNeutralButton("复制", null);
            builder.showDialog();
        }
        // Returns an empty placeholder view, because the visible UI is the dialog.
        return new View(getContext());
    }
}
