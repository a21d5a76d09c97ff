/*
 * Consumer for ChipSentenceWidget whose constructor sets its behaviour. The (widget, flag) order
 * gives kind 0, which applies a Hitokoto result. The (flag, widget) order gives kind 1, which
 * passes a String to showToastIfTips.
 */
package unnamed;

import androidx.core.util.Consumer;
import com.jalnezo.widget.sentence.ChipSentenceWidget;
import com.jalnezo.widget.sentence.Hitokoto;

public final class ChipSentenceCallback implements Consumer {
    public final byte kind;

    public final ChipSentenceWidget widget;

    public final boolean flag;

    public ChipSentenceCallback(ChipSentenceWidget chipSentenceWidget, boolean flag) {
        this.kind = (byte) 0;
        this.widget = chipSentenceWidget;
        this.flag = flag;
    }

    public ChipSentenceCallback(boolean flag, ChipSentenceWidget chipSentenceWidget) {
        this.kind = (byte) 1;
        this.flag = flag;
        this.widget = chipSentenceWidget;
    }

    @Override
    public final void accept(Object obj) {
        // The accepted object is cast according to kind, so passing the wrong type for the chosen
        // constructor throws ClassCastException.
        switch (kind) {
            case 0:
                ChipSentenceWidget.applyHitokoto(widget, flag, (Hitokoto) obj);
                break;
            default:
                ChipSentenceWidget.showToastIfTips(flag, widget, (String) obj);
                break;
        }
    }
}
