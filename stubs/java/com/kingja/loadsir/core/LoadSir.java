/*
 * Stand-in for LoadSir (com.kingja.loadsir, jcenter only, not served): holds the state callbacks
 * and registers a target (an Activity's content or a View): the target is taken out of its parent
 * and put back wrapped in a LoadLayout, at the same index with the same layout params.
 */
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private final List<Callback> callbacks;

    private LoadSir(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir(new ArrayList<>());
                }
            }
        }
        return loadSir;
    }

    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        ViewGroup parent;
        if (target instanceof Activity) {
            parent = ((Activity) target).findViewById(android.R.id.content);
            content = parent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
            parent = (ViewGroup) content.getParent();
        } else {
            throw new IllegalArgumentException("The target must be within Activity, View.");
        }
        ViewGroup.LayoutParams params = content.getLayoutParams();
        int index = parent == null ? 0 : parent.indexOfChild(content);
        if (parent != null) {
            parent.removeView(content);
        }
        LoadLayout loadLayout = new LoadLayout(content.getContext(), content, onReloadListener);
        for (Callback callback : callbacks) {
            loadLayout.addCallback(callback);
        }
        if (parent != null) {
            parent.addView(loadLayout, index, params);
        }
        return new LoadService(loadLayout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public LoadSir build() {
            return new LoadSir(callbacks);
        }
    }
}
