/*
 * Builds a sectioned list of saved mini app entries inside a fragment. onInit groups the cached
 * entries by the first letter of each name's toPinyin form. loadSections puts the entries read
 * from MiniAppStore in an '@' section at the top, and refreshSideBar mirrors the section titles
 * into the side index bar. SectionAdapter holds the same sections list the fragment fills, so a
 * change to that list shows only after the adapter is refreshed. showEditDialog opens an add or
 * edit form whose buttons act through listener objects that hold the fragment and the entry key.
 */
package unnamed;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddWechatMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentWechatMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentWechatMiniAppItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentWechatMiniAppItemTitleBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.MiniAppStore.MiniAppEntry;

public class WidgetMappingListActivity extends BaseBindingFragment<ActivityQuickStartFragmentWechatMiniAppBinding> {
    /**
     * Shared with SectionAdapter by reference. Index 0 is the '@' section whenever the store holds
     * entries.
     */
    public final ArrayList<Section> sections = new ArrayList<>();

    @Override
    public final void onObserve() {

    }
    public SectionAdapter adapter;

    @Override
    public final void onInit() {
        // Clearing first keeps a repeated onInit from appending a second copy of every section.
        sections.clear();
        LinkedHashMap appMap = MiniAppCache.appMap;
        // The loop iterates a copy of the cached list, so later changes to MiniAppCache.appList do
        // not affect it.
        ArrayList<MiniAppEntry> apps = new ArrayList<>(MiniAppCache.appList);
        ArrayList<ContactItem> items = new ArrayList<>(apps.size());
        for (MiniAppEntry app : apps) {
            ContactItem item = new ContactItem();
            item.info = app;
            // Only uppercase 'A' to 'Z' keeps its own section. Any other first character is filed
            // under '#', such as '3' or a lowercase 'a', whose code 97 is above 90 for 'Z'.
            char initial = DeviceUtils.toPinyin(app.name).charAt(0);
            if (initial < 'A' || initial > 'Z') {
                initial = '#';
            }
            item.initial = initial;
            items.add(item);
        }
        // The grouping loop below merges only neighbouring items, so the sort must leave equal
        // initials adjacent, or one letter would get two sections.
        Collections.sort(items, new ItemComparator((byte) 16));

        // A space never occurs as an initial, so the first item always opens a section. For
        // example, initials A, A, B give section A with two items and section B with one.
        char current = ' ';
        ArrayList<ContactItem> list = new ArrayList<>();
        for (ContactItem item : items) {
            if (item.initial != current) {
                current = item.initial;
                list = new ArrayList<>();
                Section section = new Section();
                section.title = item.initial;
                section.items = list;
                sections.add(section);
                // 不能继续上面ArrayList，否则会把所有Section的items合并
            }
            list.add(item);
        }
        // Runs after the letter sections exist, so the '@' section is inserted at index 0 ahead of
        // them.
        loadSections();
        adapter = new SectionAdapter(getContext(), sections);
        vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        vb.recyclerView.setAdapter(adapter);
        // Called after loadSections so that the sidebar labels include '@' when that section is
        // present.
        refreshSideBar();
        vb.sideBar.setOnStrSelectCallBack(new MultiTypeListener((byte) 19, this));
        vb.wrapInputAppid.setOnClickListener(new FragmentClickListener((byte) 2, this));
    }

    /**
     * Removes any earlier '@' section before reading the store again, so a second call replaces it
     * instead of stacking another. Letter sections never use '@', so only the store section can
     * match. An empty store adds no '@' section. HashMap iteration order is unspecified, so
     * entries in this section have no fixed order.
     */
    public final void loadSections() {
        if (!sections.isEmpty() && sections.get(0).title == '@') {
            sections.remove(0);
        }

        HashMap<String, MiniAppEntry> apps = MiniAppStore.getAllApps();
        if (apps.size() != 0) {
            ArrayList<ContactItem> list = new ArrayList<>();
            Section section = new Section();
            section.title = '@';
            section.items = list;

            sections.add(0, section);

            for (String key : apps.keySet()) {
                ContactItem item = new ContactItem();

                // Only store entries carry a key; letter entries leave key null. Store entries
                // leave initial at its default, since they sit under '@'.
                item.key = key;
                item.info = apps.get(key);
                list.add(item);
            }
        }
    }

