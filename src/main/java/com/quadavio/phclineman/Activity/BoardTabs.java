/*
 * Builds a board's tabbed pager. The constructor gives ViewPager2 a FragmentStateAdapter that asks
 * the page function for each position, then attaches a TabLayoutMediator so every tab starts with
 * its plain title. showCount later rewrites one tab's text as its title, a space and the count in
 * brackets; for a title X and count "4" the tab reads "X (4)".
 */
package com.quadavio.phclineman.Activity;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.function.IntFunction;

/**
 * The tabs of a board (TicketActivity, MarketingListActivity): one page per fragment, each tab
 * titled from its string id, with the count of its list shown after the title.
 */
class BoardTabs {
    private final TabLayout tabLayout;
    /**
     * String resource ids. Their order fixes both the page order and the tab order, so index i
     * here is also page i and tab i.
     */
    private final int[] titles;

    BoardTabs(FragmentActivity activity, TabLayout tabLayout, ViewPager2 viewPager, int[] titles,
              IntFunction<Fragment> page) {
        this.tabLayout = tabLayout;
        this.titles = titles;
        viewPager.setAdapter(new FragmentStateAdapter(activity) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return page.apply(position);
            }

            @Override
            public int getItemCount() {
                // The page count and the tab count both come from titles, so page must give a
                // fragment for every position from 0 to titles.length - 1.
                return titles.length;
            }
        });
        // All pages are kept, so every tab loads and shows its count without being opened.
        viewPager.setOffscreenPageLimit(titles.length - 1);
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
    }

    void showCount(int index, String count) {
        // The title is read from resources again on each call, so a second count replaces the
        // first instead of being appended. getTabAt returns null for an index outside the tab
        // range, which makes this line throw.
        tabLayout.getTabAt(index).setText(tabLayout.getContext().getString(titles[index]) + " (" + count + ")");
    }
}
