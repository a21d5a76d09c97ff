/*
 * Receives the result of a picture-library pick and routes the first chosen file by kind. Kinds 5
 * to 8 cast target to a feature and hand it the compressed file. Every other kind treats target as
 * a folder and copies the original file into it.
 */
package unnamed;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;
import com.jalnezo.comm.widget.global.feature.CommBgPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadPictureFeature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture0Feature;
import com.jalnezo.comm.widget.global.feature.CommTemplateHeadPicture1Feature;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;

/**
 * Where a picked picture or video goes: 5 becomes the background of CommBgPictureFeature, 6 the
 * head picture of CommHeadPictureFeature, 7 and 8 the picture of the head picture templates, and
 * 9 (a video) is copied into the target folder.
 */
public final class SelectionCallback implements OnResultCallbackListener<LocalMedia> {
    public final byte kind;
    public final Object target;

    public SelectionCallback(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // A null or empty result counts as a failure and only shows the error toast.
        if (result == null || result.isEmpty()) {
            ToastUtils.showResource(R.string.handle_img_fail);
            return;
        }
        // Only the first picked item is used; any others are ignored.
        LocalMedia media = result.get(0);
        switch (kind) {
            case 5:
                ((CommBgPictureFeature) target).switchPicture(new File(media.getCompressPath()));
                return;
            case 6:
                ((CommHeadPictureFeature) target).applyHeadFile(new File(media.getCompressPath()));
                return;
            case 7:
                ((CommTemplateHeadPicture0Feature) target).applyPicture(new File(media.getCompressPath()));
                return;
            case 8:
                ((CommTemplateHeadPicture1Feature) target).applyPicture(new File(media.getCompressPath()));
                return;
            default: {
                // The real path is used rather than the compressed one, and the copy keeps the
                // source file name: a picked clip.mp4 ends up as clip.mp4 inside the target
                // folder.
                File source = new File(media.getRealPath());
                try {
                    ClickTracker.copyFile(source, new File((File) target, source.getName()));
                } catch (Exception e) {
                    // A failed copy is logged and reported with the same toast as an empty pick.
                    Logger.error("SelectionCallback", "copy video failed", e);
                    ToastUtils.showResource(R.string.handle_img_fail);
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // Nothing was picked, so nothing changes.
    }
}
