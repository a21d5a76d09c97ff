/*
 * Shared callback that works both as a dialog button listener and as a success listener, with
 * three untyped slots that are cast as each path needs. As a button listener it either renames a
 * lyrics category or deletes a to-do item. As a success listener it takes an IsEnvReadyResult,
 * swaps the loading dialog for an order-creation one and asks the IAP client for a purchase
 * intent. Callers must fill the slots with matching types, because every path casts without a
 * check and a mismatch throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.purchase.PurchaseActivity;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.jalnezo.comm.widget.global.app.BaseApp;
import com.jalnezo.comm.widget.global.db.entities.SentenceCategoryDto;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.proto.PbData;
import com.jalnezo.widget.sentence.activity.LyricsActivity;
import com.jalnezo.widget.sentence.activity.LyricsViewModel;
import com.jalnezo.widget.todo.ListTodoWidget;
import com.jalnezo.widget.todo.bean.ToDoItemBean;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public final class ConfirmDialogAction implements CommAlertDialog.OnButtonClickListener, OnSuccessListener {

    /**
     * Chooses the onClick branch. Kinds other than 1 and 5 make onClick do nothing.
     */
    public final byte kind;

    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * Arguments are stored out of order: obj goes to second, obj2 to third and obj3 to first. Kind
     * 5 then reads fragment, item and dialog, and onSuccess reads activity, loading dialog and
     * product id.
     */
    public ConfirmDialogAction(Object obj, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.second = obj;
        this.third = obj2;
        this.first = obj3;
    }

    /**
     * Fixed to kind 1, with the rename dialog, the activity and the category placed directly in
     * their slots.
     */
    public ConfirmDialogAction(CommAlertDialog commAlertDialog, LyricsActivity lyricsActivity, SentenceCategoryDto sentenceCategoryDto) {
        this.kind = (byte) 1;
        this.first = commAlertDialog;
        this.second = lyricsActivity;
        this.third = sentenceCategoryDto;
    }

    @Override
    public void onClick(CommAlertDialog commAlertDialog, View view) {
        // Kind 1 renames a lyrics category from the dialog's input; kind 5 is the to-do delete
        // confirm.
        switch (kind) {
            case 1:
                CommAlertDialog dialog = (CommAlertDialog) this.first;
                LyricsActivity lyricsActivity = (LyricsActivity) this.second;
                SentenceCategoryDto category = (SentenceCategoryDto) this.third;
                // The input is trimmed first, so a name of only spaces counts as empty and keeps
                // the dialog open with a toast.
                String name = DialogInputHelper.getInputText(dialog).trim();
                if (TextUtils.isEmpty(name)) {
                    lyricsActivity.toast(R.string.please_input_context);
                    return;
                }
                dialog.dismiss();
                // The category object is changed in place before modifyCategory receives it.
                category.title = name;
                lyricsActivity.getActivityScopeViewModel(LyricsViewModel.class).modifyCategory(category);
                return;
            case 5:
                TodoEditDialogFragment todoEditDialogFragment = (TodoEditDialogFragment) this.second;
                ToDoItemBean toDoItemBean = (ToDoItemBean) this.third;
                CommAlertDialog commAlertDialog2 = (CommAlertDialog) this.first;
                ListTodoWidget.TodoStoreTool.delete(todoEditDialogFragment.getWidgetStore(), toDoItemBean.getId());
                todoEditDialogFragment.notifyWidget();
                commAlertDialog2.dismiss();
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        PurchaseActivity purchaseActivity = (PurchaseActivity) this.second;
        LoadingDialog loadingDialog = (LoadingDialog) this.third;
        String str = (String) this.first;
        IsEnvReadyResult isEnvReadyResult = (IsEnvReadyResult) obj;
        int defaultIndex = PurchaseActivity.DEFAULT_INDEX;
        Logger.logWithTag("asd123", isEnvReadyResult.getCarrierId());
        // The environment-check loading dialog is closed and a new one is shown while the order is
        // created.
        loadingDialog.dismiss();
        LoadingDialog loadingDialog2 = new LoadingDialog(purchaseActivity.getContext(), purchaseActivity.getString(R.string.create_order_ing));
        loadingDialog2.show();
        PurchaseIntentReq purchaseIntentReq = new PurchaseIntentReq();
        purchaseIntentReq.setProductId(str);
        JsonObject payload = new JsonObject();
        PbData.AccountInfo accountInfo = BaseApp.instance.accountHolder.accountInfo.getValue();
        // A missing account or an empty user id gives an empty string, so userId is never null
        // here and the payload becomes {"userId":""} instead of using JsonNull.
        String userId = (accountInfo == null || TextUtils.isEmpty(accountInfo.getStrUserId())) ? "" : accountInfo.getStrUserId();
        payload.add("userId", userId == null ? JsonNull.INSTANCE : new JsonPrimitive(userId));
        purchaseIntentReq.setDeveloperPayload(payload.toString());
        purchaseIntentReq.setPriceType(0);
        // Success goes to PurchaseTaskListener kind 2 and failure to LoadingFailureListener kind 0.
        // Both receive loadingDialog2.
        purchaseActivity.iapClient.createPurchaseIntent(purchaseIntentReq).addOnSuccessListener(new PurchaseTaskListener(purchaseActivity, loadingDialog2, (byte) 2)).addOnFailureListener(new LoadingFailureListener(loadingDialog2, (byte) 0));
    }
}
