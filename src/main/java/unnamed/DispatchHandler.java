package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.format.DateUtils;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.bumptech.glide.load.EncodeStrategy;
import com.chenying.huawei.dialogwidget.R;
import com.example.raccoon.dialogwidget.app.activity.other.BgRunActivity;
import com.example.raccoon.dialogwidget.app.activity.setting.BaseAccountActivity;
import com.example.raccoon.dialogwidget.databinding.ActivitySettingChildLoginLogBinding;
import com.example.raccoon.dialogwidget.databinding.ItemSettingChildLoginLogBinding;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;
import com.jalnezo.comm.widget.global.app.bean.LoginLogResp;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.jalnezo.comm.widget.global.feature.CommBgAlphaFeature;
import com.jalnezo.comm.widget.global.feature.CommBgColorFeature;
import com.jalnezo.comm.widget.global.feature.CommFontBoldFeature;
import com.jalnezo.comm.widget.global.feature.CommFontSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommHeadSizeFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityFeature;
import com.jalnezo.comm.widget.global.feature.CommLayoutGravityVerFeature;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVImageView;
import com.jalnezo.comm.widget.global.remoteviews.rview.RVTextView;
import com.dalsatec.core.activity.BaseActivity;
import com.dalsatec.core.utils.ToastUtils;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.Reader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.event.Level;

/**
 * Shared implementation of several callbacks; {@link #kind} tells which role an instance plays
 * and what {@link #first} and {@link #second} hold.
 */
public final class DispatchHandler implements Converter, MihoyoCallback, InstanceConstructor, CompletableListener, DataEncoder, SlfLogger, ResultCallback2, SingleListener {
    public final byte kind;
    public Object first;
    public Object second;

    @Override
    public void debug(String lag) {
        Level level = Level.ERROR;
        enqueue(null);
    }

