package unnamed;

/**
 * Listener for the result of a MultilineInputDialog. Its close button (SharedActionClickListener kind
 * 28) only dismisses the dialog and reports nothing, so it declares nothing.
 */
public interface InputDialogListener {
}
