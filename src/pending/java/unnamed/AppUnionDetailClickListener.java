/*
 * Single click listener class shared by two buttons of AppUnionDetailDialog. The kind chosen at
 * construction routes each click, together with the captured package name and download, to the
 * dialog's fallback or primary handler.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionDetailDialog;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionDownload;

public final class AppUnionDetailClickListener implements View.OnClickListener {
    public final AppUnionDetailDialog dialog;
    public final AppUnionDownload download;
    public final String packageName;
    public final byte kind;

    public AppUnionDetailClickListener(AppUnionDetailDialog appUnionDetailDialog, String packageName, AppUnionDownload appUnionDownload, byte kind) {
        this.kind = kind;
        this.dialog = appUnionDetailDialog;
        this.packageName = packageName;
        this.download = appUnionDownload;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 selects the fallback handler; every other value selects the primary one.
        switch (this.kind) {
            case 0:
                AppUnionDetailDialog.onFallbackButtonClick(this.dialog, this.packageName, this.download, view);
                return;
            default:
                AppUnionDetailDialog.onPrimaryButtonClick(this.dialog, this.packageName, this.download, view);
                return;
        }
    }
}
