/*
 * Stand-in for the carrier one-click sign-in SDK (com.mobile.auth.gatewayauth; not served): the
 * app's hook into a custom authorization-page layout. The stand-in draws no authorization page
 * (see PhoneNumberAuthHelper), so it never inflates the layout nor calls onViewCreated.
 */
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return rootView.findViewById(id);
    }
}
