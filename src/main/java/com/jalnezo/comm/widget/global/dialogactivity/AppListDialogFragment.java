/*
 * Shows a bottom sheet, sized to 70% of the screen height, that lists apps grouped under letter
 * headers, with a letter side bar and a search box. onViewCreated wires the side bar, the search
 * input and the RecyclerView, then calls loadApps. loadApps subscribes appsObserver to an
 * Observable whose source is an AppLoader built from this fragment, loading on the io scheduler
 * and delivering on the main thread. Each emitted list of AppSection becomes a new AppListAdapter
 * plus a matching set of side bar letters. Every keystroke stores the text in query and restarts
 * loading, and onDestroyView disposes the live subscription before clearing binding.
 */
package com.jalnezo.comm.widget.global.dialogactivity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chenying.huawei.dialogwidget.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.jalnezo.comm.widget.global.databinding.DialogAppListBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutBinding;
import com.jalnezo.comm.widget.global.databinding.ItemAppListLayoutTitleBinding;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppClickListener;
import unnamed.AppContextHolder;
import unnamed.AppLoader;
import io.reactivex.rxjava3.core.Observer;
import unnamed.GroupedRecyclerAdapter;
import unnamed.ImageUrl;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class AppListDialogFragment extends BottomSheetDialogFragment {
    public AppSelectListener selectListener;
    public DialogAppListBinding binding;
    /**
     * Subscription of the latest load, captured in appsObserver.onSubscribe; loadApps and
     * onDestroyView dispose it so no result reaches a replaced or destroyed view.
     */
    public Disposable disposable;
    public AppListAdapter adapter;
    /**
     * Latest search text; starts empty and is overwritten on each text change just before loadApps
     * runs.
     */
    public String query = "";
    /**
     * One observer instance serves every subscription, so each new subscribe overwrites disposable
     * with the newest handle.
     */
    public final Observer appsObserver = new Observer() {
        @Override
        public void onSubscribe(Disposable d) {
            disposable = d;
        }

        @Override
        public void onNext(Object o) {
            // The unchecked cast checks only that the value is a List; a wrong element type would
            // surface later as a ClassCastException when a section is read.
            List<AppSection> sections = (List<AppSection>) o;
            // A fresh adapter replaces the previous one on every emission instead of updating it,
            // so each result redraws the whole list.
            AppListAdapter appListAdapter = new AppListAdapter(requireContext(), sections);
            adapter = appListAdapter;
            binding.appListView.setAdapter(appListAdapter);
            // Letters follow section order one to one, so the side bar's nth letter matches the
            // nth group; e.g. sections with initials A and C give ["A", "C"].
            String[] sectionSymbols = new String[sections.size()];
            for (int i = 0; i < sections.size(); i++) {
                sectionSymbols[i] = String.valueOf(sections.get(i).initial);
            }
            binding.sideBar.setDataResource(sectionSymbols);
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * One row of the list: its display label, its package name (used for the text, the icon load
     * and the click), and its section letter.
     */
    public static final class AppItem {
        public CharSequence label;
        public CharSequence packageName;
        public char initial;
    }

    /**
     * A group: one letter header followed by its apps; apps must be non-null because the adapter
     * reads its size.
     */
    public static final class AppSection {
        public char initial;
        public ArrayList<AppItem> apps;
    }

    public interface AppSelectListener {
        void onAppSelected(AppListDialogFragment dialog, String packageName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so it is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogAppListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Disposing before binding is nulled keeps a pending onNext from touching views that are
        // gone; loadApps checks binding for null for the same reason.
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // E.g. a display 2400 px tall gives (int) (2400 * 0.7f) = 1680 px.
        final int dialogHeight = (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
        ViewGroup.LayoutParams params = binding.getRoot().getLayoutParams();
        params.height = dialogHeight;
        binding.getRoot().setLayoutParams(params);

        // The side bar starts with no letters and is filled by the first onNext.
        String[] sectionSymbols = new String[0];
        binding.sideBar.setDataResource(sectionSymbols);
        // Letter selections on the side bar are handed to an AppLoader built from this fragment.
        binding.sideBar.setOnStrSelectCallBack(new AppLoader(this));

        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // query is stored before loadApps so the new load starts after the latest text is
                // recorded; each character typed starts another load.
                query = s.toString();
                loadApps();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.appListView.setLayoutManager(layoutManager);
        loadApps();
    }

    public void loadApps() {
        // Text changes can still arrive after onDestroyView; returning here keeps a new
        // subscription from outliving the view.
        if (binding == null) {
            return;
        }
        // Cancels a load still in flight so results for an older query cannot arrive after a newer
        // one.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // subscribeOn moves loading to Schedulers.io(); observeOn moves delivery to
        // AndroidSchedulers.mainThread(), where onNext touches views.
        new ObservableCreate<>(new AppLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(appsObserver);
    }

    /**
     * Adapts the section list to the grouped adapter: group counts and child counts come straight
     * from sections, and each group or child position binds the matching AppSection or AppItem.
     */
    public final class AppListAdapter extends GroupedRecyclerAdapter {
        public final Context context;
        public final List<AppSection> sections;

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
            // A section whose apps is null makes this throw a NullPointerException.
            return sections.get(groupPosition).apps.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateGroupViewHolder(ViewGroup parent) {
            // This local binding shadows the fragment's field and belongs to a single header row.
            ItemAppListLayoutTitleBinding binding = ItemAppListLayoutTitleBinding.inflate(LayoutInflater.from(context), parent, false);
            return new HeaderViewHolder(binding.getRoot());
        }

        @Override
        public RecyclerView.ViewHolder onCreateChildViewHolder(ViewGroup parent) {
            ItemAppListLayoutBinding binding = ItemAppListLayoutBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ItemViewHolder(binding.getRoot());
        }

        @Override
        public void onBindGroupViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition) {
            AppSection section = sections.get(groupPosition);
            ((TextView) viewHolder.itemView.findViewById(R.id.section)).setText(String.valueOf(section.initial));
        }

        @Override
        public void onBindChildViewHolder(RecyclerView.ViewHolder viewHolder, int groupPosition, int childPosition) {
            // Group and child positions index sections and then apps, so they must stay within the
            // counts reported above.
            final AppItem appItem = sections.get(groupPosition).apps.get(childPosition);
            ImageView appIconImg = viewHolder.itemView.findViewById(R.id.app_icon_img);
            // The application context is used, so image loads are not tied to this fragment's
            // lifecycle. There is no placeholder, so a recycled row shows no icon until the new
            // one loads.
            Glide.with(AppContextHolder.getContext())
                    .load(new ImageUrl(appItem.packageName.toString()))
                    .into(appIconImg);
            ((TextView) viewHolder.itemView.findViewById(R.id.app_name_tv)).setText(appItem.label);
            ((TextView) viewHolder.itemView.findViewById(R.id.app_package_tv)).setText(appItem.packageName);
            // The click listener is replaced on each bind, so a recycled row reports the AppItem
            // it currently shows.
            viewHolder.itemView.findViewById(R.id.parent_layout).setOnClickListener(new AppClickListener(AppListDialogFragment.this, appItem, (byte) 0));
        }
    }
}
