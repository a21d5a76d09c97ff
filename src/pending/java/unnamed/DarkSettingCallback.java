/*
 * Kotlin Function1 adapter that sends one value to a DarkSettingActivity static helper chosen by
 * type: 0 passes a Float to onBgAlphaChanged, 1 an Integer to applyBgColorPreview, any other type
 * an Integer to applyFontColorPreview. A mismatched argument throws ClassCastException.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.activity.setting.DarkSettingActivity;

import kotlin.jvm.functions.Function1;

public final class DarkSettingCallback implements Function1 {
    public final DarkSettingActivity activity;
    public final byte type;

    public DarkSettingCallback(DarkSettingActivity darkSettingActivity,byte type) {
        this.type=type;
        this.activity=darkSettingActivity;
    }
    @Override
    public Object invoke(Object o) {
        switch (type){
            case 0:{
                return DarkSettingActivity.onBgAlphaChanged(activity, (Float) o);
            }
            case 1:{
                return DarkSettingActivity.applyBgColorPreview(activity, (Integer)o);
            }
        }
        return DarkSettingActivity.applyFontColorPreview(activity, (Integer)o);
    }
}
