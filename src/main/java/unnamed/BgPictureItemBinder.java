/*
 * Binds list items, each a String asset path, to bottom-sheet item views: Glide loads the picture
 * from the app's assets, and the badge icon shows only when
 * PictureBottomSheetDialog.markedPictures is non-empty and lacks that path. For example, with the
 * set {"a.png"}, "a.png" hides the badge and "b.png" shows it.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.jalnezo.comm.widget.global.databinding.CommViewFeatureBgPictureMoreBottomsheetItemBinding;

public final class BgPictureItemBinder extends ItemBindingAdapter<Object, CommViewFeatureBgPictureMoreBottomsheetItemBinding> {
    public final Context context;

    public BgPictureItemBinder(PictureBottomSheetDialog dismissibleDialog, Context context, Context glideContext) {
        super(context);
        // Glide loads with glideContext, kept here, while the adapter base class receives the
        // other context.
        this.context = glideContext;
    }

    @Override
    public final void assign(int position, CommViewFeatureBgPictureMoreBottomsheetItemBinding binding, Object obj) {
        CommViewFeatureBgPictureMoreBottomsheetItemBinding itemBinding = binding;
        // Items must be Strings; any other type fails this cast with ClassCastException.
        String str = (String) obj;
        // An empty markedPictures set hides the badge on every item.
        itemBinding.vipFlagImg.setVisibility(PictureBottomSheetDialog.markedPictures.isEmpty() || PictureBottomSheetDialog.markedPictures.contains(str) ? View.GONE : View.VISIBLE);
        Glide.with(context).load("file:///android_asset/" + str).into(itemBinding.img);
    }
}
