/*
 * Connects a station TabLayout to a StationFragment: each newly selected tab, including one picked
 * in code, calls selectStation, while unselect and reselect do nothing, so tapping the current tab
 * calls nothing.
 */
package app.handlers;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectionHandler implements TabLayout.OnTabSelectedListener {
    public final StationFragment fragment;

    public TabSelectionHandler(StationFragment stationFragment) {
        this.fragment = stationFragment;
    }

    /**
     * The tab's position is passed to selectStation as the station position.
     */
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        StationFragment.selectStation(this.fragment, position);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
