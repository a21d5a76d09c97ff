/*
 * Shows URL scheme entries in a letter-grouped list with a side index bar. Entries from
 * MiniAppCache.entries get an initial taken from the first character of their package name
 * converted by toPinyin; anything outside A–Z becomes '#'. The entries are sorted with
 * ItemComparator and cut into SchemeSection runs of equal initial. refreshSections then puts a '@'
 * section of schemes saved in CustomSchemeStore at the front. SchemeAdapter shares the activity's
 * sections list, so changing that list and calling notifyDataSetChanged updates the view;
 * showSchemeDialog adds, edits or deletes a stored scheme and then redoes that refresh.
 */
package com.jalnezo.comm.widget.global.activity.scheme;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.ActivityCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemTitleBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.dalsatec.core.activity.BaseVBActivity;
import com.dalsatec.core.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.AppInitializer;
import unnamed.CustomSchemeStore;
import unnamed.DeviceUtils;
import unnamed.GroupedRecyclerAdapter;
import unnamed.ItemClickListener;
import unnamed.ItemComparator;
import unnamed.ItemLongClickListener;
import unnamed.MiniAppCache;
import unnamed.SchemeClickListener;

public class CustomSchemeActivity extends BaseVBActivity<ActivityCustomSchemeBinding> {

    public static final int INITIAL_INDEX = 0;
    /**
     * Stays null until onCreate builds it; the dialog callbacks check for null before refreshing.
     */
    public CustomSchemeActivity.SchemeAdapter sectionAdapter;

    /**
     * Index 0 is the '@' section whenever stored schemes exist; the letter sections follow in sort
     * order.
     */
    public final ArrayList<SchemeSection> sections = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(this,true);
        setSupportActionBar(vb.toolbar);
        Drawable drawable = getDrawable(R.drawable.ic_arrow_back_grey600_24dp);
        drawable.setTint(Color.BLACK);// 修改颜色
        vb.toolbar.setNavigationIcon(drawable);
        vb.toolbar.setNavigationOnClickListener(new SchemeClickListener(this, (byte) 0));

        // The cache list is copied into an ArrayList, and the stream runs over that copy.
        LinkedList<CustomSchemeStore.SchemeEntry> recentEntries = MiniAppCache.entries;
        ArrayList<CustomSchemeStore.SchemeEntry> entryCopy = new ArrayList<>(recentEntries.size());
        entryCopy.addAll(recentEntries);
        List<CustomSchemeActivity.SchemeEntry> schemeEntries = entryCopy.stream().map(it -> {
            CustomSchemeActivity.SchemeEntry internalEntry = new CustomSchemeActivity.SchemeEntry();
            internalEntry.scheme = it;
            String pinyin = DeviceUtils.toPinyin(it.packageName);
            char c = pinyin.charAt(0);
            // Only uppercase A–Z keeps its letter. For example 'W' stays 'W', while 'w', '1' or
            // any other character becomes '#'.
            if (!(c < 'A' || c > 'Z')) {
            } else {
                c = '#';
            }
            internalEntry.initial = c;
            return internalEntry;
        }
).sorted((java.util.Comparator<CustomSchemeActivity.SchemeEntry>) new ItemComparator((byte) 4)).collect(Collectors.toList());

        List<CustomSchemeActivity.SchemeEntry> entries = schemeEntries;

        //做一个A到Z的分组
        char flag = ' ';
        ArrayList<CustomSchemeActivity.SchemeEntry> items = new ArrayList<>();
        // flag starts as a space, which no initial can be, so the first entry always opens a
        // section.
        for (CustomSchemeActivity.SchemeEntry entry : entries) {
            // Only adjacent entries are merged, so grouping depends on the sort order. Initials
            // sorted as A, A, B would give two sections, while A, B, A would give three.
            if (entry.initial != flag) {
                items = new ArrayList<>();
                flag = entry.initial;
                CustomSchemeActivity.SchemeSection section = new CustomSchemeActivity.SchemeSection();
                section.letter = entry.initial;
                section.items = items;
                this.sections.add(section);
            }
            items.add(entry);
        }
        // Runs after the letter sections exist so that the '@' section is inserted ahead of them
        // at index 0.
        refreshSections();

