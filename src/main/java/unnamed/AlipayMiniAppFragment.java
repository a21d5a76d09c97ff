/*
 * Shows mini apps as a letter-grouped list with a side-bar index and an add/edit dialog. onInit
 * turns the cached built-in apps into Items, sorts them and splits them into Sections by letter.
 * refreshHistorySection then puts a '@' section of stored apps in front, and refreshSideBar
 * mirrors the section letters into the side bar. The adapter reads the same sections list the
 * fragment changes, so after each store change the dialog listeners call refreshHistorySection,
 * refreshSideBar and notifyDataSetChanged, in that order. showEditDialog opens the dialog whose
 * save and delete listeners write back to AlipayMiniAppStore.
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
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import unnamed.AlipayMiniAppStore.MiniApp;

public class AlipayMiniAppFragment extends BaseBindingFragment<ActivityQuickStartFragmentAlipayMiniAppBinding> {
    /**
     * Null until onInit runs; the dialog listeners check it to decide whether there is a list to
     * refresh.
     */
    public SectionAdapter adapter;
    /**
     * Section objects in display order; index 0 is the '@' history section whenever the store
     * holds any entries. The adapter holds this same list by reference.
     */
    public final ArrayList sections = new ArrayList();

    /**
     * One row. id is the store key for saved entries and stays null for built-in ones, which is
     * how a long press tells them apart.
     */
    public static final class Item {
        public String id;
        public MiniApp miniApp;
        /**
         * Grouping letter for built-in entries only; history items leave it unset.
         */
        public char letter;
    }

    public static final class Section {
        public char letter;
        public ArrayList items;
    }

    public final class SectionAdapter extends GroupedRecyclerAdapter {
        public final Context context;
        public final List<Section> sections;
        // Owning fragment, used by the item listeners
        public final AlipayMiniAppFragment host = AlipayMiniAppFragment.this;

        public SectionAdapter(Context context, ArrayList arrayList) {
            this.context = context;
            this.sections = arrayList;
        }

        @Override
        public final int getChildrenCount(int groupIndex) {
            return this.sections.get(groupIndex).items.size();
        }

        @Override
        public final int getGroupCount() {
            return this.sections.size();
        }

        @Override
        public final void onBindChildViewHolder(RecyclerView.ViewHolder childHolder, int groupIndex, int childIndex) {
            // The click and long-click listeners capture these indexes at bind time and look the
            // item up again when fired. Every change to sections must therefore be followed by
            // notifyDataSetChanged so the rows are rebound.
            Item item = (Item) this.sections.get(groupIndex).items.get(childIndex);
            ((TextView) childHolder.itemView.findViewById(R.id.name)).setText(item.miniApp.name);
            childHolder.itemView.setOnClickListener(new ItemClickListener(this, groupIndex, childIndex, (byte) 1));
            childHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, groupIndex, childIndex, (byte) 1));
        }

        @Override
        public final void onBindGroupViewHolder(RecyclerView.ViewHolder groupHolder, int groupIndex) {
            Section section = this.sections.get(groupIndex);
            ((TextView) groupHolder.itemView.findViewById(R.id.section)).setText(String.valueOf(section.letter));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            return new RecyclerView.ViewHolder(ActivityQuickStartFragmentAlipayMiniAppItemBinding.inflate(LayoutInflater.from(this.context), parent, false).getRoot()) {
            };
        }

        @Override
        public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            return new RecyclerView.ViewHolder(ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding.inflate(LayoutInflater.from(this.context), parent, false).getRoot()) {
            };
        }
    }

    @Override
    public final void onInit() {
        this.sections.clear();
        ArrayList arrayList = new ArrayList();
        LinkedHashMap linkedHashMap = MiniAppCache.map;
        ArrayList<MiniApp> arrayList2 = new ArrayList<>(MiniAppCache.miniApps.size());
        arrayList2.addAll(MiniAppCache.miniApps);
        ArrayList<AlipayMiniAppFragment.Item> arrayList3 = new ArrayList<>(arrayList2.size());
        for (MiniApp miniApp : arrayList2) {
            AlipayMiniAppFragment.Item item = new AlipayMiniAppFragment.Item();
            item.miniApp = miniApp;
            // Any first character outside A–Z, such as a digit or a lowercase letter, goes under
            // '#'. Built-in sections therefore never use '@', which keeps that letter free for the
            // history section.
            char charAt = DeviceUtils.toPinyin(miniApp.name).charAt(0);
            if (charAt < 'A' || charAt > 'Z') {
                charAt = '#';
            }
            item.letter = charAt;
            arrayList3.add(item);
        }
        // The grouping below only starts a new section when the letter changes, so the comparator
        // must keep equal letters next to each other; otherwise one letter would get several
        // sections.
        Collections.sort(arrayList3, new ItemComparator((byte) 1));
        // A space never occurs as a letter because it becomes '#', so the first item always opens
        // a section. Example: letters A, A, B, # give three sections holding 2, 1 and 1 items.
        char c = ' ';
        for (AlipayMiniAppFragment.Item item2 : arrayList3) {
            char c2 = item2.letter;
            if (c2 != c) {
                arrayList = new ArrayList();
                AlipayMiniAppFragment.Section section = new AlipayMiniAppFragment.Section();
                section.letter = item2.letter;
                section.items = arrayList;
                this.sections.add(section);
                c = c2;
            }
            arrayList.add(item2);
        }
        // History must be inserted before the adapter and side bar are built, so that both see it
        // as section 0.
        refreshHistorySection();
        // Passes the fragment's own list, not a copy, so later changes to sections reach the
        // adapter.
        this.adapter = new SectionAdapter(getContext(), this.sections);
        this.vb.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.vb.recyclerView.setAdapter(this.adapter);
        refreshSideBar();
        this.vb.sideBar.setOnStrSelectCallBack(new DesignResultCallback((byte) 6, this));
        this.vb.wrapInputAppid.setOnClickListener(new SharedActionClickListener((byte) 5, this));
    }

    @Override
    public final void onObserve() {
    }

    public final void refreshHistorySection() {
        // Drops the previous history section first, so repeated calls replace it instead of
        // stacking copies. The '@' check relies on built-in sections never using that letter.
        if (!this.sections.isEmpty() && ((Section) this.sections.get(0)).letter == '@') {
            this.sections.remove(0);
        }
        HashMap<String, MiniApp> hashMapLoadAllMiniApps = AlipayMiniAppStore.loadAllMiniApps();
        // With no stored entries no '@' section is added, and the list starts with the first
        // letter section.
        if (hashMapLoadAllMiniApps.size() != 0) {
            ArrayList arrayList = new ArrayList();
            Section section = new Section();
            section.letter = '@';
            section.items = arrayList;
            this.sections.add(0, section);
            // HashMap iteration order is unspecified, so history rows follow no particular order
            // by name or time.
            for (String str : hashMapLoadAllMiniApps.keySet()) {
                Item item = new Item();
                item.id = str;
                item.miniApp = hashMapLoadAllMiniApps.get(str);
                arrayList.add(item);
            }
        }
    }

    /**
     * Rebuilds the side bar entries so they match the current sections, one per section in order.
     */
    public final void refreshSideBar() {
        String[] strArr = new String[this.sections.size()];
        for (int i = 0; i < this.sections.size(); i++) {
            strArr[i] = String.valueOf(((Section) this.sections.get(i)).letter);
        }
        this.vb.sideBar.setDataResource(strArr);
    }

    public final void showEditDialog(String id, MiniApp miniApp) {
        MiniApp miniApp2;
        // A null id means a new entry, which gets the key "id_" plus the current time in
        // milliseconds.
        if (id == null) {
            id = "id_" + System.currentTimeMillis();
        }
        // A null miniApp selects add mode below. In edit mode the caller's object is kept, and the
        // save listener changes it in place.
        if (miniApp == null) {
            miniApp2 = new MiniApp("", "");
        } else {
            miniApp2 = miniApp;
        }
        ActivityQuickStartFragmentAddAlipayMiniAppBinding activityQuickStartFragmentAddAlipayMiniAppBindingInflate = ActivityQuickStartFragmentAddAlipayMiniAppBinding.inflate(LayoutInflater.from(getContext()));
        TextView textView = activityQuickStartFragmentAddAlipayMiniAppBindingInflate.linkTv;
        ClickTracker.track();
        textView.setText(getHtmlString(R.string.alipay_mini_app_tips, "https://docs.example/docx/alipay-mini-app-tips"));
        activityQuickStartFragmentAddAlipayMiniAppBindingInflate.linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        activityQuickStartFragmentAddAlipayMiniAppBindingInflate.shareUrlEt.setText(miniApp2.url);
        activityQuickStartFragmentAddAlipayMiniAppBindingInflate.nameEt.setText(miniApp2.name);
        activityQuickStartFragmentAddAlipayMiniAppBindingInflate.appidEt.setText(miniApp2.appId);
        activityQuickStartFragmentAddAlipayMiniAppBindingInflate.pathEt.setText(miniApp2.page);
        activityQuickStartFragmentAddAlipayMiniAppBindingInflate.parseShareUrlBtn.setOnClickListener(new ParseShareUrlListener(this, activityQuickStartFragmentAddAlipayMiniAppBindingInflate));
        CommAlertDialog commAlertDialog = new CommAlertDialog(getContext(), false);
        // Add mode offers cancel; edit mode offers delete for the same id and lets the dialog be
        // cancelled. Save is attached in both modes with the id chosen above.
        if (miniApp == null) {
            commAlertDialog.setTitle("新增").setFirstBtn(R.string.cancel, new AlipayAddCancelClickListener());
        } else {
            commAlertDialog.setCancelable(true).setTitle("编辑").setFirstBtn(R.string.delete, new AlipayDeleteClickListener(this, id));
        }
        commAlertDialog.setContentView(activityQuickStartFragmentAddAlipayMiniAppBindingInflate.getRoot()).setSecondlyBtn(R.string.save, new AlipayMiniAppSaveClickListener(this, activityQuickStartFragmentAddAlipayMiniAppBindingInflate, miniApp2, id)).show();
    }
}
