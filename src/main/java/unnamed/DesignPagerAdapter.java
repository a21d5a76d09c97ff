/*
 * Backs a view pager with a fixed list of WidgetDesignFragment pages. A position indexes that list
 * directly for both the fragment and its title, and the page count is the list size.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The design pages of DefaultDesignFragment, one per tab, titled as their tabs.
 */
public final class DesignPagerAdapter extends FragmentPagerAdapter {
    private final List<WidgetDesignFragment> pages;

    public DesignPagerAdapter(FragmentManager fm, List<WidgetDesignFragment> pages) {
        // Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed; the
        // other created pages stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title;
    }
}
