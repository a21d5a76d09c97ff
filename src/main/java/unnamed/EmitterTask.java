package unnamed;

import com.google.gson.Gson;
import com.jalnezo.widget.target.db.entities.TargetItem;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Background loads selected by kind. Kind 12: the target of a TargetActionFragment, read from
 * the "data" extra (the item as JSON, as TargetWidget passes it), and its progress; completes
 * when both are set, else fails with a message the fragment shows.
 */
public final class EmitterTask implements ObservableOnSubscribe<Object> {
    public final byte kind;
    public final Object target;

    public EmitterTask(byte kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) {
        TargetActionFragment fragment = (TargetActionFragment) target;
        String json = fragment.getExtras().getTyped(null, String.class, "data");
        TargetItem item = new Gson().fromJson(json, TargetItem.class);
        if (item == null) {
            emitter.onError(new IllegalStateException("数据传递过程异常，可尝试重新操作！"));
            return;
        }
        fragment.target = item;
        fragment.progress.targetItem = item;
        fragment.progress.calculate();
        emitter.onComplete();
    }
}
