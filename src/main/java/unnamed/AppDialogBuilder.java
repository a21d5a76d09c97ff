/*
 * Subclasses AlertDialog.Builder without adding behavior: the constructor only passes the context
 * up.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

//通用dialog构建器
public final class AppDialogBuilder extends AlertDialog.Builder {

    public AppDialogBuilder(Context context) {
        super(context);
    }
}