        // The adapter gets the same list object, so later edits made by refreshSections show up
        // after notifyDataSetChanged.
        this.sectionAdapter = new CustomSchemeActivity.SchemeAdapter(this.getContext(), sections);
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        vb.recyclerView.setAdapter(this.sectionAdapter);

        // One label per section, including '@' when present, so a side bar index equals a section
        // index.
        updateSideBar();
        vb.sideBar.setOnStrSelectCallBack(
                (index, s) -> scrollToSection(index + INITIAL_INDEX)
        );

        // 输入框的点击事件
        vb.wrapInputAppid.setOnClickListener(new SchemeClickListener(this, (byte) 1));
    }

    /**
     * 滚动到指定分组
     *
     * @param index 所选指定分组下标
     */
    public final void scrollToSection(int index) {
        // The adapter turns the section index into a flat list position. Offset 0 puts that item
        // at the top of the visible list.
        int position = sectionAdapter.getGroupRealPosition(index);
        LinearLayoutManager layoutManager = (LinearLayoutManager)vb.recyclerView.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Rebuilds only the '@' section and leaves the letter sections alone. Because any old '@'
     * section is removed first, repeated calls never stack duplicates.
     */
    public final void refreshSections(){
        // Letter sections only ever use A–Z or '#', so a '@' at index 0 can only be the stored
        // section.
        if (!sections.isEmpty() && sections.get(0).letter == '@'){
            sections.remove(0);
        }
        HashMap<String, CustomSchemeStore.SchemeEntry> schemes = CustomSchemeStore.loadSchemes();
        // When the store is empty, no '@' section is added, so a delete that empties the store
        // also removes the header.
        if (schemes.size() != 0){
            final ArrayList<CustomSchemeActivity.SchemeEntry> items = new ArrayList<>();
            CustomSchemeActivity.SchemeSection section = new CustomSchemeActivity.SchemeSection();
            section.letter = '@';
            section.items = items;
            sections.add(0, section);
            // Rows follow HashMap key order and are not sorted. Null values are skipped, so if
            // every value is null the section is still added but has no rows.
            for(String key : schemes.keySet()){
                if (schemes.get(key) == null){
                    continue;
                }
                CustomSchemeActivity.SchemeEntry entry = new CustomSchemeActivity.SchemeEntry();
                // The store key is kept as name; the row itself shows scheme.packageName.
                entry.name = key;
                entry.scheme = schemes.get(key);
                items.add(entry);
            }
        }
    }

    public final void updateSideBar() {
        // With INITIAL_INDEX at 0 every section gets a label, for example sections '@', 'A', 'B'
        // give labels "@", "A", "B".
        String[] arrays = new String[sections.size()-INITIAL_INDEX];
        for(int i=INITIAL_INDEX;i<sections.size();i++){
            arrays[i-INITIAL_INDEX] = String.valueOf(sections.get(i).letter);
        }
        vb.sideBar.setDataResource(arrays);
    }

    public final void showSchemeDialog(String id, CustomSchemeStore.SchemeEntry entry) {
        // A null id means a new entry, keyed by "id_" plus the current time in milliseconds.
        if (id == null){
            id = "id_" + System.currentTimeMillis();
        }
        CustomSchemeStore.SchemeEntry schemeEntry = entry;
        // A null entry starts a blank name and scheme, and it also selects the add branch below
        // instead of the edit branch.
        if (entry == null){
            schemeEntry = new CustomSchemeStore.SchemeEntry("", "");
        }
        // id and schemeEntry are reassigned above, so the lambdas capture these unchanging copies
        // instead.
        String itemID = id;
        CustomSchemeStore.SchemeEntry itemEntry = schemeEntry;
        ActivityQuickStartFragmentAddCustomSchemeBinding binding = ActivityQuickStartFragmentAddCustomSchemeBinding.inflate(
                LayoutInflater.from(this.getContext())
        );
        binding.linkTv.setText(getHtmlString(R.string.anywhere_tips, "https://docs.example/anywhere-tips"));
        binding.linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.nameEt.setText(schemeEntry.packageName);
        binding.schemeEt.setText(schemeEntry.scheme);
        CommAlertDialog commAlertDialog = new CommAlertDialog(this.getContext(), false);
        // In add mode the first button only cancels. In edit mode the dialog can be cancelled and
        // the first button deletes the stored key.
        if (entry == null) {
            commAlertDialog.setTitle("新增").setFirstBtn(R.string.cancel, (dialog, view) -> {
                dialog.dismiss();
            });
        } else {
            commAlertDialog.setCancelable(true).setTitle("编辑").setFirstBtn(R.string.delete, (dialog, it) -> {
                dialog.dismiss();
                CustomSchemeStore.store.remove(itemID);
                if (sectionAdapter != null){
                    refreshSections();
                    updateSideBar();
                    sectionAdapter.notifyDataSetChanged();
                }
            });
        }
        commAlertDialog.setContentView(binding.getRoot()).setSecondlyBtn(R.string.save, (dialog, it) -> {
            // A failed check shows a toast, focuses the empty field and returns before dismiss, so
            // the dialog stays open.
            if (binding.nameEt.getText().length() == 0) {
                ToastUtils.show("请输入名称");
                binding.nameEt.requestFocus();
                return;
            }
            if (binding.schemeEt.getText().length() == 0) {
                ToastUtils.show("请输入URL Scheme");
                binding.schemeEt.requestFocus();
                return;
            }
            // In edit mode this changes the passed-in entry object in place before it is saved.
            itemEntry.packageName = binding.nameEt.getText().toString();
            itemEntry.scheme = binding.schemeEt.getText().toString();
            // Saving under the same itemID overwrites the earlier value, which is how an edit
            // replaces an entry.
            CustomSchemeStore.store.encode(itemID, new com.google.gson.Gson().toJson(itemEntry));
            dialog.dismiss();
            if (sectionAdapter != null){
                refreshSections();
                updateSideBar();
                sectionAdapter.notifyDataSetChanged();
            }
        }).show();
    }

    /**
     * One side-bar letter plus the rows under its header.
     */
    public static final class SchemeSection {
        public char letter;
        public ArrayList<SchemeEntry> items;
    }

    public static final class SchemeEntry {
        /**
         * initial is set only for cached entries, and name only for entries in the '@' section.
         */
        public char initial;
        public String name;
        public CustomSchemeStore.SchemeEntry scheme;
    }

    public final class SchemeAdapter extends GroupedRecyclerAdapter {

        public final CustomSchemeActivity host = CustomSchemeActivity.this;
        public final Context context;
        public final List<CustomSchemeActivity.SchemeSection> sectionList;

        public SchemeAdapter(Activity context, ArrayList<CustomSchemeActivity.SchemeSection> sections) {
            this.context = context;
            this.sectionList = sections;
        }

        @Override
        public final int getGroupCount() {
            return sectionList.size();
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            // Rows are counted per section, so the adapter's total is headers plus all rows.
            return sectionList.get(groupPosition).items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            ActivityQuickStartFragmentCustomSchemeItemTitleBinding binding = ActivityQuickStartFragmentCustomSchemeItemTitleBinding.inflate(
                    LayoutInflater.from(context), parent, false
            );
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            ActivityQuickStartFragmentCustomSchemeItemBinding binding = ActivityQuickStartFragmentCustomSchemeItemBinding.inflate(
                    LayoutInflater.from(context), parent, false
            );
            return new RecyclerView.ViewHolder(binding.getRoot()) {
            };
        }

        @Override
        public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            CustomSchemeActivity.SchemeSection section = sectionList.get(groupPosition);
            TextView letterText = holder.itemView.findViewById(R.id.section);
            letterText.setText(String.valueOf(section.letter));
        }

        @Override
        public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            CustomSchemeActivity.SchemeSection section = sectionList.get(groupPosition);
            CustomSchemeActivity.SchemeEntry schemeEntry = section.items.get(childPosition);
            TextView nameTv = holder.itemView.findViewById(R.id.name);
            nameTv.setText(schemeEntry.scheme.packageName);
            // The listeners are rebuilt on every bind, so they always carry the current group and
            // child positions.
            View.OnLongClickListener longClickListener = new ItemLongClickListener(this, groupPosition, childPosition, (byte) 2);
            View.OnClickListener clickListener = new ItemClickListener(this, groupPosition, childPosition, (byte) 2);
            holder.itemView.setOnClickListener(clickListener);
            holder.itemView.setOnLongClickListener(longClickListener);
        }
    }
}
