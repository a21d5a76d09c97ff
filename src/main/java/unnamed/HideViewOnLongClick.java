package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;

public final class HideViewOnLongClick implements View.OnLongClickListener {

    @Override
    public final boolean onLongClick(View view) {
        int i = WidgetDesignActivity.ZERO_CODE;

        // 8 is View.GONE.
        view.setVisibility(8);

        // Returning false leaves the long click unconsumed, so other handling still runs.
        return false;
    }
}
