package app.handlers;

public final class TabSelectionHandler implements T2.d_2 {
    public final StationFragment fragment;

    public TabSelectionHandler(StationFragment stationFragment) {
        this.fragment = stationFragment;
    }

    /**
     * tab.d is passed to selectStation as the station position.
     */
    public final void a(T2.g_2 tab) {
        int position = tab.d;
        StationFragment.selectStation(this.fragment, position);
    }
}
