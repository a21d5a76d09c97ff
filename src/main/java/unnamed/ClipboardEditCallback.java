/*
 * Handles the buttons of a text-entry dialog that adds one clipboard entry to the widget store.
 * The positive button turns non-empty text into a new ClipboardItem, inserts it, refreshes the
 * widget and dismisses the dialog. The negative button only dismisses, and a dismiss finishes the
 * host activity and removes its task.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.jalnezo.widget.tool.ListClipboardWidget;
import com.jalnezo.widget.tool.data.ClipboardItem;

public final class ClipboardEditCallback implements AlertDialogBuilder.Listener {
    public final AddClipboardItemFragment host;

    public ClipboardEditCallback(AddClipboardItemFragment addClipboardItemFragment) {
        this.host = addClipboardItemFragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        this.host.getHostActivity().finishAndRemoveTask();
    }

    @Override
    public final void onInit(EditText editText) {
    }

    @Override
    public final void onNegativeBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public final void onNeutralBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
    }

    @Override
    public final void onPositiveBtn(androidx.appcompat.app.AlertDialog dialog, EditText editText) {
        // TextUtils.isEmpty treats only null or zero-length text as empty, so whitespace such as "
        // " is still saved as an entry.
        String content = editText.getText().toString();
        boolean isEmpty = TextUtils.isEmpty(content);
        AddClipboardItemFragment addClipboardItemFragment = this.host;
        if (!isEmpty) {
            ClipboardItem clipboardItem = new ClipboardItem();
            clipboardItem.setContent(content);
            // Each item gets a fresh id from ConfigProvider and a creation time in epoch
            // milliseconds.
            clipboardItem.setId(ConfigProvider.newSerialId());
            clipboardItem.setCreateTime(System.currentTimeMillis());
            // The insert comes before notifyWidget so the refreshed widget can read the new item.
            ListClipboardWidget.StoreTool.insert(addClipboardItemFragment.getWidgetStore(), clipboardItem);
            addClipboardItemFragment.notifyWidget();
            addClipboardItemFragment.toast("\u4fdd\u5b58\u6210\u529f!");
            dialog.dismiss();
            return;
        }
        // Empty input shows a different toast and leaves the dialog open for another try.
        addClipboardItemFragment.toast("\u8bf7\u586b\u5199\u8f93\u5165\u5185\u5bb9");
    }
}
