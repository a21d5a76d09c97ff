/*
 * Shows an "add paste item" dialog as soon as the fragment builds its view, hands input handling
 * to ClipboardEditCallback, and gives the fragment itself only a blank view.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 添加剪切板项
 */
public class AddClipboardItemFragment extends BaseDialogFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AlertDialogBuilder builder = new AlertDialogBuilder(getContext());
        builder.setTitle("添加粘贴项");
        builder.setListener(new ClipboardEditCallback(this));
        builder.setPositiveButton("添加", null);
        builder.setNegativeButton("取消", null);
        builder.show();
        // The blank View keeps the return value non-null; the dialog shown above is what the user
        // sees.
        return new View(getContext());
    }
}
