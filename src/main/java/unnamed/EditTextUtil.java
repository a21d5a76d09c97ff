package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Locale;

/**
 * Soft keyboard and search-text helpers.
 */
public final class EditTextUtil {

    /**
     * Focuses the field and opens the keyboard once the field is laid out.
     */
    public static void showKeyboard(EditText editText) {
        editText.requestFocus();
        editText.post(() -> {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        });
    }

    /**
     * Closes the keyboard of the focused view (or of the field when nothing has focus).
     */
    public static void hideKeyboard(View focus, EditText editText) {
        View view = focus != null ? focus : editText;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        editText.clearFocus();
    }

    /**
     * The text with each case-insensitive match of the keyword in the colour.
     */
    public static CharSequence highlightText(int color, String text, String keyword) {
        SpannableString spannable = new SpannableString(text);
        if (TextUtils.isEmpty(keyword)) {
            return spannable;
        }
        String lower = text.toLowerCase(Locale.ROOT);
        String key = keyword.toLowerCase(Locale.ROOT);
        for (int start = lower.indexOf(key); start >= 0; start = lower.indexOf(key, start + key.length())) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
