package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jalnezo.widget.chat.feature.ChatPickUserFeature;

/**
 * The "find friend" dialog of the chat widget: the field takes a friend's account number, which the
 * feature then picks, as PickUserFeature's dialog does for the love widgets.
 */
public final class PickUserDialogInitializer implements AlertDialogBuilder.Listener {
    public final ChatPickUserFeature feature;

    public PickUserDialogInitializer(ChatPickUserFeature feature) {
        this.feature = feature;
    }

    @Override
    public void onInit(EditText editText) {
        editText.setHint("输入好友的帐号编号");
    }

    @Override
    public void onPositiveBtn(AlertDialog dialog, EditText editText) {
        String userNum = editText.getText().toString();
        // Empty input keeps the dialog open with a hint.
        if (TextUtils.isEmpty(userNum)) {
            feature.toast("请输入帐号编号");
            return;
        }
        feature.pickUser(userNum);
        dialog.dismiss();
    }

    @Override
    public void onNegativeBtn(AlertDialog dialog, EditText editText) {
        dialog.dismiss();
    }

    @Override
    public void onNeutralBtn(AlertDialog dialog, EditText editText) {
        // The dialog has no neutral button.
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
