/*
 * Adapts item comparisons to Kotlin's Function2 type. Both arguments are cast, so arguments of the
 * wrong type throw ClassCastException.
 */
package unnamed;

import com.jalnezo.widget.todo.QuadrantWidget;
import com.jalnezo.widget.tool.ListClipboardWidget;
import com.jalnezo.widget.tool.data.ClipboardItem;

import kotlin.jvm.functions.Function2;

/**
 * Two-argument function shared by several call sites; kind selects one of two item comparisons.
 */
public final class PairFunction implements Function2 {
    public final byte kind;

    public PairFunction(final byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object acc, final Object element) {
        switch (this.kind) {
            case 2:
                return ListClipboardWidget.compareCreateTimeDesc((ClipboardItem) acc, (ClipboardItem) element);
            default:
                return ((QuadrantWidget.Companion) null).compareTodoItems((QuadrantTodoItem) acc, (QuadrantTodoItem) element);
        }
    }
}
