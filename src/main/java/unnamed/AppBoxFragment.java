/*
 * Shows the apps of one folder tile as a four-column grid. onInit keeps the installed launcher
 * apps whose package is in the "pkgs" extra, orders them by their place in that list and turns
 * them into AppBoxItems with the widget loader and this page's style. The adapter then binds each
 * item to a Holder. Each Holder carries this fragment, so the tap listener can reach the page as
 * well as the item.
 */
package unnamed;

import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnezo.widget.app.box.GridAppBoxWidget;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxTailGridDetailBinding;
import com.jalnezo.widget.app.box.databinding.AppwidgetAppBoxTailGridDetailItemBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opened from the folder tile of the grid app box: the apps of that tile ("pkgs", in tile order),
 * with the widget's icon style. Tapping one launches it; tapping beside the grid closes the page.
 */
public class AppBoxFragment extends BaseWidgetBindingFragment<AppwidgetAppBoxTailGridDetailBinding> {

    @Override
    public final void onInit() {
        ArrayList<String> pkgs = getHostActivity().getIntent().getStringArrayListExtra("pkgs");
        // A missing extra becomes an empty list, so no app passes the filter and the grid shows
        // empty instead of failing on null.
        List<String> order = pkgs == null ? new ArrayList<>() : pkgs;
        List<ResolveInfo> apps = new ArrayList<>();
        for (ResolveInfo info : InstalledAppQuery.getAllApps(getContext())) {
            // Packages not in the tile are dropped; the match is on the activity's package name,
            // so every launcher activity of a listed package is kept.
            if (order.contains(info.activityInfo.packageName)) {
                apps.add(info);
            }
        }
        // Subtracting the two list positions sorts by tile order, for example with pkgs [b, a], b
        // (0) comes before a (1). indexOf never returns -1 here because every kept app passed the
        // contains check above. The sort is stable, so activities sharing a package keep their
        // query order.
        Collections.sort(apps, (a, b) -> order.indexOf(a.activityInfo.packageName) - order.indexOf(b.activityInfo.packageName));
        // The adapter below captures this list and never changes it, so getItemCount stays fixed
        // after onInit.
        List<AppBoxItem> items = GridAppBoxWidget.Companion.loadAppInfo(getContext(), getStyle(), apps);

        vb.topLayout.setOnClickListener(v -> getHostActivity().finishAndRemoveTask());
        vb.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        vb.recyclerView.setAdapter(new RecyclerView.Adapter<Holder>() {
            @Override
            public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The item layout is inflated without attaching to the parent; the RecyclerView
                // adds the row itself.
                return new Holder(AppBoxFragment.this,
                        AppwidgetAppBoxTailGridDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }

            @Override
            public void onBindViewHolder(Holder holder, int position) {
                AppBoxItem item = items.get(position);
                holder.binding.appIconImg.setImageBitmap(item.icon);
                holder.binding.appNameTv.setText(item.appName);
                // Holders are reused for other positions, so the listener is set again on every
                // bind to point at the current item.
                holder.itemView.setOnClickListener(new FragmentLaunchClickListener(holder, item));
            }

            @Override
            public int getItemCount() {
                return items.size();
            }
        });
    }

    /**
     * One app cell; it knows its page so a tap can launch and then close it.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final Fragment fragment;
        public final AppwidgetAppBoxTailGridDetailItemBinding binding;

        public Holder(Fragment fragment, AppwidgetAppBoxTailGridDetailItemBinding binding) {
            super(binding.getRoot());
            this.fragment = fragment;
            this.binding = binding;
        }
    }
}
