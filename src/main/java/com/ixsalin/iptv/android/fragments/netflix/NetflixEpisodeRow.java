package com.ixsalin.iptv.android.fragments.netflix;

import androidx.fragment.app.Fragment;

import ap.CategoryAddListener;

/** The dashboard's row for which the account and portal checks run; DashBoardActivity creates and holds it. */
public class NetflixEpisodeRow extends Fragment implements CategoryAddListener {
}
