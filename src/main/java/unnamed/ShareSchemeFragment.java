/*
 * Builds the mini app picker bottom sheet. onViewCreated turns the cached app list into letter
 * sections sorted by pinyin initial, puts the user's saved entries in front through
 * refreshSavedSection, and hands the shared sections list to SchemeListAdapter and the side bar.
 * The add and edit dialog writes or removes entries in MiniAppStore.store. After that, refreshList
 * rebuilds the '@' group, redraws the list and resets the side bar letters. Item taps go to the
 * shared item listeners with type 4.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.dalsatec.core.utils.ToastUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddWechatMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentWechatMiniAppItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentWechatMiniAppItemTitleBinding;
import com.jalnezo.comm.widget.global.databinding.DialogWechatMiniAppBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom sheet of the launch-type dialog listing WeChat mini apps by initial, with the user's own
 * entries in an '@' group on top. Confirming one reports its scheme to selectListener.
 */
public class ShareSchemeFragment extends BottomSheetDialogFragment {
    /**
     * Valid only between onCreateView and onDestroyView; it is cleared there so the view tree is
     * not held after the view is destroyed.
     */
    public DialogWechatMiniAppBinding binding;
    /*与 WidgetMappingListActivity 相同的分组与条目类型*/
    public final ArrayList<WidgetMappingListActivity.Section> sections = new ArrayList<>();
    /**
     * Stays null until onViewCreated, which is how refreshList tells whether the list exists yet.
     */
    public SchemeListAdapter adapter;
    public LaunchTypeDialogCallback selectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogWechatMiniAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The sheet takes 70% of the screen height, as the Alipay sheet does.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        // On a screen 2000 px tall this gives 1400; the cast drops any fraction.
        params.height = (int) (displayMetrics.heightPixels * 0.7f);
        binding.getRoot().setLayoutParams(params);

        ArrayList<WidgetMappingListActivity.ContactItem> items = new ArrayList<>();
        // The loop iterates over a copy of MiniAppCache.appList, so it is unaffected if the shared
        // list changes meanwhile.
        for (MiniAppStore.MiniAppEntry app : new ArrayList<>(MiniAppCache.appList)) {
            WidgetMappingListActivity.ContactItem item = new WidgetMappingListActivity.ContactItem();
            item.info = app;
            char initial = DeviceUtils.toPinyin(app.name).charAt(0);
            // Any initial outside A to Z, such as a digit, goes into the '#' group.
            if (initial < 'A' || initial > 'Z') {
                initial = '#';
            }
            item.initial = initial;
            items.add(item);
        }
        // Sorted first, so each letter forms one run and opens one section.
        Collections.sort(items, new ItemComparator((byte) 16));
        // ' ' never equals an initial, which is A to Z or '#', so the first item always opens a
        // section and list is set before its first add.
        char current = ' ';
        ArrayList<WidgetMappingListActivity.ContactItem> list = null;
        for (WidgetMappingListActivity.ContactItem item : items) {
            // For example, sorted initials A, B, B give two sections: A with one item and B with
            // two. A letter reappearing later would open a second section.
            if (item.initial != current) {
                current = item.initial;
                list = new ArrayList<>();
                WidgetMappingListActivity.Section section = new WidgetMappingListActivity.Section();
                section.title = item.initial;
                section.items = list;
                sections.add(section);
            }
            list.add(item);
        }
        // This is called after the letter sections exist, so the '@' group is inserted ahead of
        // them at index 0.
        refreshSavedSection();

