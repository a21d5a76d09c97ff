package unnamed;

import android.content.Intent;
import android.view.View;

import com.jalnezo.comm.widget.global.app.bean.DoubanMovResp;

/**
 * The share button of the movie dialog: the title, rating, quote and introduction go out as plain
 * text through the system share sheet.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final DoubanMovieFragment fragment;
    public final DoubanMovResp.DataDTO movie;

    public ShareClickListener(DoubanMovieFragment fragment, DoubanMovResp.DataDTO movie) {
        this.fragment = fragment;
        this.movie = movie;
    }

    @Override
    public void onClick(View v) {
        String text = "《" + movie.getMovTitle() + "》 豆瓣评分 " + movie.getMovRating()
                + "\n“" + movie.getMovText() + "”\n" + movie.getMovIntro();
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        fragment.startActivity(Intent.createChooser(send, "分享"));
    }
}
