/*
 * Deferred delivery of an HTTP result. invoke hands the Response, its parsed body and the caller's
 * callback to either the detail or the info delivery routine, chosen by kind.
 */
package unnamed;

import com.example.raccoon.dialogwidget.app.appunion.AppUnionDetailResp;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionInfoResp;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository$loadDetail$1;
import com.example.raccoon.dialogwidget.app.appunion.AppUnionRepository$loadInfo$2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import retrofit2.Response;

public final class DetailResponseCallback implements Function0 {
    public final Response owner;
    public final Object response;
    public final Function1 callback;
    public final byte kind;

    public DetailResponseCallback(Response httpResult, Object response, Function1 callback, byte kind) {
        this.kind = kind;
        this.owner = httpResult;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects an AppUnionDetailResp body and any other kind expects an
        // AppUnionInfoResp; a body of the wrong type fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                return AppUnionRepository$loadDetail$1.deliverDetail(this.owner, (AppUnionDetailResp) this.response, this.callback);
            default:
                return AppUnionRepository$loadInfo$2.deliverInfo(this.owner, (AppUnionInfoResp) this.response, this.callback);
        }
    }
}
