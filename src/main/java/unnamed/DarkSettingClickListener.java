/*
 * Click handler for the dark-mode settings screen: the kind byte fixed at construction picks which
 * static DarkSettingActivity action runs for the owner and the clicked view.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;

public final class DarkSettingClickListener implements View.OnClickListener {
    public final DarkSettingActivity owner;
    /**
     * Kinds 0 to 5 map to back, font color library, font palette, font reset, background library
     * and background palette.
     */
    public final byte kind;

    public DarkSettingClickListener(DarkSettingActivity darkSettingActivity, byte kind) {
        this.kind = kind;
        this.owner = darkSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                DarkSettingActivity.onBackClicked(owner, view);
                break;
            case 1:
                DarkSettingActivity.showFontColorLibrary(owner, view);
                break;
            case 2:
                DarkSettingActivity.showFontColorPalette(owner, view);
                break;
            case 3:
                DarkSettingActivity.resetFontColor(owner, view);
                break;
            case 4:
                DarkSettingActivity.showBgColorLibrary(owner, view);
                break;
            case 5:
                DarkSettingActivity.showBgColorPalette(owner, view);
                break;
            // Every other kind, such as 6 or -1, resets the background color.
            default:
                DarkSettingActivity.resetBgColor(owner, view);
                break;
        }
    }
}
