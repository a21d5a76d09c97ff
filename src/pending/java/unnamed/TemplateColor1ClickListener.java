/*
 * Click adapter for CommTemplateColor1Feature that forwards the feature and the clicked view to a
 * static handler chosen by type: 0 calls onClearStylesClick, 1 onColorLibClick, and any other
 * value onResetColorClick. The type is fixed at construction, so each button needs its own
 * instance.
 */
package unnamed;

import android.view.View;

import com.jalnezo.comm.widget.global.feature.CommTemplateColor1Feature;

public final class TemplateColor1ClickListener implements View.OnClickListener {
    public final byte type;
    public final CommTemplateColor1Feature feature;

    public TemplateColor1ClickListener(CommTemplateColor1Feature feature, byte type) {
        this.type = type;
        this.feature=feature;
    }

    @Override
    public void onClick(View view) {
        switch(type){
            case 0:{
                CommTemplateColor1Feature.onClearStylesClick(feature, view);
            }break;
            case 1:{
                CommTemplateColor1Feature.onColorLibClick(feature, view);
            }break;
            default:{
                CommTemplateColor1Feature.onResetColorClick(feature, view);
            }break;
        }
    }
}
