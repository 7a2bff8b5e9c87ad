/*
 * Stand-in for the carrier one-click sign-in SDK (com.mobile.auth.gatewayauth; not served): the
 * app's hook into a custom authorization-page layout: PhoneNumberAuthHelper's page inflates the
 * layout, sets it as the root and calls onViewCreated.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) {
        rootView = view;
    }

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
