/*
 * Abstract base for a tabbed design screen whose pages are put together by subclasses. onInit
 * loads data and lets onCreateFragment add pages through addPage and PageBuilder.build. It then
 * binds the collected WidgetDesignFragment pages to the view pager, gives each tab a custom
 * icon-and-title view and preselects a tab. The current style lives in the application-scoped
 * CommDesignViewModel, which resume, reset, getStore and getStyle all read or update.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.jalnezo.comm.widget.global.base.fragment.CommDesignViewModel;
import com.jalnezo.comm.widget.global.databinding.CommWidgetDesignDefaultBinding;
import com.jalnezo.comm.widget.global.databinding.CommWidgetTabDesignWidgetLayoutBinding;
import com.jalnezo.comm.widget.global.feature.CommBgRadiusFeature;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class DefaultDesignFragment extends BaseBindingFragment<CommWidgetDesignDefaultBinding> {

    private static final String TAG = "SDKDefaultDesignFragment";

    /**
     * Filled only by PageBuilder.build, handed to the pager adapter, and cleared in onDestroy.
     */
    private final List<WidgetDesignFragment> mFragments = new ArrayList<>();

    /**
     * Runs after loadData and before the adapter is created. Subclasses add each page by calling
     * addPage(...) and then build().
     */
    public abstract void onCreateFragment();

    @Override
    public void onInit() {
        loadData();
        onCreateFragment();
        DesignPagerAdapter adapter = new DesignPagerAdapter(getChildFragmentManager(), mFragments);
        vb.viewPager.setAdapter(adapter);
        vb.tabLayout.setupWithViewPager(vb.viewPager);

        String checkTabTitle = getExtras().getTyped(null, String.class, "check_tab_name");
        Logger.info(TAG, "checkTabTitle=" + checkTabTitle);
        // A tab index saved by onCustomSaveState wins, because the title match is used only while
        // checkPos is still -1. For example, a saved index of 2 and a title matching tab 0 selects
        // tab 2.
        int checkPos = getCustomState().getInt("tab_index", -1);
        for (int i = 0; i < mFragments.size(); ++i) {
            TabLayout.Tab tab = vb.tabLayout.getTabAt(i);
            // Stops at the first index that has no tab, which leaves any later pages with default
            // tab views.
            if (tab == null) {
                break;
            }
            Drawable icon = mFragments.get(i).icon;
            CharSequence title = mFragments.get(i).title;
            // Page titles must be non-null. A null check_tab_name simply never matches.
            if (title.equals(checkTabTitle) && checkPos == -1) {
                checkPos = i;
            }
            CommWidgetTabDesignWidgetLayoutBinding tabBinding = CommWidgetTabDesignWidgetLayoutBinding.inflate(getLayoutInflater());
            tabBinding.icon.setImageDrawable(icon);
            tabBinding.title.setText(title);
            tab.setCustomView(tabBinding.getRoot());
        }

        Logger.info(TAG, "checkPos=" + checkPos);
        if (checkPos != -1) {
            // The tab is selected by a DispatchRunnable posted on the tab layout with a 500 ms
            // delay, not here.
            vb.tabLayout.postDelayed(new DispatchRunnable(this, checkPos, (byte) 1), 500);
        }

        // With one page or none, the tab strip is hidden.
        if (vb.tabLayout.getTabCount() < 2) {
            vb.tabLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shared design UI is refreshed on every resume.
        getApplicationScopeViewModel(CommDesignViewModel.class).updateDesignUI();
    }

    @Override
    public void resetStyle() {
        super.resetStyle();
        // Reset replaces the shared style with a new, empty JsonStore.
        getApplicationScopeViewModel(CommDesignViewModel.class).style.setValue(new JsonStore());
    }

    public int getHeight() {
        return vb.getRoot().getHeight();
    }

    public StyleStore getStore() {
        WidgetRenderResource resource = getApplicationScopeViewModel(CommDesignViewModel.class).newResource(true);
        // Throws NullPointerException if the view model returns no resource.
        Objects.requireNonNull(resource);
        return resource.getStoredData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mFragments.clear();
    }

    @Override
    public void onCustomSaveState(Bundle outState) {
        // Saved under the same key that onInit reads back to restore the selected tab.
        outState.putInt("tab_index", vb.viewPager.getCurrentItem());
        Logger.info(TAG, "tabIndex=" + vb.viewPager.getCurrentItem());
    }

    public final PageBuilder addPage(Drawable icon, CharSequence title) {
        // The page exists only inside the builder until build() is called.
        PageBuilder builder = new PageBuilder(this);
        builder.page.icon = icon;
        builder.page.title = title;
        return builder;
    }

    public final PageBuilder addPage(int iconId, CharSequence title) {
        Resources resources = getContext().getResources();
        // Drawables are loaded without a theme.
        Drawable icon = resources.getDrawable(iconId, null);
        return addPage(icon, title);
    }

    public final PageBuilder addPage(int iconId, int titleId) {
        Resources resources = getContext().getResources();
        Drawable iconDrawable = resources.getDrawable(iconId, null);
        CharSequence title = getString(titleId);
        return addPage(iconDrawable, title);

    }

    public final PageBuilder addPage(Drawable icon, int titleId) {
        CharSequence title = getString(titleId);
        return addPage(icon, title);
    }

    private void selectTabAt(int p) {
        TabLayout.Tab tab = vb.tabLayout.getTabAt(p);
        if (tab != null) {
            tab.select();
        }
    }

    public static final void selectTab(DefaultDesignFragment designFragment, int index) {
        designFragment.selectTabAt(index);
    }

    /**
     * Returns the live list, not a copy, so adding to it changes the pages.
     */
    public static final List getFragments(DefaultDesignFragment designFragment) {
        return designFragment.mFragments;
    }

    public JsonStore getStyle() {
        return getApplicationScopeViewModel(CommDesignViewModel.class).style.getValue();
    }

    public final class PageBuilder {
        /**
         * The page being configured; build attaches the collected helpers to it.
         */
        public final WidgetDesignFragment page = new WidgetDesignFragment();
        public final ArrayList fragments = new ArrayList<>();

        /**
         * Widget ids are copied from the outer fragment when the builder is made.
         */
        public PageBuilder(DefaultDesignFragment decorator) {
            page.decorator = decorator;
            page.systemWidgetId = decorator.getSystemWidgetId();
            page.serialId = decorator.getSerialId();
        }

        public final void append(BaseFragmentHelper fragment) {
            fragments.add(fragment);
        }

        /**
         * Same as append, but returns the builder so calls can be chained.
         */
        public final PageBuilder addFragment(BaseFragmentHelper fragment) {
            fragments.add(fragment);
            return this;
        }

        /**
         * Creates cls through its no-argument constructor. On an access or instantiation failure
         * the error is logged and nothing is added. cls must produce a BaseFragmentHelper, or the
         * cast throws.
         */
        public final PageBuilder addFragmentClass(Class cls) {
            try {
                Object instance = cls.newInstance();
                append((BaseFragmentHelper) instance);
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                Logger.error("SDKDefaultDesignFragment", "error", e);
            }
            return this;
        }

        public final void addBgRadiusFragment() {
            try {
                addFragment((BaseFragmentHelper) CommBgRadiusFeature.class.newInstance());
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                Logger.error("SDKDefaultDesignFragment", "error", e);
            }
        }

        public final void build() {
            // With no helpers nothing is added, so this page gets no tab.
            if (fragments.size() <= 0) {
                return;
            }
            BaseFragmentHelper[] helpers = (BaseFragmentHelper[]) fragments.toArray(new BaseFragmentHelper[0]);
            page.widgets = helpers;
            WidgetDesignFragment designFragment = page;
            int count = helpers.length;

            // Each helper is pointed back at the page that hosts it.
            for (int i = 0; i < count; ++i) {
                designFragment.widgets[i].setFragment(designFragment);
            }
            getFragments(DefaultDesignFragment.this).add(page);
        }
    }
}
