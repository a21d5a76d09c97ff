/*
 * The constructor inflates the layout, makes it the content view, blocks both ways of cancelling,
 * and applies the message, so a null message starts with the text line hidden. show() starts an
 * endless spin on the progress image after the window is shown. dismiss() clears that spin before
 * the window closes.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.DialogCommLoadingBinding;

/**
 * 加载中对话框：转动的进度图和一行可选的提示文字。返回键和点外部都不能关闭，由调用处 dismiss()。
 */
public class LoadingDialog extends BaseDialog {

    public final DialogCommLoadingBinding vb;

    public LoadingDialog(Context context) {
        this(context, null);
    }

    public LoadingDialog(Context context, CharSequence message) {
        super(context, R.style.CommDialog);
        vb = DialogCommLoadingBinding.inflate(LayoutInflater.from(context));
        setContentView(vb.getRoot());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setMessage(message);
    }

    /**
     * 空文字时隐藏提示行。
     */
    public void setMessage(CharSequence message) {
        vb.progressText.setText(message);
        vb.progressText.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void show() {
        super.show();
        // Pivot 0.5 relative to self on both axes turns the image around its own centre; 0 to 360
        // degrees over 1000 ms with a linear interpolator gives one steady turn per second,
        // repeated without end.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000L);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        vb.progressImg.startAnimation(rotate);
    }

    @Override
    public void dismiss() {
        // The animation is cleared first, so it does not keep running on an image whose dialog is
        // gone.
        vb.progressImg.clearAnimation();
        super.dismiss();
    }
}
