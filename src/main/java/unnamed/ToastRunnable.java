/*
 * Runnable that shows a toast from a string resource. Whatever value kind holds, 0, 1 or any
 * other, each branch shows the same authorized string.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;

public final class ToastRunnable implements Runnable {
   public final byte kind;

   public ToastRunnable(final byte kind) {
      this.kind = kind;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            ToastUtils.showResource(R.string.authorized);
            break;
         case 1:
            ToastUtils.showResource(R.string.authorized);
            break;
         default:
            ToastUtils.showResource(R.string.authorized);
      }
   }
}
