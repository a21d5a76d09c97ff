package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalsatec.core.activity.BaseVBActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontColorFeature;
import com.jalnezo.comm.widget.global.view.ColorPickerView;
import com.jalnezo.widget.interesting.fragment.MuYuRankingFragment;

/**
 * One class serves several targets; kind decides the role and what target is:
 * 6 AlipayMiniAppFragment side bar, 8 BaseVBActivity insets, 12/14 colour chosen for the background
 * or font feature, 13 HexColorPickerDialog picker moved, 28 MuYuRankingFragment donate button.
 */
public final class DesignResultCallback implements OnApplyWindowInsetsListener, ColorPickerDialog.OnColorSelectedListener,
        ColorPickerView.OnColorChangedListener, CommAlertDialog.OnButtonClickListener, OnIndexSelectedListener {
    public final byte kind;
    public final Object target;

    public DesignResultCallback(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        return BaseVBActivity.applyEdgeToEdgeInsets((BaseVBActivity) target, v, insets);
    }

    @Override
    public void onColorSelected(int color) {
        if (kind == 12) {
            ((CommBgColorFeature) target).setBgColor(color);
        } else {
            ((CommFontColorFeature) target).setFontColor(color);
        }
    }

    /**
     * The preview and the hex field follow the picker. The field is only rewritten when its code
     * differs, so its watcher does not move the picker back.
     */
    @Override
    public void onColorChanged(int color) {
        HexColorPickerDialog dialog = (HexColorPickerDialog) target;
        dialog.binding.colorShowView.setBackgroundColor(0xff000000 | color);
        String code = HexColorPickerDialog.toHexCode(color);
        if (!code.equalsIgnoreCase(dialog.binding.colorCodeEt.getText().toString())) {
            dialog.binding.colorCodeEt.setText(code);
        }
    }

    @Override
    public void onClick(CommAlertDialog dialog, View btn) {
        MuYuRankingFragment.onDonateConfirmClick((MuYuRankingFragment) target, dialog, btn);
    }

    @Override
    public void scrollToGroup(int groupPosition, String groupName) {
        AlipayMiniAppFragment fragment = (AlipayMiniAppFragment) target;
        int position = fragment.adapter.getGroupRealPosition(groupPosition);
        ((LinearLayoutManager) fragment.vb.recyclerView.getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }
}
