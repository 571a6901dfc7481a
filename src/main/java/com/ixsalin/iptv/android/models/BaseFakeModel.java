package com.ixsalin.iptv.android.models;

/** A placeholder row of a sectioned list: only its view type says which section it stands for. */
public class BaseFakeModel {
    private final int viewType;

    public BaseFakeModel(int viewType) {
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }
}
