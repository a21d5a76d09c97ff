package unnamed;

public interface ValueChangeSource extends ChangeSource {
    /**
     * Receives the new checked state each time it is toggled.
     */
    public interface BooleanListener {
        void onToggled(boolean checked);
    }
}
