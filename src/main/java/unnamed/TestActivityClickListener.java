/*
 * Sends a view click to one of TestActivity's static handlers. The handler is picked by a byte
 * code fixed when the listener is built, so one listener class serves many buttons. Each handler
 * receives the activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.test.TestActivity;

public final class TestActivityClickListener implements View.OnClickListener {

    /**
     * Selects the handler. Codes 0 to 19 map to specific handlers, and every other value falls
     * through to onLyricsClick.
     */
    public final byte kind;

    public final TestActivity activity;

    public TestActivityClickListener(TestActivity activity, byte kind) {
        this.kind = kind;

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The switch runs on every click, but kind is final, so a listener always calls the same
        // handler.
        switch (kind) {
            case 0:
                TestActivity.onOutTvClick(activity, view);
                break;
            case 1:
                TestActivity.onLunarClick(activity, view);
                break;
            case 2:
                TestActivity.onFlipClockClick(activity, view);
                break;
            case 3:
                TestActivity.onFlipClockToBitmapClick(activity, view);
                break;
            case 4:
                TestActivity.onShortcutListClick(activity, view);
                break;
            case 5:
                TestActivity.onShortcutList2Click(activity, view);
                break;
            case 6:
                TestActivity.onDisplayInfoOutClick(activity, view);
                break;
            case 7:
                TestActivity.onHotWordJson2pbClick(activity, view);
                break;
            case 8:
                TestActivity.onVolumeUpClick(activity, view);
                break;
            case 9:
                TestActivity.onHotWordPb2objClick(activity, view);
                break;
            case 10:
                TestActivity.onWidgetChooseClick(activity, view);
                break;
            case 11:
                TestActivity.onClearGlideCacheClick(activity, view);
                break;
            case 12:
                TestActivity.onCountdownTestClick(activity, view);
                break;
            case 13:
                TestActivity.onToastClick(activity, view);
                break;
            case 14:
                TestActivity.onColorPickerClick(activity, view);
                break;
            case 15:
                TestActivity.onMdColorPickerClick(activity, view);
                break;
            case 16:
                TestActivity.onPickAppsClick(activity, view);
                break;
            case 17:
                TestActivity.onVolumeDownClick(activity, view);
                break;
            case 18:
                TestActivity.onEglClick(activity, view);
                break;
            case 19:
                TestActivity.onMihoyoCommunityClick(activity, view);
                break;
            // Any code outside 0 to 19, including negative bytes, ends up here. An unassigned code
            // therefore calls onLyricsClick instead of doing nothing.
            default:
                TestActivity.onLyricsClick(activity, view);
                break;
        }
    }
}
