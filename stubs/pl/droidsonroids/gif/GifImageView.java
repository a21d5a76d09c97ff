// Stand-in for pl.droidsonroids.gif.GifImageView (android-gif-drawable, whose native part can't
// load on the JVM): an ImageView that plays a GIF set by URI with the framework's ImageDecoder
// (Android 9 and later) and shows its first frame on older systems.
package pl.droidsonroids.gif;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageURI(Uri uri) {
        if (uri != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                Drawable drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(getContext().getContentResolver(), uri));
                setImageDrawable(drawable);
                if (drawable instanceof AnimatedImageDrawable) {
                    ((AnimatedImageDrawable) drawable).start();
                }
                return;
            } catch (IOException e) {
                // Not decodable here: the still picture below is tried instead.
            }
        }
        super.setImageURI(uri);
    }
}
