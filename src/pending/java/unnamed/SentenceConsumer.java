package unnamed;

import androidx.core.util.Consumer;
import com.jalnezo.widget.sentence.BlockSentenceWidget;
import com.jalnezo.widget.sentence.Hitokoto;

/**
 * Consumer that sends a callback value to one of two static BlockSentenceWidget handlers. The
 * constructor chosen fixes the mode: (widget, flag) sets 0 and treats values as a Hitokoto, while
 * (flag, widget) sets 1 and treats them as a String error message.
 */
public final class SentenceConsumer implements Consumer {
    // 0: result is a Hitokoto, otherwise an error message
    public final byte switchingField;
    /**
     * Passed unchanged to whichever handler runs.
     */
    public final boolean flag;
    public final BlockSentenceWidget widget;

    public SentenceConsumer(final BlockSentenceWidget blockSentenceWidget, final boolean flag) {
        this.switchingField = 0;
        this.widget = blockSentenceWidget;
        this.flag = flag;
    }

    public SentenceConsumer(final boolean flag, final BlockSentenceWidget blockSentenceWidget) {
        this.switchingField = 1;
        this.flag = flag;
        this.widget = blockSentenceWidget;
    }

    @Override
    public final void accept(final Object o) {
        // The cast follows the mode, so a value of the wrong type throws ClassCastException here
        // instead of reaching the widget.
        switch (this.switchingField) {
            default: {
                BlockSentenceWidget.showErrorToast(this.flag, this.widget, (String)o);
                break;
            }
            case 0: {
                BlockSentenceWidget.applyHitokoto(this.widget, this.flag, (Hitokoto)o);
            }
        }
    }
}
