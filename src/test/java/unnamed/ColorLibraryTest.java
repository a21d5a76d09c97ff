/*
 * Opens the design screen of widget 14 and its colour library dialog from the chip, then taps the
 * third shade. It checks that the background colour in the shared design style equals that shade,
 * made opaque. The expected value is parsed from the shade's own label, so the test fixes no
 * colour itself.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.design.WidgetDesignActivity;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * On a design screen the background's colour library opens, and the shade picked there becomes
 * the widget's background colour.
 */
@RunWith(RobolectricTestRunner.class)
public class ColorLibraryTest {

    @Test
    public void aShadePickedInTheColourLibraryBecomesTheBackground() {
        // CardSentenceWidget (id 14): its first design page is the background.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDesignActivity.class).putExtra("_widgetId", 14);
        WidgetDesignActivity activity = Robolectric.buildActivity(WidgetDesignActivity.class, intent).setup().get();
        // Lets posted work finish so the background page and its chip exist before the click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.color_lib_chip).performClick();

        ColorPickerDialog dialog = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        ListView shades = dialog.findViewById(R.id.color_item_list_view);
        // The ListView has no child rows until a layout pass; populateItems creates them so
        // getChildAt(2) returns a row.
        shadowOf(shades).populateItems();
        View shade = shades.getChildAt(2);
        String text = ((TextView) shade.findViewById(R.id.color_val_tv)).getText().toString();
        shade.findViewById(R.id.color_item_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The colour is the label's last word, after its last space. For example, "#80336699"
        // parses to 0x80336699, and the OR below sets the alpha, giving 0xFF336699, so only the
        // opaque shade is compared.
        int picked = Color.parseColor(text.substring(text.lastIndexOf(' ') + 1));
        // The style is read from the application-scoped view model that the design pages share.
        JsonStore style = activity.getApplicationScopeViewModel(CommDesignViewModel.class).style.getValue();
        assertEquals(picked | 0xFF000000, CommBgColorFeature.getColor(style, 0));
    }
}
