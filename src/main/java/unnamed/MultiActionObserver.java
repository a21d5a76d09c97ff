/*
 * A single RxJava Observer class that plays four roles, chosen by the tag byte. Tag 0 handles a
 * nickname change in BaseAccountActivity. Tag 1 handles a request whose response logs the user out
 * there. Tag 2 handles a check-in request from CheckInLoadFragment. Any other tag, 3 from the
 * two-argument constructor, forwards every event to a wrapped Observer. What source and target
 * hold depends on the tag, and each callback casts them to match, so a wrong pairing throws
 * ClassCastException. Tags 0 and 2 show a loading dialog on subscribe; tags 0 to 2 dismiss one on
 * completion or error.
 */
package unnamed;

import android.app.Activity;

import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.jalnezo.comm.widget.global.app.bean.BaseResp;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MultiActionObserver implements Observer {
    public final byte tag;
    public final Object source;
    public final Object target;

    /**
     * By tag: 0 takes a BaseAccountActivity as source and the new nickname String as target; 1
     * takes a BaseAccountActivity as source and a LoadingDialog as target; 2 takes a
     * CheckInLoadFragment as source and a LoadingDialog as target.
     */
    public MultiActionObserver(Object source, Object target, byte tag) {
        this.tag = tag;
        this.source = source;
        this.target = target;
    }

    /**
     * Forwarding form: tag 3 falls to the default branches, which pass each event to observer and
     * put the Disposable into atomicReference.
     */
    public MultiActionObserver(Observer observer, AtomicReference atomicReference) {
        this.tag = (byte) 3;
        this.target = observer;
        this.source = atomicReference;
    }

    private final void handleDisposable(Disposable disposable) {
    }

    @Override
    public final void onComplete() {
        Object target = this.target;
        Object source = this.source;
        switch (tag) {
            case 0:
                ((BaseAccountActivity) source).loadingDialog.dismiss();
                return;
            case 1:
                ((LoadingDialog) target).dismiss();
                return;
            // Tag 2 finishes the host activity's task after success as well as after failure.
            case 2:
                ((LoadingDialog) target).dismiss();
                ((CheckInLoadFragment) source).getActivity().finishAndRemoveTask();
                return;
            default:
                ((Observer) target).onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        Object target = this.target;
        Object source = this.source;
        switch (tag) {
            case 0:
                Logger.error("BaseAccountActivity", "error", throwable);
                ToastUtils.show(throwable.getMessage());
                ((BaseAccountActivity) source).loadingDialog.dismiss();
                return;
            case 1:
                ((LoadingDialog) target).dismiss();
                ToastUtils.show(throwable.getMessage());
                return;
            // Unlike onComplete, the error path logs the failure and shows its message before
            // dismissing the dialog and closing the task.
            case 2:
                Logger.error("CheckInClickFragment", "error", throwable);
                CheckInLoadFragment checkInClickFragment = (CheckInLoadFragment) source;
                checkInClickFragment.toast(throwable.getMessage());
                ((LoadingDialog) target).dismiss();
                checkInClickFragment.getActivity().finishAndRemoveTask();
                return;
            default:
                ((Observer) target).onError(throwable);
                return;
        }
    }

    @Override
    public final void onNext(Object value) {
        Object target = this.target;
        Object source = this.source;
        // For tag 0, target must be a String, because it is passed to RaccoonComm.updateNick.
        // After that the observed account is reloaded with AccountHolder.loadAccountInfo().
        switch (tag) {
            case 0:
                BaseResp baseResp = (BaseResp) value;
                ToastUtils.show(baseResp.getMsg());
                BaseAccountActivity baseAccountActivity = (BaseAccountActivity) source;
                AccountHolder accountHolder = baseAccountActivity.accountViewModel;
                String str = (String) target;
                accountHolder.getClass();
                RaccoonComm.updateNick(str);
                accountHolder.accountInfo.setValue(AccountHolder.loadAccountInfo());
                baseAccountActivity.confirmDialog.dismiss();
                return;
            // Any emitted response leads to logout; only its message is shown first.
            case 1:
                ToastUtils.show(((BaseResp) value).getMsg());
                ((BaseAccountActivity) source).logout();
                return;
            // Tag 2 leaves the loading dialog open here; onComplete dismisses it later and then
            // finishes the task.
            case 2:
                CheckInClickResp checkInClickResp = (CheckInClickResp) value;
                CheckInLoadFragment checkInClickFragment = (CheckInLoadFragment) source;
                checkInClickFragment.toast(checkInClickResp.getMsg());
                checkInClickFragment.notifyWidget();
                return;
            default:
                ((Observer) target).onNext(value);
                return;
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        Object source = this.source;
        // Tag 1 does nothing on subscribe. Tag 0 builds a new loadingDialog on every subscription
        // and shows it.
        switch (tag) {
            case 0:
                // The new LoadingDialog is stored on the activity so that tag 0's onComplete and
                // onError dismiss that same instance; a second subscription overwrites the
                // reference.
                BaseAccountActivity baseAccountActivity = (BaseAccountActivity) source;
                Activity context = baseAccountActivity.getContext();
                baseAccountActivity.loadingDialog = new LoadingDialog(context, null);
                baseAccountActivity.loadingDialog.show();
                return;
            case 1:
                break;
            case 2:
                ((LoadingDialog) target).show();
                return;
            default:
                // replace does not dispose a previous value; if the reference already holds the
                // disposed marker, the new Disposable is disposed at once.
                DisposableHelper.replace((AtomicReference) source, disposable);
                return;
        }
    }
}
