/*
 * Handles long presses on the rows of several grouped lists. type tells which adapter owner is and
 * so how to find the pressed row. For each list it reopens that screen's edit dialog for the row.
 * If the row has no key, it instead shows a toast saying built-in entries cannot be modified.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.dalsatec.core.utils.ToastUtils;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final byte type;
    public final int groupIndex;
    public final int childIndex;
    public final GroupedRecyclerAdapter owner;

    public ItemLongClickListener(GroupedRecyclerAdapter owner, int groupIndex, int childIndex, byte type) {
        this.type = type;
        this.owner = owner;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.childIndex;
        int groupIndex = this.groupIndex;
        GroupedRecyclerAdapter groupedRecyclerAdapter = this.owner;
        // type and owner must match, or the cast fails with ClassCastException. Type 1 is the
        // value AlipayMiniAppFragment's adapter passes.
        switch (type) {
            case 0:
                AlipayMiniAppDialogFragment alipayMiniAppDialogFragment = ((AlipayMiniAppDialogFragment.AlipayMiniAppAdapter) groupedRecyclerAdapter).fragment;
                AlipayMiniAppFragment.Item item = (AlipayMiniAppFragment.Item) ((AlipayMiniAppFragment.Section) alipayMiniAppDialogFragment.sections.get(groupIndex)).items.get(i);
                // Rows without an id came from the built-in list and have no store entry to edit.
                if (TextUtils.isEmpty(item.id)) {
                    ToastUtils.show("内置提供的小程序无法修改");
                } else {
                    alipayMiniAppDialogFragment.showEditDialog(item.id, item.miniApp);
                }
                return true;
            case 1:
                AlipayMiniAppFragment alipayMiniAppFragment = ((AlipayMiniAppFragment.SectionAdapter) groupedRecyclerAdapter).host;
                // These indexes were captured at bind time, so they stay correct only while the
                // adapter is rebound after each change to sections.
                AlipayMiniAppFragment.Item item2 = (AlipayMiniAppFragment.Item) ((AlipayMiniAppFragment.Section) alipayMiniAppFragment.sections.get(groupIndex)).items.get(i);
                if (TextUtils.isEmpty(item2.id)) {
                    ToastUtils.show("内置提供的小程序无法修改");
                } else {
                    alipayMiniAppFragment.showEditDialog(item2.id, item2.miniApp);
                }
                return true;
            case 2:
                CustomSchemeActivity customSchemeActivity = ((CustomSchemeActivity.SchemeAdapter) groupedRecyclerAdapter).host;
                CustomSchemeActivity.SchemeEntry schemeEntry = customSchemeActivity.sections.get(groupIndex).items.get(i);
                // In this branch the emptiness check is on the entry's name, which is also passed
                // as the first argument to showSchemeDialog.
                if (TextUtils.isEmpty(schemeEntry.name)) {
                    ToastUtils.show("内置提供的小程序无法修改");
                } else {
                    customSchemeActivity.showSchemeDialog(schemeEntry.name, schemeEntry.scheme);
                }
                return true;
            case 4:
                ShareSchemeFragment shareSchemeFragment = ((ShareSchemeFragment.SchemeListAdapter) groupedRecyclerAdapter).host;
                WidgetMappingListActivity.ContactItem contactItem = shareSchemeFragment.sections.get(groupIndex).items.get(i);
                if (TextUtils.isEmpty(contactItem.key)) {
                    ToastUtils.show("内置提供的小程序无法修改");
                } else {
                    shareSchemeFragment.showEditDialog(contactItem.key, contactItem.info);
                }
                return true;
            // Type 3 and any value not listed above land here and are treated as the widget
            // mapping list.
            default:
                WidgetMappingListActivity widgetMappingListActivity = ((WidgetMappingListActivity.SectionAdapter) groupedRecyclerAdapter).host;
                WidgetMappingListActivity.ContactItem contactItem2 = widgetMappingListActivity.sections.get(groupIndex).items.get(i);
                if (TextUtils.isEmpty(contactItem2.key)) {
                    ToastUtils.show("内置提供的小程序无法修改");
                } else {
                    widgetMappingListActivity.showEditDialog(contactItem2.key, contactItem2.info);
                }
                // Every branch returns true, which consumes the long press so no plain click
                // follows it.
                return true;
        }
    }
}
