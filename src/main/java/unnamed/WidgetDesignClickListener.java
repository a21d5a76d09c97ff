/*
 * Click listener bound to one WidgetDesignActivity and one design's data; a click hands that data
 * to the activity's saveOrFavorite, with the action byte choosing the boolean flag.
 */
package unnamed;

import android.view.View;

import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;

public final class WidgetDesignClickListener implements View.OnClickListener {
	public final byte action;
	public final WidgetDesignActivity activity;
	public final CommDesignViewModel.Data data;

	public WidgetDesignClickListener(WidgetDesignActivity widgetDesignActivity, CommDesignViewModel.Data data, byte action) {
		this.action = action;
		this.activity = widgetDesignActivity;
		this.data = data;
	}

	@Override
	public final void onClick(View view) {
		CommDesignViewModel.Data data = this.data;
		WidgetDesignActivity widgetDesignActivity = this.activity;
		// Only action 0 passes true; every other value, listed or not, passes false.
		switch(action) {
			case 0:
				widgetDesignActivity.saveOrFavorite(data, true);
				break;
			default:
				widgetDesignActivity.saveOrFavorite(data,false);
		}
	}
}
