/*
 * Backs the edit dialog for one stored clipboard item: the editor starts with the item's content,
 * and the three buttons save, delete or copy before closing. Saves and deletes go through
 * ListClipboardWidget.StoreTool on the host's widget store, followed by host.notifyWidget(). When
 * the dialog is dismissed, the host activity is finished and its task removed.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.tool.ListClipboardWidget;
import com.jalnezo.widget.tool.data.ClipboardItem;

//编辑剪切板监听回调

public final class ClipboardEditListener implements ColorCodeDialog.Listener {

    public final ClipboardItem item;

    public final ClipboardEditFragment host;

    public ClipboardEditListener(ClipboardEditFragment editFragment, ClipboardItem item) {
        this.item = item;
        this.host = editFragment;
    }

    @Override
    public final void onInit(EditText editText) {
        editText.setText(item.getContent());
    }

    @Override
    public final void onPositiveBtn(AlertDialog AlertDialog, EditText editText) {
        // Empty input leaves the dialog open with a toast, and the item keeps its old content.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            // 获取数据
            item.setContent(editText.getText().toString());
            // 更新数据
            ItemStoreTool<ClipboardItem, String> store = ListClipboardWidget.StoreTool;
            // The same item object is written back with only its content changed, so its id stays
            // the same.
            store.update(host.getWidgetStore(), item);
            host.notifyWidget();
            // 关闭对话框
            AlertDialog.dismiss();
        } else {
            // 提示
            host.toast("请填写输入内容");
        }
    }

    @Override
    public final void onNegativeBtn(AlertDialog AlertDialog, EditText editText) {
        final ItemStoreTool<ClipboardItem, String> store = ListClipboardWidget.StoreTool;
        // The negative button deletes at once, with no confirmation step, keyed only by the item's
        // id.
        store.delete(host.getWidgetStore(), item.getId());
        host.notifyWidget();
        AlertDialog.dismiss();
    }

    @Override
    public final void onNeutralBtn(AlertDialog AlertDialog, EditText editText) {
        // 拷贝
        ClipboardEditFragment fragment = host;
        // Copies the editor's current text, which may include edits that were never saved.
        AlphaConverter.copyToClipboard(fragment.getContext(), editText.getText().toString());
        fragment.toast("已复制");
        AlertDialog.dismiss();
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // finishAndRemoveTask ends every activity in the host's task and drops the task from the
        // recents list.
        host.getHostActivity().finishAndRemoveTask();
    }
}
