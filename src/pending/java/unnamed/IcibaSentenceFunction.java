/*
 * Wraps one of two failure displays on the widget as a Kotlin no-argument function. On invoke,
 * type 0 calls showAudioPlayFailed and any other value calls showAudioPlayFailedRetry, and the
 * call's result is returned.
 */
package unnamed;

import com.jalnezo.widget.sentence.IcibaDailySentenceWidget;

import kotlin.jvm.functions.Function0;

public final class IcibaSentenceFunction implements Function0 {
    public final byte type;
    public final IcibaDailySentenceWidget widget;

    public IcibaSentenceFunction(IcibaDailySentenceWidget widget, byte type) {
        this.type = type;
        this.widget = widget;
    }

    @Override
    public Object invoke() {
        byte type = this.type;
        IcibaDailySentenceWidget widget = this.widget;
        switch (type) {
            case 0:
                return IcibaDailySentenceWidget.showAudioPlayFailed(widget);
            default:
                return IcibaDailySentenceWidget.showAudioPlayFailedRetry(widget);
        }
    }
}
