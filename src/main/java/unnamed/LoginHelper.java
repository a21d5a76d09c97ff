/*
 * Runs a login request and reports its outcome to a callback, and separately pushes stored account
 * info to a holder and broadcasts a login event. requestLogin calls onStart synchronously, then
 * maps the response through LoginVipListener and switches to the main thread. On the main thread
 * it decodes the Base64 data in the response, saves it as the account, and reports the message. An
 * error anywhere in the chain is logged and reported with a null message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.jalnezo.comm.widget.global.app.bean.LoginResp;
import com.jalnezo.comm.widget.sdk.AppWidgetCenter;
import com.jalnezo.jni.RaccoonComm;
import com.jalnezo.proto.PbData;

import java.util.Base64;

import io.reactivex.rxjava3.disposables.Disposable;
import retrofit2.Response;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class LoginHelper {

  public static void requestLogin(Context context, Observable<Response<LoginResp>> api, LoginCallback callback) {
    callback.onStart();
    api.map(new LoginVipListener(context, (byte) 1))
            .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {

              @Override
              public void onSubscribe(Disposable d) {

              }

              @Override
              public void onNext(Object o) {
                LoginResp resp = (LoginResp) o;
                // The account is saved before the callback runs, so a result with a null error
                // means storage has already happened.
                RaccoonComm.saveAccount(Base64.getDecoder().decode(resp.getData()));
                String msg = resp.getMsg();
                callback.onResult(msg, null);
              }

              @Override
              public void onError(Throwable e) {
                Logger.error("LoginHandles", "error", e);
                callback.onResult(null, e);
              }

              @Override
              public void onComplete() {
              }
            });
  }

  public interface LoginCallback {
    /**
     * 开始登录，可以进行界面变更
     */
    void onStart();

    /**
     * 登录结果
     * @param msg 登录成功时返回的消息
     * @param e 错误信息
     */
    void onResult(@Nullable String msg, @Nullable Throwable e);
  }

  /**
   * 广播登录
   */
  public static void publishAccount(AccountHolder holder) {
    // Does nothing when holder is null or no stored account info exists. Any exception is logged
    // rather than thrown, so callers never see a failure from here.
    if (holder == null) {
      return;
    }
    try {
      PbData.AccountInfo accountInfo = AccountHolder.loadAccountInfo();
      if (accountInfo == null) {
        return;
      }
      holder.accountInfo.setValue(accountInfo);
      AppWidgetCenter.get().onWidgetEvent("ACTION_LOGIN", new Bundle());
    } catch (Throwable e) {
      Logger.error(e.getMessage());
    }
  }

}
