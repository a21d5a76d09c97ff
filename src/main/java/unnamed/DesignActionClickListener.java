/*
 * Sends clicks on the widget design screen to one of several activity actions. The byte given at
 * construction picks the action, so a single listener instance always performs the same one. Each
 * case reads the stored activity, performs a single action and returns.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

import java.io.File;

public final class DesignActionClickListener implements View.OnClickListener {
    // selects which design screen action this listener performs
    public final byte kind;
    public final WidgetDesignActivity activity;

    public DesignActionClickListener(WidgetDesignActivity widgetDesignActivity, byte kind) {
        this.kind = kind;
        this.activity = widgetDesignActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        WidgetDesignActivity widgetDesignActivity = this.activity;
        switch (kind) {
            case 0:
                // Only regular files whose name starts with img_ and contains _preview. are
                // deleted. For example, img_3_preview.png is removed, while img_3.png and any
                // directory are kept.
                for (File file : widgetDesignActivity.getContext().getExternalCacheDir().listFiles()) {
                    if (file.isFile()) {
                        String name = file.getName();
                        if (name.startsWith("img_") && name.contains("_preview.")) {
                            Logger.log("del preview file " + file.getAbsolutePath());
                            file.delete();
                        }
                    }
                }
                return;
            case 1:
                widgetDesignActivity.resetExportState();
                return;
            case 2:
                DialogManager.show(widgetDesignActivity.getContext());
                return;
            case 3:
                widgetDesignActivity.finishAndRemoveTask();
                return;
            case 4:
                widgetDesignActivity.hideDarkModeTip();
                return;
            case 5:
                widgetDesignActivity.showMenuPopup();
                return;
            case 6:
                // The purchase result is recorded before the VIP screen, whose intent
                // AlphaConverter builds, is started.
                widgetDesignActivity.reportTool.bootPurchaseResult(true);
                widgetDesignActivity.startActivity(AlphaConverter.buildVipIntent(widgetDesignActivity.getContext()));
                return;
            // Any kind other than 0 through 6 falls through to closing the purchase tips.
            default:
                widgetDesignActivity.closePurchaseTips();
                return;
        }
    }
}
