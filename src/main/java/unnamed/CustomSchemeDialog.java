/*
 * Shows a bottom sheet listing custom launch schemes grouped under letter headings, with a side
 * bar index and an add or edit dialog. onViewCreated copies the cached entries, tags each one with
 * the first pinyin letter of its name, sorts them and cuts the sorted list into sections.
 * addHistorySection then puts the schemes saved in CustomSchemeStore in front under '@'. The same
 * sections list feeds the adapter and refreshSideBar, so headings and side bar entries share one
 * order. Tapping a row passes its scheme to host, and long-pressing a saved row reopens the edit
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentCustomSchemeItemTitleBinding;
import com.jalnezo.comm.widget.global.databinding.DialogCustomSchemeBinding;
import com.jalnezo.comm.widget.global.databinding.ItemCustomSchemeListBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

// 自定义协议选择对话框
public class CustomSchemeDialog extends BottomSheetDialogFragment {

    public SchemeSectionAdapter adapter;
    public final ArrayList<SchemeSection> sections = new ArrayList<>();
    /**
     * Must be set before any row is tapped, because the tap handler calls it without a null check.
     */
    public LaunchTypeDialogCallback host;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is built, so the bottom sheet theme
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    public DialogCustomSchemeBinding binding;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                            @Nullable Bundle savedInstanceState) {
        binding = DialogCustomSchemeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped once the view is gone. refreshSideBar checks it for null, so it
        // can be called after this without touching a dead view.
        binding = null;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 设置对话框高度为屏幕的70%
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // For a screen 2400 px tall this gives 1680 px; the int cast drops any fraction.
        int dialogHeight = (int) (screenHeight * 0.7f);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.height = dialogHeight;
        binding.getRoot().setLayoutParams(params);

        // 初始化数据
        List<CustomSchemeStore.SchemeEntry> data = new ArrayList<>(MiniAppCache.entries.size());
        // The entries are copied into a new list, so the sorting and grouping below work on this
        // list rather than on the cache.
        data.addAll(MiniAppCache.entries);

        // 数据预处理
        List<SchemeItem> schemes = new ArrayList<>(data.size());
        // 按名称首字母归类，非字母归入 '#'
        for (CustomSchemeStore.SchemeEntry scheme : data) {
            SchemeItem item = new SchemeItem();
            item.scheme = scheme;
            // Only the first character of the pinyin form counts, and an empty result would make
            // charAt(0) throw. Only 'A' to 'Z' pass, so a lowercase letter, digit or symbol falls
            // under '#'. For example, a name starting with "3D" goes to '#'.
            char letter = DeviceUtils.toPinyin(scheme.packageName).charAt(0);
            if (letter >= 'A' && letter<= 'Z') {
                item.letter = letter;
            } else {
                item.letter = '#';
            }
            schemes.add(item);
        }
        // 排序
        Collections.sort(schemes, new ItemComparator((byte) 5));
        // 组织
        char pl = ' ';
        // pl starts as a space, which no item letter ('A' to 'Z' or '#') can be, so the first item
        // always opens a section. current is held by the newest section by reference, so items
        // added to it appear in that section.
        ArrayList<SchemeItem> current = new ArrayList<>();
        for (SchemeItem item : schemes) {
            if (item.letter != pl) {
                current = new ArrayList<>();
                SchemeSection section = new SchemeSection();
                section.letter = item.letter;
                section.items = current;
                sections.add(section);
                pl = item.letter;
            }
            current.add(item);
        }
        // 自定义方案分组
        addHistorySection();

        // The adapter gets this same list, which by now has the '@' section at index 0 when saved
        // schemes exist.
        adapter = new SchemeSectionAdapter(requireContext(), sections);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        // 设置侧边栏
        // Side bar entries follow the section order, one letter per section, including '@' when
        // there are saved schemes.
        refreshSideBar();
        binding.sideBar.setOnStrSelectCallBack(new MultiTypeListener((byte) 18, this));

        // Passing a null id and a null entry makes showSchemeDialog generate a fresh id and a
        // blank entry, which opens it in add mode.
        binding.wrapInputAppid.setOnClickListener(v -> showSchemeDialog(null, null));
    }

    /**
     * Removes an existing '@' section first, so repeated calls replace it instead of stacking
     * copies. Then, if the store has saved schemes, it inserts a fresh '@' section at index 0 with
     * one item per non-null entry. This method only edits the list: callers that already built the
     * adapter must notify it and call refreshSideBar themselves.
     */
    public final void addHistorySection() {
        if (!sections.isEmpty()) {
            SchemeSection section = sections.get(0);
            if (section.letter == '@') {
                sections.remove(0);
            }
        }
        HashMap<String, CustomSchemeStore.SchemeEntry> history = CustomSchemeStore.loadSchemes();
        if (history.size() == 0) {
            // With no saved schemes, no '@' section is left after the removal above, so neither
            // the list nor the side bar shows '@'.
            return;
        }
        ArrayList<SchemeItem> current = new ArrayList<>();
        SchemeSection section = new SchemeSection();
        section.letter = '@';
        section.items = current;
        sections.add(0, section);

        // Saved items follow HashMap key iteration order, so they are not sorted by name or by
        // time.
        for (String id : history.keySet()) {
            if (history.get(id) == null) {
                continue;
            }
            SchemeItem item = new SchemeItem();
            // The store key is kept on the item so that the edit dialog's save and delete
            // listeners address the same stored entry.
            item.key = id;
            item.scheme = history.get(id);
            current.add(item);
        }
    }

    /**
     * Rebuilds the side bar entries so they match the current sections, one per section in order.
     */
    public final void refreshSideBar() {
        if (binding == null) {
            return;
        }
        // For example, sections '@', 'A' and '#' give side bar entries "@", "A" and "#", in that
        // order.
        String[] indexItems = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            indexItems[i] = String.valueOf(sections.get(i).letter);
        }
        binding.sideBar.setDataResource(indexItems);
    }

    /**
     * A null id becomes "id_" followed by the current time in milliseconds, and a null entry
     * becomes a blank entry whose fields prefill empty text. The original entry argument, not the
     * substituted scheme, decides the mode. Add mode gets a cancel first button. Edit mode makes
     * the dialog cancelable and gets a delete button bound to the id. Save always receives the
     * form binding, the scheme and the id, so it can read the edited fields.
     */
    public final void showSchemeDialog(String id, CustomSchemeStore.SchemeEntry entry) {
        if (id == null) {
            id = "id_" + System.currentTimeMillis();
        }
        CustomSchemeStore.SchemeEntry scheme = entry;
        if (scheme == null) {
            scheme = new CustomSchemeStore.SchemeEntry("", "");
        }
        // This local binding is the add or edit form and shadows the field that holds the sheet's
        // own view.
        ActivityQuickStartFragmentAddCustomSchemeBinding binding = ActivityQuickStartFragmentAddCustomSchemeBinding.inflate(LayoutInflater.from(requireContext()));
        ClickTracker.track();
        // Flag 0 is Html.FROM_HTML_MODE_LEGACY. LinkMovementMethod makes the links in the tip text
        // respond to taps.
        binding.linkTv.setText(Html.fromHtml(getString(R.string.anywhere_tips, "https://docs.example/anywhere-tips"), 0));
        binding.linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.nameEt.setText(scheme.packageName);
        binding.schemeEt.setText(scheme.scheme);
        CommAlertDialog dialog = new CommAlertDialog(requireContext(), false);
        if (entry == null) {
            dialog.setTitle("新增").setFirstBtn(R.string.cancel, new CancelClickListener());
        } else {
            dialog.setCancelable(true).setTitle("编辑").setFirstBtn(R.string.delete, new DeleteSchemeListener(this, id));
        }
        dialog.setContentView(binding.getRoot()).setSecondlyBtn(R.string.save, new SaveSchemeListener(this, binding, scheme, id)).show();
    }

    // 适配器
    public final class SchemeSectionAdapter extends GroupedRecyclerAdapter {

        /**
         * Supplies the group and child counts and views that GroupedRecyclerAdapter asks for: one
         * group header per section and one child row per item in that section.
         */
        public final Context context;
        public final List<SchemeSection> sections;
        public final CustomSchemeDialog customDialog = CustomSchemeDialog.this;

        public SchemeSectionAdapter(Context context, ArrayList<SchemeSection> sections) {
            this.context = context;
            this.sections = sections;
        }

        @Override
        public final int getGroupCount() {
            return sections.size();
        }

        @Override
        public final int getChildrenCount(int groupIndex) {
            // items is always set for sections built in this class, so this never sees a null list
            // from them.
            return sections.get(groupIndex).items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            return new SectionViewHolder(ActivityQuickStartFragmentCustomSchemeItemTitleBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }

        @Override
        public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            return new ItemViewHolder(ItemCustomSchemeListBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }

        @Override
        public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupIndex) {
            // Header rows show only the section letter, for example '@' for saved schemes or '#'
            // for names outside 'A' to 'Z'.
            SchemeSection section = sections.get(groupIndex);
            TextView textView = holder.itemView.findViewById(R.id.section);
            textView.setText(String.valueOf(section.letter));
        }

        @Override
        public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupIndex, int positionInGroup) {
            SchemeSection section = sections.get(groupIndex);
            SchemeItem item = section.items.get(positionInGroup);
            TextView textView = holder.itemView.findViewById(R.id.name);
            textView.setText(item.scheme.packageName);
            holder.itemView.setOnClickListener(v -> {
                // A tap hands the scheme to host. Long press on a saved scheme opens the edit dialog.
                host.onCustomScheme(item.scheme);
            });
            // The long press is consumed (returns true) for every row. Only rows in the '@'
            // section have a key and open the edit dialog; other rows do nothing.
            holder.itemView.setOnLongClickListener(v -> {
                if (section.letter == '@') {
                    showSchemeDialog(item.key, item.scheme);
                }
                return true;
            });
        }
    }

    /**
     * key is set only for saved items in the '@' section, and letter only for items grouped from
     * the cache.
     */
    public static final class SchemeItem {

        public char letter;
        public CustomSchemeStore.SchemeEntry scheme;

        public String key;
    }

    public static final class SchemeSection {

        /**
         * Holds 'A' to 'Z', '#', or '@' for the saved-scheme section.
         */
        public char letter;

        public ArrayList<SchemeItem> items;
    }
}
