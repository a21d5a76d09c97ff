/*
 * Plain Dialog subclass that only passes a context and a theme resource id to the framework
 * constructor.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
