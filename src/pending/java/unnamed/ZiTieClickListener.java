/*
 * Forwards a click to one of two static handlers on a ZiTie4NumDoubleFeature, chosen by a byte
 * fixed at construction, so one listener class serves two click targets.
 */
package unnamed;

import android.view.View;

import com.jalnezo.widget.interesting.feature.ZiTie4NumDoubleFeature;

/**
 * action 0 routes clicks to onTextClick; any other value routes them to onBgContentClick.
 */
public final class ZiTieClickListener implements View.OnClickListener {
	public final byte action;
	public final ZiTie4NumDoubleFeature feature;

	/**
	 * Both fields are final, so a listener's route never changes after construction.
	 */
	public ZiTieClickListener(ZiTie4NumDoubleFeature ziTie4NumDoubleFeature,byte action) {
		this.action = action;
		this.feature = ziTie4NumDoubleFeature;
	}

	@Override
	public final void onClick(View view) {
		byte b = this.action;
		ZiTie4NumDoubleFeature ziTie4NumDoubleFeature = this.feature;
		switch(b) {
			case 0:
				ZiTie4NumDoubleFeature.onTextClick(ziTie4NumDoubleFeature,view);
				break;
			default:
				ZiTie4NumDoubleFeature.onBgContentClick(ziTie4NumDoubleFeature,view);
				break;
		}
	}
}
