package com.ixsalin.iptv.android.fragments;

/** The fifteen dashboard, whose layout is not part of this code: it opens details as the list does. */
public class DashboardFifteenFragment extends MovieSeriesListFragment {
}
