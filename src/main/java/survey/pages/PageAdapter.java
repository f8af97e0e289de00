/*
 * Adapts a supplied list of page fragments for a state-saving fragment pager, one page per list
 * element.
 */
package survey.pages;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class PageAdapter extends FragmentStatePagerAdapter {

    List<PageFragment> pages;

    public PageAdapter(FragmentManager fm, List<PageFragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment instance itself; a position outside the list makes List.get
        // throw.
        return pages.get(position);
    }
}
