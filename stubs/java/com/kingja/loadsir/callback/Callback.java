/*
 * Stand-in for LoadSir (com.kingja.loadsir, jcenter only, not served): one load state (empty,
 * error, loading, ...). A subclass names its layout in onCreateView(); the LoadLayout that shows
 * the state inflates it once.
 */
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {

    protected abstract int onCreateView();

    /** Inflates this state's layout into the given load layout (not attached). */
    public View obtainRootView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
