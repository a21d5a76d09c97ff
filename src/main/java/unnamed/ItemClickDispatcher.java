package unnamed;

import android.view.View;

/**
 * Item clicks of a picture list; kind 18 is the grid of the picture bottom sheet, whose clicked
 * asset path goes to the sheet's picture listener.
 */
public final class ItemClickDispatcher implements ItemClickCallback<Object> {
    public final byte kind;
    public final Object target;

    public ItemClickDispatcher(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(Object item, View view, int position) {
        PictureBottomSheetDialog dialog = (PictureBottomSheetDialog) target;
        // No listener set means nobody takes the pick; the sheet stays open.
        if (dialog.onPictureSelectedListener != null) {
            dialog.onPictureSelectedListener.onPictureSelected(dialog, (String) item);
        }
    }
}
