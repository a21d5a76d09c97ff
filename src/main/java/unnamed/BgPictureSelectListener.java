package unnamed;

import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A built-in picture chosen in the picture sheet becomes the background of the feature: it is
 * copied from the assets into the pictures folder (where the feature lists it) and switched to.
 * A picture with a VIP mark needs the VIP right.
 */
public final class BgPictureSelectListener implements PictureBottomSheetDialog.OnPictureSelectedListener {
    public final CommBgPictureFeature feature;

    public BgPictureSelectListener(CommBgPictureFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onPictureSelected(PictureBottomSheetDialog dialog, String assetPath) {
        boolean free = PictureBottomSheetDialog.markedPictures.isEmpty() || PictureBottomSheetDialog.markedPictures.contains(assetPath);
        if (!free && !ButtonClickAction.isAllowed(feature.getContext())) {
            return;
        }
        File target = new File(DeviceUtils.getPicturesDir(), new File(assetPath).getName());
        try (InputStream in = feature.getContext().getAssets().open(assetPath);
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Logger.error("BgPictureSelectListener", "copy asset picture failed", e);
            return;
        }
        dialog.dismiss();
        feature.switchPicture(target);
    }
}
