/*
 * Shows a bottom sheet that lists shortcuts grouped under headers, each header carrying a name and
 * an icon. onViewCreated sizes the sheet and sets a vertical layout. It then starts a load that
 * runs on an io thread, and the result reaches observer on the main thread, where a
 * ShortcutAdapter is built from the list of ShortcutGroup. The subscription is stored in
 * disposable and disposed in onDestroyView together with clearing binding, so a result that
 * arrives late finds binding null and is dropped.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalnezo.comm.widget.global.databinding.DialogPickShortcutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemShortcutGroupHeaderBinding;
import com.jalnezo.comm.widget.global.databinding.ItemShortcutListBinding;
import com.jalnezo.comm.widget.global.utils.ShortcutsParseUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * 快捷方式选择
 */
public class ShortcutPickerDialog extends BottomSheetDialogFragment {
    // shortcut group
    public static final class ShortcutGroup {
        public String key;
        public String name;
        /**
         * May be null, and the header then shows no icon.
         */
        public Drawable icon;
        /**
         * Must be non-null, because getChildrenCount and onBindChildViewHolder read it without a
         * check.
         */
        public ArrayList<ShortcutsParseUtils.ShortcutDto> shortcuts;
    }

    public LaunchTypeDialogCallback controller;

    /**
     * Set in onCreateView and cleared in onDestroyView, so code that can run after the view is
     * gone must check it for null.
     */
    public DialogPickShortcutBinding binding;

    /**
     * Assigned in observer.onSubscribe so that onDestroyView can stop a load that is still
     * running.
     */
    public Disposable disposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the bottom sheet theme, and it has to happen in onCreate, before the dialog
        // itself is created.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = DialogPickShortcutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a load that is still in flight so its result is not delivered to a destroyed
        // view.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // dialog 高度
        int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
        // The sheet root gets 70% of the display height; for example, 2400 px becomes 1680 px. The
        // params object is changed in place and set back so the new height takes effect.
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.height = height;
        binding.getRoot().setLayoutParams(params);

        // rv
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);

        // data
        if (binding == null) return;
        // The load is built from MultiTypeListener with tag 0 and this dialog. It runs on an io
        // thread, and its result is delivered to observer on the main thread.
        new ObservableCreate<>(new MultiTypeListener((byte) 0, this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * Created together with the fragment, so one observer serves every onViewCreated; each new
     * subscription overwrites disposable.
     */
    public final Observer observer = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(Object o) {
            // The emitted item is cast unchecked to the group list, so a list of another element
            // type fails only when the adapter reads it.
            List<ShortcutGroup> data = (List<ShortcutGroup>) o;
            // A result that arrives after onDestroyView is dropped.
            if (binding == null) return;
            ShortcutAdapter adapter = new ShortcutAdapter(requireContext(), data);
            binding.recyclerView.setAdapter(adapter);
        }

        @Override
        public void onError(Throwable e) {
            // A failed load is only logged, so the sheet stays open with no list shown.
            Log.e("ShortcutPickerDialog", "Failed to load shortcut groups", e);
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * Feeds GroupedRecyclerAdapter one header per ShortcutGroup and one child row per shortcut in
     * that group, each looked up by group and child position.
     */
    public final class ShortcutAdapter extends GroupedRecyclerAdapter {
        public final Context context;
        public final List<ShortcutGroup> groups;
        /**
         * Exposes the enclosing dialog to code that holds this adapter.
         */
        public final ShortcutPickerDialog dialog = ShortcutPickerDialog.this;

        public ShortcutAdapter(Context context, List<ShortcutGroup> groups) {
            this.context = context;
            this.groups = groups;
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groups.get(groupPosition).shortcuts.size();
        }

        /**
         * The icon is always set, so a reused header with no icon shows none rather than an
         * earlier image.
         */
        @Override
        public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            ShortcutGroup group = groups.get(groupPosition);
            ((TextView) holder.itemView.findViewById(R.id.group_app_name)).setText(group.name);
            ((ImageView) holder.itemView.findViewById(R.id.group_app_icon)).setImageDrawable(group.icon);
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            ShortcutsParseUtils.ShortcutDto shortcut = groups.get(groupPosition).shortcuts.get(childPosition);
            ((TextView) holder.itemView.findViewById(R.id.title_tv)).setText(shortcut.shortcutShortLabel);
            ImageView imageView = holder.itemView.findViewById(R.id.shortcut_icon_img);
            // A drawable already on the shortcut is used directly. Otherwise Glide loads the image
            // from an ImageUrl built from the shortcut's package name.
            if (shortcut.icon != null) imageView.setImageDrawable(shortcut.icon);
            else Glide.with(context).load(new ImageUrl(shortcut.packageName)).into(imageView);
            View clickLayout = holder.itemView.findViewById(R.id.click_layout);
            // Each bind installs a fresh listener carrying this adapter, the shortcut at this
            // position and tag 8, replacing the listener left from the row's earlier use.
            clickLayout.setOnClickListener(new WidgetClickListener(this, shortcut, (byte) 8));
        }

        @Override
        public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            // Inflated against parent for its layout params but not attached, because RecyclerView
            // attaches the row itself.
            return new GroupHeaderViewHolder(ItemShortcutGroupHeaderBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            return new ShortcutViewHolder(ItemShortcutListBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }
    }
}
