package unnamed;

import com.jalnezo.widget.mihoyo.activity.MihoyoWebActivity;

// Runs one of two MihoyoWebActivity actions on the given string, chosen by kind.
public final class MihoyoWebTask implements Runnable {
    public final byte kind;
    public final MihoyoWebActivity activity;
    public final String url;

    public MihoyoWebTask(MihoyoWebActivity activity, String url, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void run() {
        // Kind 0 calls loadUrl; any other kind calls showUrl. The url is passed unchanged either
        // way.
        switch (kind) {
            case 0 -> MihoyoWebActivity.loadUrl(activity, url);
            default -> MihoyoWebActivity.showUrl(activity, url);
        }
    }
}
