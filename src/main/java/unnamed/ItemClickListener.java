/*
 * Handles a tap on a row in one of several grouped scheme or mini app lists. The type byte decides
 * which adapter class the shared adapter field is cast to. The captured section and position then
 * index into that adapter host's sections to fetch the tapped entry. Each branch shows a
 * cancelable dialog naming the entry, with a 测试 button wired to a test listener and a done button
 * wired to that host's confirm listener.
 */
package unnamed;

import android.view.View;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import unnamed.AlipayMiniAppStore.MiniApp;

public final class ItemClickListener implements View.OnClickListener {
    // 区分是哪一种列表的适配器
    public final byte type;
    /**
     * Group index, and child index within that group, as they were when the row was bound. They
     * are resolved against the host's sections only when the row is tapped.
     */
    public final int section, position;
    public final GroupedRecyclerAdapter adapter;

    public ItemClickListener(GroupedRecyclerAdapter adapter, int section, int position, byte type) {
        this.type = type;
        this.adapter = adapter;
        this.section = section;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The type has to match the adapter actually passed in; a mismatch throws
        // ClassCastException at the cast in that branch.
        switch (this.type) {
            // Type 0 is the list in AlipayMiniAppDialogFragment. 测试 opens the scheme without
            // closing anything; done reports the app to the launch host.
            case 0: {
                AlipayMiniAppDialogFragment.AlipayMiniAppAdapter a = (AlipayMiniAppDialogFragment.AlipayMiniAppAdapter) adapter;
                // Reads through the fragment's sections, the same list the adapter binds, so the
                // indices line up.
                MiniApp item = ((AlipayMiniAppFragment.Item) ((AlipayMiniAppFragment.Section) a.fragment.sections.get(section)).items.get(position)).miniApp;
                CommAlertDialog dialog = new CommAlertDialog(a.fragment.requireContext(), false);
                dialog.setCancelable(true).setMessage("选择「" + item.name + "」?")
                        .setFirstBtn("测试", new AlipaySchemeTestClickListener(a.fragment, item))
                        .setSecondlyBtn(R.string.done, new AlipayLaunchClickListener(a.fragment, item));
                dialog.show();
            }
            break;

            // Type 1 uses AlipayMiniAppFragment's adapter. It gets its context from the host's
            // getContext and uses a different pair of test and confirm listeners.
            case 1: {
                AlipayMiniAppFragment.SectionAdapter a = (AlipayMiniAppFragment.SectionAdapter) adapter;
                MiniApp item = ((AlipayMiniAppFragment.Item) ((AlipayMiniAppFragment.Section) a.host.sections.get(section)).items.get(position)).miniApp;
                CommAlertDialog dialog = new CommAlertDialog(a.host.getContext(), false);
                dialog.setCancelable(true).setMessage("选择「" + item.name + "」?")
                        .setFirstBtn("测试", new OpenAlipayClickListener(a.host, item))
                        .setSecondlyBtn(R.string.done, new OpenResultClickListener(a.host, item));
                dialog.show();
            }
            break;

            // Type 2 is the custom scheme list in CustomSchemeActivity; the dialog names the entry
            // by its package name.
            case 2: {
                CustomSchemeActivity.SchemeAdapter a = (CustomSchemeActivity.SchemeAdapter) adapter;
                CustomSchemeStore.SchemeEntry entry = a.host.sections.get(section).items.get(position).scheme;
                CommAlertDialog dialog = new CommAlertDialog(a.host.getContext(), false);
                dialog.setCancelable(true).setMessage("选择「" + entry.packageName + "」?")
                        .setFirstBtn("测试", new SchemeTestClickListener(a.host, entry))
                        .setSecondlyBtn(R.string.done, new CustomSchemeConfirmListener(a.host, entry));
                dialog.show();
            }
            break;

            // Type 3 is the custom scheme sheet. It shares the test listener type with type 2 but
            // uses its own confirm listener.
            case 3: {
                CustomSchemeDialog.SchemeSectionAdapter a = (CustomSchemeDialog.SchemeSectionAdapter) adapter;
                CustomSchemeStore.SchemeEntry entry = a.customDialog.sections.get(section).items.get(position).scheme;
                CommAlertDialog dialog = new CommAlertDialog(a.customDialog.requireContext(), false);
                dialog.setCancelable(true).setMessage("选择「" + entry.packageName + "」?")
                        .setFirstBtn("测试", new SchemeTestClickListener(a.customDialog, entry))
                        .setSecondlyBtn(R.string.done, new CustomSchemeClickListener(a.customDialog, entry));
                dialog.show();
            }
            break;

            case 4: {
                // Type 4 shows the entry's name and pairs AppTestListener with SchemeDoneListener.
                ShareSchemeFragment.SchemeListAdapter a = (ShareSchemeFragment.SchemeListAdapter) adapter;
                // Type 4 reads its sections and items as WidgetMappingListActivity types, even
                // though the adapter comes from ShareSchemeFragment.
                MiniAppStore.MiniAppEntry entry = a.host.sections.get(section).items.get(position).info;
                CommAlertDialog dialog = new CommAlertDialog(a.host.requireContext(), false);
                dialog.setCancelable(true).setMessage("选择「" + entry.name + "」?")
                        .setFirstBtn("测试", new AppTestListener(a.host, entry))
                        .setSecondlyBtn(R.string.done, new SchemeDoneListener(a.host, entry));
                dialog.show();
            }
            break;

            // Every type not handled above, including any value other than 0 to 4, is treated as a
            // WidgetMappingListActivity adapter.
            default:
            WidgetMappingListActivity.SectionAdapter a = (WidgetMappingListActivity.SectionAdapter) adapter;
            MiniAppStore.MiniAppEntry entry = a.host.sections.get(section).items.get(position).info;
            CommAlertDialog dialog = new CommAlertDialog(a.host.getContext(), false);
            dialog.setCancelable(true).setMessage("选择「" + entry.name + "」?")
                    .setFirstBtn("测试", new AppTestListener(a.host, entry))
                    .setSecondlyBtn(R.string.done, new AppDoneListener(a.host, entry));
            dialog.show();
            break;
        }
    }
}
