package unnamed;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.HashSet;

/**
 * Bottom sheet of the built-in background pictures (assets under "pic/"). The pictures in
 * markedPictures are free; when the set is not empty, every other picture carries a VIP mark.
 */
public final class PictureBottomSheetDialog extends BottomSheetDialog {
    public static final HashSet<String> markedPictures = new HashSet<>();

    public OnPictureSelectedListener onPictureSelectedListener;

    public interface OnPictureSelectedListener {
        void onPictureSelected(PictureBottomSheetDialog dialog, String assetPath);
    }

    public PictureBottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
