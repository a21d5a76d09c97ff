/*
 * Lists app entries grouped under section letters, with a letter side bar for jumping and a search
 * dialog. The constructor builds an observable over MusicAppLister plus an observer. onCreate
 * subscribes them, so the listing runs on an IO thread and results arrive on the main thread. Each
 * emitted list of SectionGroup replaces the adapter and the side bar letters, which keep one
 * shared order. The inner adapter binds headers and app rows and flags packages in
 * unsupportedPackages. onDestroy disposes the subscription.
 */
package com.jalnezo.comm.widget.global.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenying.huawei.dialogwidget.R;
import com.jalnezo.comm.widget.global.base.BaseAppActivity;
import com.jalnezo.comm.widget.global.databinding.ActivityAppListBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutTitleBinding;
import com.jalnezo.comm.widget.global.dialog.CommAlertDialog;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.AppContextHolder;
import unnamed.AppInitializer;
import unnamed.AppSearchListener;
import unnamed.CancelClickListener;
import io.reactivex.rxjava3.core.Observer;
import unnamed.GroupedRecyclerAdapter;
import unnamed.ImageUrl;
import unnamed.MusicAppLister;
import unnamed.WidgetClickListener;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MusicAppActivity extends BaseAppActivity<ActivityAppListBinding> implements Toolbar.OnMenuItemClickListener {

    public Disposable disposable;
    /**
     * Cold until subscribed in onCreate; MusicAppLister receives the activity and produces the
     * emissions that onNext casts to a list of SectionGroup.
     */
    public final ObservableCreate appObservable;
    public final Observer appObserver;
    /**
     * Built once through an instance initializer on an anonymous HashSet subclass, and shared by
     * all instances.
     */
    public final static Set<String> hiddenPackages = new HashSet<String>() {
        {
            add("com.miui.cit");
            add("cn.wps.moffice_eng");
            add("com.UCMobile");
            add("com.ss.android.article.news");
            add("com.ss.android.ugc.aweme");
            add("com.xiaomi.smarthome");
            add("com.duokan.reader");
            add("com.miui.fmservice");
            add("tv.danmaku.bili");
            add("com.duowan.kiwi");
            add("com.mihoyo.hyperion");
        }
    };
    // Listed in the app list, but shown as not supported
    public final static Set<String> unsupportedPackages = new HashSet<String>() {
        {
            add("com.tencent.qqmusicpad");
        }
    };

    public MusicAppActivity() {
        appObservable = new ObservableCreate<>(new MusicAppLister(this));
        appObserver = new Observer() {
            @Override
            public final void onComplete() {
            }

            @Override
            public final void onError(Throwable e) {
            }

            @Override
            public final void onNext(Object data) {
                List<SectionGroup> sectionGroups = (List<SectionGroup>) data;
                // Every emission builds a fresh adapter, so a second emission replaces the whole
                // list instead of merging into it.
                adapter = new AppListAdapter(getContext(), sectionGroups);
                vb.appListView.setAdapter(adapter);

                // Letter i belongs to group i, for example sections A, C and M give the side bar
                // ["A", "C", "M"], and picking "C" matches group index 1.
                String[] strArr = new String[sectionGroups.size()];
                for (int i = 0; i < sectionGroups.size(); i++) {
                    strArr[i] = String.valueOf(sectionGroups.get(i).sectionLetter);
                }
                vb.sideBar.setDataResource(strArr);
            }

            @Override
            public final void onSubscribe(Disposable d) {
                // Kept so onDestroy can cancel a listing that is still running.
                disposable = d;
            }
        };
    }

    public String searchKeyword = "";
    public AppListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppInitializer.setup(this, true);

        setSupportActionBar(vb.toolbar);
        vb.toolbar.setOnMenuItemClickListener(this);
        vb.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAndRemoveTask();
            }
        });
        // Starts empty, because the letters are known only after the first emission.
        vb.sideBar.setDataResource(new String[0]);
        // A separate MusicAppLister instance from the one behind the observable, given the
        // activity so it can react to side bar picks.
        vb.sideBar.setOnStrSelectCallBack(new MusicAppLister(this));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        vb.appListView.setLayoutManager(layoutManager);

        // The layout manager is set before subscribing, so onNext only has to attach an adapter;
        // views are touched only on the main thread.
        appObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(appObserver);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.app_list_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onDestroy runs before onSubscribe was ever called.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    public final void scrollToGroup(int groupIndex) {
        // Needs an adapter from onNext; groupIndex is in sections order and is turned into the
        // flat adapter position of that header row.
        int index = adapter.getGroupRealPosition(groupIndex);
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) vb.appListView.getLayoutManager();
        // Offset 0 puts the header row at the top of the list instead of merely bringing it into
        // view.
        mLayoutManager.scrollToPositionWithOffset(index, 0);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Opens for any menu item; Cancel and Done go to their own listeners, with this activity
        // given to AppSearchListener.
        new CommAlertDialog(getActivity(), true)
                .setTitle("搜索")
                .showEditText(true)
                .setEditTextHint("输入APP名称")
                .setFirstBtnStyle(CommAlertDialog.BtnStyle.STROKE).setFirstBtn(R.string.cancel, new CancelClickListener())
                .setSecondlyBtnStyle(CommAlertDialog.BtnStyle.SOLID).setSecondlyBtn(R.string.done, new AppSearchListener(this)).show();
        return true;
    }

    public final class AppListAdapter extends GroupedRecyclerAdapter {

        public final List<SectionGroup> sections;
        public final Context context;

        public AppListAdapter(Activity context, List<SectionGroup> mList) {
            this.context = context;
            sections = mList;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return sections.get(groupPosition).apps.size();
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int childPosition) {
            AppEntry appInfo = sections.get(groupPosition).apps.get(childPosition);
            ImageView iconView = holder.itemView.findViewById(R.id.app_icon_img);
            // The icon is looked up by wrapping the package name in ImageUrl, with Glide bound to
            // the context from AppContextHolder instead of this activity.
            com.bumptech.glide.Glide.with(AppContextHolder.getContext()).load(new ImageUrl(appInfo.packageName.toString()))
                    .into(iconView);
            TextView appNameView = holder.itemView.findViewById(R.id.app_name_tv);
            appNameView.setText(appInfo.appName);
            TextView packageView = holder.itemView.findViewById(R.id.app_package_tv);
            // Both branches set text and colour because holders are recycled; for example
            // "com.tencent.qqmusicpad" shows current_unsupported in red, and a row later reusing
            // that holder must be reset to its package name in grey.
            if (unsupportedPackages.contains(appInfo.packageName.toString())) {
                packageView.setText(MusicAppActivity.this.getString(R.string.current_unsupported));
                packageView.setTextColor(MusicAppActivity.this.getColor(R.color.red_700));
            } else {
                packageView.setText(appInfo.packageName);
                packageView.setTextColor(MusicAppActivity.this.getColor(R.color.grey_500));
            }
            // The click listener gets the adapter, the bound entry and the byte code 6, and is
            // replaced on each bind so a recycled row never keeps an old entry.
            holder.itemView.findViewById(R.id.parent_layout)
                    .setOnClickListener(new WidgetClickListener(this, appInfo, (byte) 6));
        }

        @Override
        public void onBindGroupViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
            SectionGroup sectionGroup = sections.get(groupPosition);
            TextView sectionLetterView = holder.itemView.findViewById(R.id.section);
            sectionLetterView.setText(String.valueOf(sectionGroup.sectionLetter));
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            // Inflated without attaching to the parent, because RecyclerView adds the row itself.
            return new AppListChildHolder(ItemAppListLayoutBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            return new AppListGroupHolder(ItemAppListLayoutTitleBinding.inflate(LayoutInflater.from(context), parent, false).getRoot());
        }

        @Override
        public int getGroupCount() {
            return sections.size();
        }
    }

    /**
     * One side bar letter with the app entries shown under its header; the group count and each
     * child count come straight from apps.
     */
    public static final class SectionGroup {
        public char sectionLetter;
        public ArrayList<AppEntry> apps;
    }

    public static final class AppEntry {
        public CharSequence appName;
        public CharSequence packageName;
        public char sortLetter;
    }
}
