/*
 * A deferred Kotlin Function0 that calls Regex.Ͱ with the stored regex, input and start index only
 * when invoked, and repeats that call on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

public final class RegexMatchThunk implements Function0 {
    public final int startIndex;
    public final CharSequence input;
    public final Regex regex;

    public RegexMatchThunk(Regex regex, CharSequence input, int startIndex) {
        this.regex = regex;
        this.input = input;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke() {
        CharSequence sequence = input;
        return Regex.Ͱ(regex, sequence, startIndex);
    }
}
