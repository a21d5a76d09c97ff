/*
 * Shows a bottom-sheet list of apps grouped under initial letters, with a letter side bar, a
 * cancel-all button and a save button, and tracks which package names are checked. onCreate fills
 * the checked set from the "initial_apps" argument. onViewCreated wires the views and subscribes
 * the observer to a source built from AppPickerCallbacks, running on an IO thread and delivering
 * on the main thread. Each emitted section list replaces the adapter and the side bar letters.
 * onDestroyView disposes the subscription and drops the binding, so late results are ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalnezo.comm.widget.global.databinding.DialogMultipleAppListBinding;
import com.jalnezo.comm.widget.global.databinding.ItemMultipleAppListLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemMultipleAppListLayoutTitleBinding;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AppPickerDialog extends BottomSheetDialogFragment {

    public final String query;
    /**
     * Package names currently checked; every row bind reads it to set its check box.
     */
    public final ArrayList<String> selectedApps;

    public AppListAdapter adapter;
    /**
     * Set in onSubscribe and disposed before a new load starts and when the view is destroyed, so
     * a reload never leaves an earlier load running.
     */
    public Disposable disposable;
    public DialogMultipleAppListBinding binding;
    public AppSelectListener listener;

    public final Observer<List<AppSection>> observer = new Observer<List<AppSection>>(){

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(@NonNull List<AppSection> sections) {
            // The view may be destroyed while the list loads on the IO thread; binding is then
            // null and the result is dropped.
            if (binding == null) return;
            adapter = new AppListAdapter(requireContext(), sections);
            binding.appListView.setAdapter(adapter);
            // Side bar entries follow section order, one per section: sections lettered A and C
            // give {"A", "C"}.
            String[] data = new String[sections.size()];
            for (int i = 0; i < sections.size(); i++) {
                data[i] = String.valueOf(sections.get(i).letter);
            }
            binding.sideBar.setDataResource(data);
        }

        @Override
        public void onError(@NonNull Throwable e) {

        }

        @Override
        public void onComplete() {

        }
    };

    public AppPickerDialog() {
        this.query = "";
        this.selectedApps = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);

        Bundle args = getArguments();
        if (args != null) {
            ArrayList<String> stringArrayList = args.getStringArrayList("initial_apps");
            // A missing or empty list leaves selectedApps empty.
            if (stringArrayList != null && !stringArrayList.isEmpty()) {
                selectedApps.addAll(stringArrayList);
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DialogMultipleAppListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a load still in progress so it cannot reach a view that no longer exists; binding
        // is cleared afterwards.
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet is fixed at 70% of the screen height: for 2000 px that is (int) (2000 * 0.7F)
        // = 1400 px.
        int mHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.7F);
        ViewGroup.LayoutParams layoutParams = binding.getRoot().getLayoutParams();
        layoutParams.height = mHeight;
        binding.getRoot().setLayoutParams(layoutParams);

        // The side bar has no letters until the first section list arrives in onNext.
        binding.sideBar.setDataResource(new String[0]);

        // 设置字母侧边栏点击事件
        binding.sideBar.setOnStrSelectCallBack(new AppPickerCallbacks(this));

        // 设置按钮点击事件
        binding.cancelAllBtn.setOnClickListener(new ClickDispatcher(this, (byte) 0));

        // Both buttons use ClickDispatcher, told apart by the type byte: 0 for cancel-all, 1 for
        // save.
        binding.saveBtn.setOnClickListener(new ClickDispatcher(this, (byte) 1));

        // 设置 RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.appListView.setLayoutManager(linearLayoutManager);

        if (binding == null) return;
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
        // 加载分组后的应用列表
        AppPickerCallbacks callbacks = new AppPickerCallbacks(this);
        // AppPickerCallbacks supplies the emissions; the work runs on an IO thread, and observer
        // receives results on the main thread, where views may be touched.
        new ObservableCreate<>(callbacks).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public interface AppSelectListener {
        void onSelected(AppPickerDialog dialog, ArrayList<String> selectedApps);
    }

    /**
     * One letter group; apps holds the AppInfo entries shown under letter, as
     * onBindChildViewHolder casts them.
     */
    public static final class AppSection {
        public ArrayList apps;
        public char letter;
    }

    public static final class AppInfo {
        public String label;
        public String packageName;
        public char initial;
    }

    /**
     * Each section yields one title row, bound from its letter, and one child row per app, counted
     * by getGroupCount and getChildrenCount.
     */
    public final class AppListAdapter extends GroupedRecyclerAdapter {

        public final List<AppSection> sections;
        public final Context context;
        public final AppPickerDialog host = AppPickerDialog.this;

        public AppListAdapter(Context context, List<AppSection> sections) {
            this.context = context;
            this.sections = sections;
        }

        @Override
        public int getGroupCount() {
            return sections.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return sections.get(groupPosition).apps.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            ItemMultipleAppListLayoutTitleBinding binding = ItemMultipleAppListLayoutTitleBinding.inflate(LayoutInflater.from(context), parent, false);
            return new GroupTitleViewHolder(binding.getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            ItemMultipleAppListLayoutBinding binding = ItemMultipleAppListLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ChildViewHolder(binding.getRoot());
        }

        @Override
        public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            AppSection section = sections.get(groupPosition);
            TextView letterTextView = (TextView)holder.itemView.findViewById(R.id.section);
            letterTextView.setText(String.valueOf(section.letter));
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            AppSection section = sections.get(groupPosition);
            AppInfo appInfo = (AppInfo) section.apps.get(childPosition);
            ImageView iconImageView = (ImageView)holder.itemView.findViewById(R.id.app_icon_img);
            CheckBox checkBox = (CheckBox)holder.itemView.findViewById(R.id.app_cb);
            // The icon loads through Glide from an ImageUrl built from the package name, using
            // AppContextHolder's context rather than the adapter's.
            com.bumptech.glide.Glide.with(AppContextHolder.getContext()).load(new ImageUrl(appInfo.packageName)).into(iconImageView);
            TextView appNameTextView = (TextView)holder.itemView.findViewById(R.id.app_name_tv);
            appNameTextView.setText(appInfo.label);
            // Check state is recomputed from selectedApps on every bind, because a recycled row
            // may still show another app's state.
            checkBox.setChecked(selectedApps.contains(appInfo.packageName));
            View parentLayout = holder.itemView.findViewById(R.id.parent_layout);
            // A tap anywhere on the row goes to CheckBoxClickListener, which gets the check box,
            // the app and its positions.
            parentLayout.setOnClickListener(new CheckBoxClickListener(this, checkBox, appInfo, groupPosition, childPosition));
        }
    }
}
