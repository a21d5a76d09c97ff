/*
 * Shows a bottom sheet of Alipay mini apps grouped by first letter, with a side bar to jump
 * between groups and a form to add or edit saved apps. onViewCreated copies MiniAppCache, tags
 * each app with the first pinyin letter of its name, sorts and groups them into sections, then
 * puts the '@' group of saved apps in front before wiring the adapter and side bar. The fragment,
 * its adapter and the row click listeners all share one sections list and index into it by group
 * and child position. Saving or deleting in the form writes the store, then rebuilds the '@'
 * group, the side bar and the list, in that order.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAddAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppItemBinding;
import com.jalnezo.comm.widget.global.databinding.ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding;
import com.jalnezo.comm.widget.global.databinding.DialogAlipayMiniAppBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;
import com.tencent.mmkv.MMKV;
import com.dalsatec.core.BaseApplication;
import com.dalsatec.core.utils.ToastUtils;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import unnamed.AlipayMiniAppStore.MiniApp;

public class AlipayMiniAppDialogFragment extends BottomSheetDialogFragment {

    public DialogAlipayMiniAppBinding binding;
    /**
     * Raw list of Section objects, in display order. Index 0 is the '@' group whenever saved apps
     * exist. Side bar entries and adapter group positions follow this same order.
     */
    public final ArrayList sections = new ArrayList();
    public AlipayMiniAppAdapter adapter;
    /**
     * Receives the chosen app from AlipayLaunchClickListener. If it is null, confirming an app
     * only closes the choice dialog.
     */
    public LaunchTypeDialogCallback launchHost;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built, for the bottom sheet theme to
        // take effect.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogAlipayMiniAppBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding after the view is gone makes refreshSideBar return early instead of
        // touching stale views.
        binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The sheet height is fixed at 70% of the screen height; for example, a 2000 px tall
        // screen gives a 1400 px sheet.
        int height = (int) (displayMetrics.heightPixels * 0.7f);

        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.height = height;
        binding.getRoot().setLayoutParams(params);

        // Iterates over a separate list holding the cache's current entries, so later changes to
        // the cache do not affect this loop.
        List<MiniApp> lst = new ArrayList<>(MiniAppCache.miniApps.size());
        lst.addAll(MiniAppCache.miniApps);
        List<AlipayMiniAppFragment.Item> items = new ArrayList<>(lst.size());
        for (MiniApp item : lst) {
            AlipayMiniAppFragment.Item i = new AlipayMiniAppFragment.Item();
            i.miniApp = item;
            // The group letter is the first character of the name's pinyin. Anything outside
            // 'A'–'Z', such as a digit or a lower-case letter, is grouped under '#'.
            String letter = DeviceUtils.toPinyin(item.name);
            char section = letter.charAt(0);
            if (section < 'A' || section > 'Z') {
                section = '#';
            }
            i.letter = section;
            items.add(i);
        }

        // The grouping loop below opens a new section each time the letter changes. It therefore
        // needs items with the same letter to sit next to each other, or one letter would end up
        // in several sections.
        Collections.sort(items, new ItemComparator((byte) 0));

        AlipayMiniAppFragment.Section section = null;
        ArrayList<AlipayMiniAppFragment.Item> list = null;
        // A space never equals a computed letter (A–Z or '#'), so the first item always opens a
        // section and list is non-null before the first add.
        char itemLetter = ' ';
        for (AlipayMiniAppFragment.Item item : items) {
            if (item.letter != itemLetter) {
                itemLetter = item.letter;
                list = new ArrayList<>();

                section = new AlipayMiniAppFragment.Section();
                section.letter = item.letter;
                section.items = list;
                sections.add(section);
            }
            list.add(item);
        }

        // 加载用户自己新增的小程序
        refreshSavedSection();

        // The adapter holds this same sections list, not a copy, so later refreshes show up after
        // notifyDataSetChanged.
        adapter = new AlipayMiniAppAdapter(requireContext(), sections);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);

        // Built only after the '@' group is in place, so side bar index i matches group i.
        refreshSideBar();
        binding.sideBar.setOnStrSelectCallBack((index, selectStr) -> {
            // Side bar index and group index agree because both come from sections in order. The
            // adapter maps the group index to its position in the flat list of headers and rows.
            binding.recyclerView.getLayoutManager().scrollToPosition(adapter.getGroupRealPosition(index));
        });
        binding.wrapInputAppid.setOnClickListener(v -> {
            // A null id and a null app open an empty form that creates a new saved entry.
            showEditDialog(null, null);
        });
    }

    /**
     * Rebuilds the '@' group from AlipayMiniAppStore. Any existing '@' group is dropped first, so
     * repeated calls never stack duplicates. With no saved apps the group is left out entirely.
     */
    public final void refreshSavedSection() {
        // Only index 0 needs checking, because this method is the only place an '@' group is
        // inserted, and it always goes at the front.
        if (!sections.isEmpty() && ((AlipayMiniAppFragment.Section) sections.get(0)).letter == '@') {
            sections.remove(0);
        }

        HashMap<String, MiniApp> apps = AlipayMiniAppStore.loadAllMiniApps();
        if (apps.size() == 0) {
            return;
        }

        // 用户新增的小程序放在最前面的 '@' 分组
        ArrayList<AlipayMiniAppFragment.Item> list = new ArrayList<>();
        AlipayMiniAppFragment.Section section = new AlipayMiniAppFragment.Section();
        section.letter = '@';
        section.items = list;
        sections.add(0, section);

        // Each item keeps its store key in id so it can be edited or deleted later. Order follows
        // HashMap iteration, so saved apps are not sorted by name.
        for (String k : apps.keySet()) {
            AlipayMiniAppFragment.Item item = new AlipayMiniAppFragment.Item();
            item.id = k;
            item.miniApp = apps.get(k);
            list.add(item);
        }
    }


    /**
     * Rebuilds the side bar entries so they match the current sections, one per section in order.
     */
    private void refreshSideBar() {
        // Returns early when the view has been destroyed, since binding is null then.
        if (binding == null) {
            return;
        }
        String[] dataSources = new String[sections.size()];
        for (int i = 0; i < sections.size(); i++) {
            dataSources[i] = String.valueOf(((AlipayMiniAppFragment.Section) sections.get(i)).letter);
        }
        binding.sideBar.setDataResource(dataSources);
    }

    /**
     * Opens the add/edit form. A null id becomes "id_" followed by the current time in
     * milliseconds, giving a new store key. A null app starts from an empty MiniApp. A non-null
     * app is changed in place when saved, so the item showing it sees the new values too.
     */
    public final void showEditDialog(String id, MiniApp app) {
        if (id == null) {
            id = "id_" + System.currentTimeMillis();
        }
        final MiniApp finalApp;
        if (app == null) {
            finalApp = new MiniApp("", "");
        } else {
            finalApp = app;
        }

        // The lambdas below need an effectively final copy, because id is reassigned above.
        final String finalId = id;
        ActivityQuickStartFragmentAddAlipayMiniAppBinding addBinding = ActivityQuickStartFragmentAddAlipayMiniAppBinding.inflate(LayoutInflater.from(requireContext()));
        ClickTracker.track();
        // The tips string embeds a link; LinkMovementMethod makes it tappable inside the TextView.
        addBinding.linkTv.setText(Html.fromHtml(getString(R.string.alipay_mini_app_tips, "https://docs.example/alipay-mini-app-tips"), Html.FROM_HTML_MODE_LEGACY));
        addBinding.linkTv.setMovementMethod(LinkMovementMethod.getInstance());
        addBinding.shareUrlEt.setText(finalApp.url);
        addBinding.nameEt.setText(finalApp.name);
        addBinding.appidEt.setText(finalApp.appId);
        addBinding.pathEt.setText(finalApp.page);

        addBinding.parseShareUrlBtn.setOnClickListener(v -> {
            // An empty share link is rejected before any parsing or network work.
            if (addBinding.shareUrlEt.getText().length() == 0) {
                ToastUtils.show("请输入小程序分享链接");
                return;
            }

            URL url = null;
            try {
                // A malformed link shows a toast and returns before the loading dialog is shown,
                // so nothing is left open.
                url = new URL(addBinding.shareUrlEt.getText().toString());
            } catch (MalformedURLException e) {
                Logger.error("AlipayMiniAppDialogFragment", "error", e);
                ToastUtils.show("输入的链接存在问题，请检查");
                return;
            }
            OkHttpClient client = new OkHttpClient().newBuilder().build();
            Request request = new Request.Builder().url(url).build();

            // Dismissed on both the failure path and the response path.
            final LoadingDialog loading = new LoadingDialog(requireContext(), null);
            loading.show();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Views are touched on the main thread only; OkHttp calls back on its own thread.
                    BaseApplication.postMain(() -> failed(e));
                }

                // Runs on the main thread. It clears the id and path fields so no half-parsed
                // values from an earlier attempt remain.
                public final void failed(IOException e) {
                    loading.dismiss();
                    addBinding.appidEt.getText().clear();
                    addBinding.pathEt.getText().clear();
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // Only the status and final request URL are read, so the body can be released here.
                    response.close();
                    BaseApplication.postMain(() -> responded(response));
                }

                public final void responded(Response response) {
                    loading.dismiss();
                    if (!response.isSuccessful()) {
                        addBinding.appidEt.getText().clear();
                        addBinding.pathEt.getText().clear();
                        ToastUtils.show("无法解析，请检查分享链接是否正确");
                        return;
                    }

                    String scheme = response.request().url().queryParameter("scheme");
                    if (scheme == null || !scheme.startsWith("alipays://platformapi/startapp?")) {
                        addBinding.appidEt.getText().clear();
                        addBinding.pathEt.getText().clear();
                        ToastUtils.show("无法解析，请检查分享链接是否正确");
                        return;
                    }

                    Uri uri = Uri.parse(scheme);
                    String appid = uri.getQueryParameter("appId");
                    String path = uri.getQueryParameter("page");
                    if (TextUtils.isEmpty(appid)) {
                        addBinding.appidEt.getText().clear();
                        addBinding.pathEt.getText().clear();
                        ToastUtils.show("无法解析，请检查分享链接是否正确");
                        return;
                    }
                    addBinding.appidEt.setText(appid);
                    // page is optional; when it is absent, path is null and the path field is left
                    // empty.
                    addBinding.pathEt.setText(path);
                }
            });
        });


        CommAlertDialog dialog = new CommAlertDialog(requireContext(), false);
        // A new entry gets a cancel button. An existing one gets delete in that slot and can also
        // be dismissed by cancelling.
        if (app == null) {
            dialog.setTitle("新增")
                    .setFirstBtn(R.string.cancel, (dialog1, which) -> {
                        dialog1.dismiss();
                    });
        } else {
            dialog.setCancelable(true)
                    .setTitle("编辑")
                    .setFirstBtn(R.string.delete, (dialog1, which) -> {
                        // Removes the entry by its store key. The refresh runs sections first,
                        // then the side bar built from them, then the redraw, so all three agree.
                        AlipayMiniAppStore.store.remove(finalId);
                        dialog1.dismiss();
                        if (adapter != null) {
                            refreshSavedSection();
                            refreshSideBar();
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
        dialog.setContentView(addBinding.getRoot())
                .setSecondlyBtn(R.string.save, (dialog1, which) -> {
                    // Name and app id are required; the share URL and page may be empty.
                    if (addBinding.nameEt.getText().length() == 0) {
                        ToastUtils.show("请输入名称");
                        addBinding.nameEt.requestFocus();
                        return;
                    }
                    if (addBinding.appidEt.getText().length() == 0) {
                        ToastUtils.show("请输入小程序ID");
                        addBinding.appidEt.requestFocus();
                        return;
                    }

                    // For an edit, this writes into the same MiniApp object the list item holds.
                    finalApp.url = addBinding.shareUrlEt.getText().toString();
                    finalApp.name = addBinding.nameEt.getText().toString();
                    finalApp.appId = addBinding.appidEt.getText().toString();
                    finalApp.page = addBinding.pathEt.getText().toString();

                    MMKV mmkv = AlipayMiniAppStore.store;
                    // Saved as JSON under finalId. Saving an existing entry again overwrites its
                    // key instead of adding a duplicate.
                    String json = new Gson().toJson(finalApp);
                    mmkv.encode(finalId, json);
                    dialog1.dismiss();
                    if (adapter != null) {
                        refreshSavedSection();
                        refreshSideBar();
                        adapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * Grouped adapter over the fragment's sections. Each Section becomes a header showing its
     * letter, followed by one row per item.
     */
    public final class AlipayMiniAppAdapter extends GroupedRecyclerAdapter {
        // 外部的对话框，供 ItemClickListener 使用
        public final AlipayMiniAppDialogFragment fragment = AlipayMiniAppDialogFragment.this;
        public final List<AlipayMiniAppFragment.Section> sections;
        public final Context context;

        public AlipayMiniAppAdapter(Context context, ArrayList sections) {
            this.context = context;
            this.sections = sections;
        }

        @Override
        public final int getGroupCount() {
            return sections.size();
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            // Number of rows under one header, read from the shared list at call time.
            return sections.get(groupPosition).items.size();
        }

        @Override
        public final void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            AlipayMiniAppFragment.Section section = sections.get(groupPosition);
            TextView itemText = holder.itemView.findViewById(R.id.section);
            // Turns the char into a String; passing the char alone would pick the resource-id
            // overload of setText.
            itemText.setText(section.letter + "");
        }

        @Override
        public final void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            AlipayMiniAppFragment.Item item = (AlipayMiniAppFragment.Item) sections.get(groupPosition).items.get(childPosition);
            TextView itemText = holder.itemView.findViewById(R.id.name);
            itemText.setText(item.miniApp.name);
            // Type 0 makes ItemClickListener treat this adapter as AlipayMiniAppAdapter. The
            // positions are captured at bind time and read against the fragment's sections when
            // the row is tapped.
            holder.itemView.setOnClickListener(new ItemClickListener(this, groupPosition, childPosition, (byte) 0));
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, groupPosition, childPosition, (byte) 0));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding binding = ActivityQuickStartFragmentAlipayMiniAppItemTitleBinding.inflate(LayoutInflater.from(context), parent, false);
            return new RecyclerView.ViewHolder(binding.getRoot()) {};
        }

        @Override
        public final RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            ActivityQuickStartFragmentAlipayMiniAppItemBinding itemBinding = ActivityQuickStartFragmentAlipayMiniAppItemBinding.inflate(LayoutInflater.from(context), parent, false);
            return new RecyclerView.ViewHolder(itemBinding.getRoot()) {};
        }
    }

}
