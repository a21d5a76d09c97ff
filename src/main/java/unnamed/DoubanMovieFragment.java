/*
 * Reads a movie record stored as JSON under "data" in the widget store and shows it in a
 * standalone Dialog. The Dialog has a blurred backdrop, a rounded poster, the title, rating,
 * type/year/area/director line, a quoted tagline and the intro. The fragment's own view is always
 * an empty placeholder, because the content lives in the Dialog. If there is no record, the host
 * activity is finished instead.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;
import com.jalnezo.widget.news.databinding.AppwidgetNewsDoubanMovDialogMovieInfoBinding;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class DoubanMovieFragment extends BaseDialogFragment {
    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        DoubanMovResp.DataDTO data = null;

        // Any read or parse failure is logged and leaves data null, which sends the method to the
        // early exit below.
        try {
            String json = this.getWidgetStore().getString("data", null);
            data = new Gson().fromJson(json, DoubanMovResp.DataDTO.class);
        } catch (final Exception ex) {
            Logger.error("DoubanMovieFragment", "error", ex);
        }

        // A missing key gives a null string, and Gson returns null for null input, so absent and
        // unparsable data take the same path.
        if (data == null) {
            getHostActivity().finish();
            return new View(this.getContext());
        }

        AppwidgetNewsDoubanMovDialogMovieInfoBinding binding = AppwidgetNewsDoubanMovDialogMovieInfoBinding.inflate(this.getLayoutInflater());

        Glide.with(getContext()).load(data.getMovPic()).transform(new BlurTransformation(100)).into(binding.bgImg);
        Glide.with(getContext()).load(data.getMovPic()).transform(new RoundCornerTransformation()).into(binding.movPic);
        binding.title.setText(data.getMovTitle());
        binding.movRating.setText(data.getMovRating());
        final StringBuilder sb = new StringBuilder();
        // Types are joined by single spaces, so ["Drama", "Crime"] gives "Drama Crime".
        for (final String s : data.getMovType()) {
            if (sb.length() != 0) {
                sb.append(" ");
            }
            sb.append(s);
        }

        // Year and area follow on the same line and the director goes on a second line, e.g.
        // "Drama Crime 1994 US" then "导演：" and the director.
        sb.append(" ").append(data.getMovYear()).append(" ").append(data.getMovArea()).append("\n").append("导演：").append(data.getMovDirector());
        binding.tv1.setText(sb);
        binding.subtitle.setText("“" + data.getMovText() + "”");
        binding.movIntro.setText(data.getMovIntro());

        final Dialog dialog = new Dialog(this.getContext());
        dialog.setContentView(binding.getRoot());
        dialog.getWindow().setBackgroundDrawableResource(17170445);
        dialog.show();
        // Outside taps do not close the dialog. It closes through the close button, and its
        // dismissal is passed to a listener that holds this fragment.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(new DismissListener((byte) 2, this));
        binding.close.setOnClickListener(new WidgetActionClickListener((byte) 18, dialog));
        binding.share.setOnClickListener(new ShareClickListener(this, data));
        return new View(this.getContext());
    }


}
