package unnamed;

/**
 * One picture frame of the multi-photo widget: its layout and the index of the picture it shows.
 */
public final class ImageItem implements WidgetItem {

    public final StyleRemoteViews root;
    public final int index;

    public ImageItem(StyleRemoteViews root, int index) {
        this.root = root;
        this.index = index;
    }

    @Override
    public StyleRemoteViews getRoot() {
        return root;
    }
}