        adapter = new SchemeListAdapter(requireContext(), sections);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        // The side bar letters match sections one to one, so side bar index i is group i, which
        // getGroupRealPosition turns into the adapter position of that group's header.
        String[] letters = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            letters[i] = String.valueOf(sections.get(i).title);
        }
        binding.sideBar.setDataResource(letters);
        binding.sideBar.setOnStrSelectCallBack((index, letter) ->
                ((LinearLayoutManager) binding.recyclerView.getLayoutManager())
                        .scrollToPositionWithOffset(adapter.getGroupRealPosition(index), 0));
        // A null key and null entry open the dialog in add mode.
        binding.wrapInputAppid.setOnClickListener(v -> showEditDialog(null, null));
    }

    /**
     * Rebuilds the '@' group of the user's own entries at index 0; none is added when there are
     * none.
     */
    public final void refreshSavedSection() {
        // Dropping an existing '@' group first lets repeated calls replace it instead of stacking
        // copies.
        if (!sections.isEmpty() && sections.get(0).title == '@') {
            sections.remove(0);
        }
        HashMap<String, MiniAppStore.MiniAppEntry> apps = MiniAppStore.getAllApps();
        if (apps.isEmpty()) {
            return;
        }
        ArrayList<WidgetMappingListActivity.ContactItem> list = new ArrayList<>();
        WidgetMappingListActivity.Section section = new WidgetMappingListActivity.Section();
        section.title = '@';
        section.items = list;
        sections.add(0, section);
        // A HashMap has no defined order, so the saved entries appear in no set order. Each keeps
        // its store key, so editing or deleting it addresses the same record.
        for (String key : apps.keySet()) {
            WidgetMappingListActivity.ContactItem item = new WidgetMappingListActivity.ContactItem();
            item.key = key;
            item.info = apps.get(key);
            list.add(item);
        }
    }

    /**
     * Add mode for a null entry, else edit mode with delete. Saving stores the entry as JSON under
     * key, a new one under "id_" plus the current time.
     */
    public final void showEditDialog(String key, MiniAppStore.MiniAppEntry info) {
        // An existing key is reused so that saving overwrites that record; otherwise a fresh key
        // is made.
        String id = key == null ? "id_" + System.currentTimeMillis() : key;
        // In edit mode the passed object itself is filled in on save, so any holder of it sees the
        // new values.
        MiniAppStore.MiniAppEntry entry = info == null ? new MiniAppStore.MiniAppEntry("", "") : info;

        ActivityQuickStartFragmentAddWechatMiniAppBinding bind = ActivityQuickStartFragmentAddWechatMiniAppBinding.inflate(LayoutInflater.from(requireContext()));
        bind.linkTv.setText(getHtmlString());
        bind.linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        bind.nameEt.setText(entry.name);
        bind.userNameEt.setText(entry.userName);
        bind.pathEt.setText(entry.path);

        CommAlertDialog dialog = new CommAlertDialog(requireContext(), false);
        // Add mode offers cancel; edit mode swaps that button for delete and lets the dialog be
        // cancelled.
        if (info == null) {
            dialog.setTitle("新增").setFirstBtn(R.string.cancel, new CancelClickListener());
        } else {
            dialog.setCancelable(true).setTitle("编辑").setFirstBtn(R.string.delete, (d, btn) -> {
                d.dismiss();
                // Removing by id and then refreshing drops the item; if it was the last saved
                // entry, the '@' group disappears.
                MiniAppStore.store.remove(id);
                refreshList();
            });
        }
        dialog.setContentView(bind.getRoot()).setSecondlyBtn(R.string.save, (d, btn) -> {
            // A failed check shows a toast, focuses the empty field and returns with the dialog
            // open and entry unchanged. The path may stay empty.
            if (bind.nameEt.getText().length() == 0) {
                ToastUtils.show("请输入名称");
                bind.nameEt.requestFocus();
                return;
            }
            if (bind.userNameEt.getText().length() == 0) {
                ToastUtils.show("请输入小程序原始ID");
                bind.userNameEt.requestFocus();
                return;
            }
            entry.name = bind.nameEt.getText().toString();
            entry.userName = bind.userNameEt.getText().toString();
            entry.path = bind.pathEt.getText().toString();
            // The entry is stored as JSON under id, replacing any earlier record with the same
            // key.
            MiniAppStore.store.encode(id, new Gson().toJson(entry));
            d.dismiss();
            refreshList();
        }).show();
    }

    private CharSequence getHtmlString() {
        return Html.fromHtml(getString(R.string.wechat_mini_app_tips, "https://docs.example/guide/wechat-mini-app"),
                Html.FROM_HTML_MODE_LEGACY);
    }

    private void refreshList() {
        // Does nothing before onViewCreated has created the adapter.
        if (adapter != null) {
            refreshSavedSection();
            adapter.notifyDataSetChanged();
            // The letters are rebuilt because the '@' group may have appeared or vanished,
            // shifting every index by one.
            String[] letters = new String[sections.size()];
            for (int i = 0; i < sections.size(); i++) {
                letters[i] = String.valueOf(sections.get(i).title);
            }
            binding.sideBar.setDataResource(letters);
        }
    }

    /**
     * Groups are the letter sections, children their mini apps. Clicks and long clicks go to the
     * shared item listeners as type 4.
     */
    public final class SchemeListAdapter extends GroupedRecyclerAdapter {
        /**
         * Gives code holding the adapter a way back to this fragment.
         */
        public final ShareSchemeFragment host = ShareSchemeFragment.this;
        public final Context context;
        /**
         * This is the same list object as the fragment's sections, so changes made by
         * refreshSavedSection show after notifyDataSetChanged.
         */
        public final List<WidgetMappingListActivity.Section> sections;

        public SchemeListAdapter(Context context, List<WidgetMappingListActivity.Section> sections) {
            this.context = context;
            this.sections = sections;
        }

        @Override
        public int getGroupCount() {
            return sections.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return sections.get(groupPosition).items.size();
        }

        @Override
        public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            ((TextView) holder.itemView.findViewById(R.id.section)).setText(String.valueOf(sections.get(groupPosition).title));
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            WidgetMappingListActivity.ContactItem item = sections.get(groupPosition).items.get(childPosition);
            ((TextView) holder.itemView.findViewById(R.id.name)).setText(item.info.name);
            // New listeners are made on every bind because they capture the group and child
            // positions, which change when groups are added or removed.
            holder.itemView.setOnClickListener(new ItemClickListener(this, groupPosition, childPosition, (byte) 4));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, groupPosition, childPosition, (byte) 4));
        }

        @Override
        public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            // Group rows use the title layout, whose section view shows the letter.
            return new SectionTitleHolder(ActivityQuickStartFragmentWechatMiniAppItemTitleBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            return new ItemHolder(ActivityQuickStartFragmentWechatMiniAppItemBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }
    }
}
