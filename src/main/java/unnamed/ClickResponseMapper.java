/*
 * Turns a check-in click response into the next value. Status 200 with a body whose code is 0
 * stores the returned log locally and passes the response on; a nonzero code shows the server
 * message as a toast and yields null; anything else throws HandleException carrying the error
 * body.
 */
package unnamed;

import com.dalsatec.core.utils.ToastUtils;
import android.os.SystemClock;

import com.jalnezo.comm.widget.global.extend.HandleException;
import com.jalnezo.widget.check.in.data.bean.CheckInClickResp;
import com.jalnezo.widget.check.in.data.db.CheckInDatabase;
import com.jalnezo.widget.check.in.data.db.entities.CheckInLog;

import okhttp3.Response;
import io.reactivex.rxjava3.functions.Function;

public final class ClickResponseMapper implements Function {

	@Override
	public final Object apply(Object input) throws Throwable {
		// The sleep below blocks whichever thread runs this mapper, so it must be scheduled off
		// the main thread.
		retrofit2.Response result = (retrofit2.Response) input;
		// 延迟 400ms 后再处理打卡结果
		SystemClock.sleep(400);
		Response response = result.raw();
		Object o = result.body();
		// Only exactly 200 passes; other 2xx codes take the exception branch.
		if (response.code() == 200 && o != null) {
			CheckInClickResp checkInClickResp = (CheckInClickResp) o;
			if (checkInClickResp.getCode() == 0) {
				CheckInClickResp.DataBean dataBean = checkInClickResp.getData();
				CheckInLog log = new CheckInLog();
				log.uid = dataBean.getCheckInLogId();
				log.log = dataBean.getCheckInLog();
				log.year = dataBean.getCheckInYear();
				log.guid = dataBean.getCheckInItemId();
				CheckInDatabase.getInstance().checkInDao().insertLog(log);
				o = checkInClickResp;
			} else {
				ToastUtils.show(checkInClickResp.getMsg());
				o = null;
			}
		} else {
			throw new HandleException(result.errorBody());
		}
		return o;
	}
}
