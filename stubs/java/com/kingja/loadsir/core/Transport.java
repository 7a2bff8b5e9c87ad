/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served): lets the caller change a state's view
 * (LoadService.setCallBack).
 */
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
