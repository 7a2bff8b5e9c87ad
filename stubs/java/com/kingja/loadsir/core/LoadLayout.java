/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served): the FrameLayout that takes the registered
 * view's place. It holds that view (the success state) and lays the view of the state asked for
 * over it, hiding the content meanwhile.
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private final Map<Class<? extends Callback>, View> stateViews = new HashMap<>();
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private Class<? extends Callback> current = SuccessCallback.class;

    LoadLayout(Context context, View content, Callback.OnReloadListener onReloadListener) {
        super(context);
        this.content = content;
        this.onReloadListener = onReloadListener;
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void addCallback(Callback callback) {
        callbacks.put(callback.getClass(), callback);
    }

    /**
     * Switches on the calling thread, while the real LoadLayout posts the switch to the main
     * thread when called from another one.
     */
    void showCallback(Class<? extends Callback> state) {
        View shown = current == SuccessCallback.class ? null : stateViews.get(current);
        if (shown != null) {
            removeView(shown);
        }
        if (state == SuccessCallback.class) {
            content.setVisibility(View.VISIBLE);
        } else {
            content.setVisibility(View.INVISIBLE);
            addView(stateView(state));
        }
        current = state;
    }

    void setTransport(Class<? extends Callback> state, Transport transport) {
        transport.order(getContext(), stateView(state));
    }

    // A state's view is inflated once; tapping it asks the owner to reload.
    private View stateView(Class<? extends Callback> state) {
        View view = stateViews.get(state);
        if (view == null) {
            Callback callback = callbacks.get(state);
            if (callback == null) {
                throw new IllegalArgumentException(
                        String.format("The Callback (%s) is nonexistent.", state.getSimpleName()));
            }
            view = callback.obtainRootView(this);
            view.setOnClickListener(v -> {
                if (onReloadListener != null) {
                    onReloadListener.onReload(v);
                }
            });
            stateViews.put(state, view);
        }
        return view;
    }
}