    @Override
    public void debug(String lag, Object param) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param});
    }

    @Override
    public void debug(String lag, Object param, Object param1) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param, param1});
    }

    @Override
    public void error(String lag) {
        Level level = Level.ERROR;
        enqueue(null);
    }

    @Override
    public void error(String lag, Object param) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param});
    }

    @Override
    public void error(String lag, Object param, Object param1) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param, param1});
    }

    @Override
    public void info(String lag) {
        Level level = Level.ERROR;
        enqueue(null);
    }

    @Override
    public void info(String lag, Object param) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param});
    }

    @Override
    public void info(String lag, Object param, Object param1) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param, param1});
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void warn(String lag) {
        Level level = Level.ERROR;
        enqueue(null);
    }

    @Override
    public void warn(String lag, Object param) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param});
    }

    @Override
    public void warn(String lag, Object param, Object param1) {
        Level level = Level.ERROR;
        enqueue(new Object[]{param, param1});
    }

    public DispatchHandler(Object seq, Object buff, byte range) {
        this.kind = range;
        this.first = seq;
        this.second = buff;
    }

    public void append(MessageNode seq) {
        synchronized (this.second) {
            MessageNode next;
            MessageNode prev = (MessageNode) this.first;
            if (prev == null) {
                this.first = seq;
                return;
            }
            while ((next = prev.next) != null) {
                prev = next;
            }
            prev.next = seq;
        }
    }

    public DispatchHandler(byte insets) {
        this.kind = insets;
        switch (insets) {
            case (byte) 10: {
                this.second = new Object();
                return;
            }
            case (byte) 11: {
                this.first = new AtomicReference<>();
                this.second = new LruMap<>();
                return;
            }
            default:
        }
    }

    public DispatchHandler(BaseAccountActivity baseAccountActivity, LoadingDialog loadingDialog) {
        this.kind = (byte) 2;
        this.first = loadingDialog;
        this.second = baseAccountActivity;
    }

    public DispatchHandler(EditText edittext) {
        this.kind = (byte) 1;
        this.first = edittext;
        this.second = new EmojiEditHelper(edittext);
    }

    public DispatchHandler(RenderResource renderResource) {
        this.kind = (byte) 4;
        this.first = renderResource;
        JsonStore jsonStore = renderResource.config;
        Context context = renderResource.context;
        int gravityStyle = CommLayoutGravityFeature.readGravityStyle(jsonStore);
        // the chip layout follows the horizontal gravity; any other value uses the left chip
        int layout = gravityStyle != 5
                ? gravityStyle != 48 ? gravityStyle != 80 ? R.layout.comm_remoteviews_chip_left : R.layout.comm_remoteviews_chip_bottom
                : R.layout.comm_remoteviews_chip_top : R.layout.comm_remoteviews_chip_right;
        ScanQrcodeWidget scanQrcodeWidget = new ScanQrcodeWidget(new StyleRemoteViews(renderResource, layout), (byte) 9);
        this.second = scanQrcodeWidget;
        int readGravityStyle = CommLayoutGravityFeature.readGravityStyle(jsonStore);
        int readGravityStyle2 = CommLayoutGravityVerFeature.readGravityStyle(jsonStore);
        int color = CommBgColorFeature.getColor(jsonStore, renderResource.retryCount);
        RVImageView rVImageView = scanQrcodeWidget.payBgImg;
        rVImageView.setColorFilter(color);
        rVImageView.setImageAlpha(CommBgAlphaFeature.getAlpha(jsonStore, Color.alpha(renderResource.retryCount)));
        ((RVTextView) scanQrcodeWidget.secondBox).setTextColor(ClickTracker.getTextColor(jsonStore, renderResource.lastWidth));
        ((RVTextView) scanQrcodeWidget.secondBox).setTextSize(2, CommFontSizeFeature.getFontSize(jsonStore, 14));
        ((RVImageView) scanQrcodeWidget.firstBox).setHeadImg((String) jsonStore.getTyped("", String.class, "head"), R.drawable.img_avatar_12);
        int headSize = DimensionUtils.dpToPx(context, CommHeadSizeFeature.getHeadSize(jsonStore, 40));
        // centers the head image inside its 48dp slot
        int i = (int) ((DimensionUtils.dpToPx(context, 48.0F) - headSize) / 2.0F);
        ((RVImageView) scanQrcodeWidget.firstBox).setPadding(i);
        RemoteViewElement contentLayout = scanQrcodeWidget.wgtViewLayout;
        if (readGravityStyle == 3 || readGravityStyle == 5) {
            contentLayout.setGravity(readGravityStyle2);
        } else {
            int i2 = readGravityStyle2 == 48 ? (char) 3 : readGravityStyle2 != 80 ? '\u0001' : '\u0005';
            contentLayout.setGravity(i2);
        }
    }

    // colors with their stop positions
    public DispatchHandler(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = (byte) 8;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    public DispatchHandler(int color1, int color2) {
        this.kind = (byte) 8;
        this.first = new int[]{color1, color2};
        this.second = new float[]{0.0f, 1.0f};
    }

    public DispatchHandler(int color1, int color2, int color3) {
        this.kind = (byte) 8;
        this.first = new int[]{color1, color2, color3};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    public DispatchHandler(Class clazz) {
        this.kind = (byte) 6;
        this.second = clazz;
        // picks the first available way to create an instance without calling a constructor
        FloatProperty floatProperty;
        try {
            Class<?> cls = Class.forName("sun.misc.Unsafe");
            Field declaredField = cls.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            Object obj = declaredField.get(null);
            Method method = cls.getMethod("allocateInstance", Class.class);
            floatProperty = new UnsafeAllocation(method, obj);
        } catch (Exception e) {
            try {
                Method declaredMethod = ObjectStreamClass.class.getDeclaredMethod("getConstructorId", Class.class);
                declaredMethod.setAccessible(true);
                int intValue = ((Integer) declaredMethod.invoke(null, Object.class)).intValue();
                Method declaredMethod2 = ObjectStreamClass.class.getDeclaredMethod("newInstance", Class.class, Integer.TYPE);
                declaredMethod2.setAccessible(true);
                floatProperty = new StreamClassAllocation(intValue, declaredMethod2);
            } catch (Exception e2) {
                try {
                    Method declaredMethod3 = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
                    declaredMethod3.setAccessible(true);
                    floatProperty = new InputStreamAllocation(declaredMethod3);
                } catch (Exception e3) {
                    floatProperty = new UnsupportedAllocation();
                }
            }
        }
        this.first = floatProperty;
    }

    @Override
    public Object construct() {
        Class<?> cls = (Class) this.second;
        try {
            return ((FloatProperty) this.first).newInstance(cls);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + cls + ". " + ("Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args " + "constructor may fix this problem."), e);
        }
    }

    @Override
    public Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        Gson gson = (Gson) this.first;
        Reader charStream = responseBody.charStream();
        gson.getClass();
        JsonTextReader jsonReader = new JsonTextReader(charStream);
        jsonReader.lenient = false;
        try {
            Object result = ((TypeAdapter) this.second).ͱ(jsonReader);
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            responseBody.close();
        }
    }

    // records the call in the shared queue
    public void enqueue(Object[] arguments) {
        QueuedLogEvent event = new QueuedLogEvent();
        System.currentTimeMillis();
        event.logger = (QueuedLogger) this.first;
        event.arguments = arguments;
        Thread.currentThread().getName();
        ((LinkedBlockingQueue) this.second).add(event);
    }

    @Override
    public EncodeStrategy getEncodeStrategy(EncodeOptions options) {
        return EncodeStrategy.TRANSFORMED;
    }

    public KeyListener wrapKeyListener(KeyListener listener) {
        if (listener instanceof NumberKeyListener) {
            return listener;
        }
        if (listener instanceof EmojiKeyWrapper) {
            return listener;
        }
        if (listener == null) {
            return null;
        }
        return listener instanceof NumberKeyListener ? listener : new EmojiKeyWrapper(listener);
    }

    public MessageNode pop() {
        synchronized (this.second) {
            MessageNode head = (MessageNode) this.first;
            if (head != null) {
                this.first = head.next;
                return head;
            }
        }
        return null;
    }

    public void readAttributes(AttributeSet aS, int shift) {
        Context context = ((EditText) this.first).getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(aS, Styleables.EDIT_TEXT, shift, 0);
        boolean enabled;
        try {
            // attribute 14 switches emoji support, on by default
            enabled = obtainStyledAttributes.hasValue(14) ? obtainStyledAttributes.getBoolean(14, true) : true;
        } finally {
            obtainStyledAttributes.recycle();
        }
        setEmojiCompatEnabled(enabled);
    }

    public void removeMatching(int match) {
        synchronized (this.second) {
            MessageNode node = (MessageNode) this.first;
            while (node != null) {
                if (node.what != match) {
                    break;
                }
                this.first = node.next;
                node.recycle();
                node = (MessageNode) this.first;
            }
            if (node != null) {
                MessageNode following;
                for (MessageNode current = node.next; current != null; current = following) {
                    following = current.next;
                    if (current.what == match) {
                        node.next = following;
                        current.recycle();
                        continue;
                    }
                    node = current;
                }
            }
            return;
        }
    }

    public void setBoldText(String value) {
        boolean bold = CommFontBoldFeature.isBold(((RenderResource) this.first).config);
        ((RVTextView) ((ScanQrcodeWidget) this.second).secondBox).setTextWithBold(value, bold);
    }

    public void setEmojiCompatEnabled(boolean state) {
        EmojiWatcher watcher = ((EmojiEditHelper) this.second).impl.textWatcher;
        if (watcher.enabled != state) {
            if (watcher.initCallback != null) {
                androidx.emoji2.text.EmojiCompat emojiCompat = androidx.emoji2.text.EmojiCompat.get();
                EmojiWatcher.InitCallback callback = watcher.initCallback;
                emojiCompat.getClass();
                Checks.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock reentrantReadWriteLock = emojiCompat.Ͱ;
                ((ReadWriteLock) reentrantReadWriteLock).writeLock().lock();
                try {
                    emojiCompat.ͱ.remove(callback);
                } finally {
                    ((ReadWriteLock) reentrantReadWriteLock).writeLock().unlock();
                }
            }
            watcher.enabled = state;
            if (state) {
                EmojiWatcher.processOnEnable(watcher.editText, androidx.emoji2.text.EmojiCompat.get().ͱ());
            }
        }
    }

    public UnicodeWrap wrapInputConnection(InputConnection ic, EditorInfo outAttrs) {
        EmojiEditHelper emojiEditHelper = (EmojiEditHelper) this.second;
        UnicodeWrap unicodeWrap = null;
        if (ic != null) {
            EmojiEditHelper.Impl impl = emojiEditHelper.impl;
            if (ic instanceof UnicodeWrap) {
                unicodeWrap = (UnicodeWrap) ic;
            } else {
                unicodeWrap = new UnicodeWrap(impl.editText, ic, outAttrs);
            }
        }
        return unicodeWrap;
    }

    @Override
    public void onComplete() {
        ((CompletableListener) this.second).onComplete();
    }

    @Override
    public void onError(Throwable throwable) {
        switch (this.kind) {
            case 5: {
                ((CompletableListener) this.second).onError(throwable);
                return;
            }
            default: {
                ((SingleListener) this.second).onError(throwable);
                return;
            }
        }
    }

    @Override
    public void onFailure(Call2 call, Throwable throwable) {
        ((LoadingDialog) this.first).dismiss();
        ToastUtils.show(throwable.getLocalizedMessage());
    }

    @Override
    public void onResponse(Call2 call, HttpResult httpResult) {
        ((LoadingDialog) this.first).dismiss();
        Response response = httpResult.response;
        if (response.isSuccessful()) {
            Object data = httpResult.data;
            if (data != null) {
                LoginLogResp resp = (LoginLogResp) data;
                if (resp.getCode().intValue() == 0) {
                    BaseActivity activity = (BaseAccountActivity) this.second;
                    int n = BaseAccountActivity.initialState;
                    ActivitySettingChildLoginLogBinding binding = ActivitySettingChildLoginLogBinding.inflate(LayoutInflater.from(activity.getContext()));
                    Iterator<LoginLogResp.DataDTO> iterator = resp.getData().iterator();
                    while (iterator.hasNext()) {
                        LoginLogResp.DataDTO dto = iterator.next();
                        ItemSettingChildLoginLogBinding itemSettingChildLoginLogBinding = ItemSettingChildLoginLogBinding.inflate(LayoutInflater.from(activity.getContext()));
                        binding.contentLayout.addView(itemSettingChildLoginLogBinding.getRoot());
                        itemSettingChildLoginLogBinding.deviceTv.setText(dto.getDevice() == null ? "\u672a\u77e5\u8bbe\u5907" : dto.getDevice());
                        itemSettingChildLoginLogBinding.timeTv.setText(DateUtils.formatDateTime(activity, dto.getTime().longValue(), 17));
                        switch (dto.getType()) {
                            case "huawei": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u534e\u4e3a\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            case "google": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u8c37\u6b4c\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            case "apple": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u82f9\u679c\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            case "wx": {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u5fae\u4fe1\u6388\u6743\u767b\u5f55");
                                break;
                            }
                            default: {
                                itemSettingChildLoginLogBinding.typeTv.setText("\u901a\u8fc7\u624b\u673a\u53f7\u767b\u5f55");
                            }
                        }
                    }
                    new CommAlertDialog(activity.getContext(), false).setContentView(binding.getRoot())
                            .setFirstBtnText(R.string.close).setFirstBtnOnClickEvent(new DismissClickListener2()).show();
                    return;
                }
                ToastUtils.show(resp.getMsg());
                return;
            }
        }
        ToastUtils.show(response.message());
    }

    @Override
    public void onResult(List list, List list2) {
        BgRunActivity bgRunActivity = (BgRunActivity) this.first;
        if (list2.isEmpty()) {
            ((PendingTask) this.second).run();
            return;
        }
        if (ChooserUtils.isPermanentlyDenied(bgRunActivity, list2)) {
            ToastUtils.show("\u88ab\u6c38\u4e45\u62d2\u7edd\u6388\u6743\uff0c\u8bf7\u624b\u52a8\u6388\u4e88\u300c\u5ffd\u7565\u7535\u6c60\u4f18\u5316\u300d\u6743\u9650");
            PermissionRequest.openPermissionSettings(bgRunActivity, list2);
            return;
        }
        ToastUtils.show("\u5c1d\u8bd5\u83b7\u53d6\u300c\u5ffd\u7565\u7535\u6c60\u4f18\u5316\u300d\u6743\u9650\u5931\u8d25");
    }

    @Override
    public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable disposable) {
        switch (this.kind) {
            case 5: {
                DisposableHelper.replace((AtomicReference) this.first, disposable);
                return;
            }
            default: {
                DisposableHelper.replace((AtomicReference) this.first, disposable);
                return;
            }
        }
    }

    @Override
    public void onSuccess(Object value) {
        ((SingleListener) this.second).onSuccess(value);
    }

    @Override
    public boolean encode(Object data, File file, EncodeOptions options) {
        TypedValue2 typedValue = (TypedValue2) data;
        BitmapFileEncoder bitmapEncoder = (BitmapFileEncoder) this.second;
        Bitmap bitmap = ((BitmapDrawable) typedValue.get()).getBitmap();
        PooledBitmapResource pooledBitmapResource = new PooledBitmapResource((BitmapPool) this.first, bitmap);
        return bitmapEncoder.encode(pooledBitmapResource, file, options);
    }
}