    /**
     * Rebuilds the sidebar labels so they match the current sections, one per section in order.
     */
    public final void refreshSideBar() {
        String[] strSections = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            strSections[i] = String.valueOf(sections.get(i).title);
        }
        vb.sideBar.setDataResource(strSections);
    }

    /**
     * Shows each Section as one title row followed by its items as child rows.
     */
    public final class SectionAdapter extends GroupedRecyclerAdapter {
        // Owning fragment, used by the item listeners
        public final WidgetMappingListActivity host = WidgetMappingListActivity.this;
        public final Context context;
        public final List<Section> sections;

        public SectionAdapter(Context context, ArrayList<Section> sections) {
            this.context = context;
            this.sections = sections;
        }

        @Override
        public final int getGroupCount() {
            return sections.size();
        }

        @Override
        public final int getChildrenCount(int index) {
            return sections.get(index).items.size();
        }

        @Override
        public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            Section section = sections.get(groupPosition);
            // findViewById runs on every bind, because the holders keep no view references.
            TextView name = holder.itemView.findViewById(R.id.section);
            name.setText(String.valueOf(section.title));
        }

        @Override
        public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            ContactItem item = sections.get(groupPosition).items.get(childPosition);
            TextView name = holder.itemView.findViewById(R.id.name);
            name.setText(item.info.name);
            // Each bind attaches new listeners that carry this adapter and the bound group and
            // child positions.
            holder.itemView.setOnClickListener(new ItemClickListener(this, groupPosition, childPosition, (byte) 5));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, groupPosition, childPosition, (byte) 5));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            return new SectionTitleHolder(ActivityQuickStartFragmentWechatMiniAppItemTitleBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }

        @Override
        public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            ActivityQuickStartFragmentWechatMiniAppItemBinding binding = ActivityQuickStartFragmentWechatMiniAppItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ItemHolder(binding.getRoot());
        }
    }

    /**
     * For letter entries, initial holds the section letter and key stays null. For '@' entries,
     * key holds the store key.
     */
    public static final class ContactItem {
        public String key;
        public MiniAppEntry info;
        public char initial;
    }

    /**
     * title is the single character shown both in the section header and in the sidebar.
     */
    public static final class Section {
        public char title;
        public ArrayList<ContactItem> items;
    }

    /**
     * A null key makes a new key from the current time in milliseconds. A null info starts from a
     * blank entry with an empty name and userName and a null path. The buttons depend on info:
     * with no info the dialog is titled for adding and gets a cancel button; otherwise it is
     * titled for editing and gets a delete button tied to the key.
     */
    public final void showEditDialog(String key, MiniAppEntry info) {
        String k = key == null ? "id_" + System.currentTimeMillis() : key;
        MiniAppEntry i = info == null ? new MiniAppEntry("", "") : info;

        ActivityQuickStartFragmentAddWechatMiniAppBinding bind = ActivityQuickStartFragmentAddWechatMiniAppBinding.inflate(LayoutInflater.from(getContext()));
        bind.linkTv.setText(getHtmlString(R.string.wechat_mini_app_tips, "https://docs.example/guide/wechat-mini-app"));
        bind.linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        bind.nameEt.setText(i.name);
        bind.userNameEt.setText(i.userName);
        bind.pathEt.setText(i.path);

        CommAlertDialog dialog = new CommAlertDialog(getContext(), false);
        if (info == null) {
            dialog.setTitle("新增")
                    .setFirstBtn(R.string.cancel, new CancelClickListener());
        } else {
            dialog.setCancelable(true)
                    .setTitle("编辑")
                    .setFirstBtn(R.string.delete, new DeleteClickListener(this, k));
        }
        // The save listener receives the form binding, the entry and the key, so it has the edited
        // fields and the key at hand.
        dialog.setContentView(bind.getRoot())
                .setSecondlyBtn(R.string.save, new SaveClickListener(this, bind, i, k)).show();
    }
}
