/*
 * Stand-in for LoadSir (com.kingja.loadsir, not served): the "content" state, i.e. the view that
 * was registered; it has no layout of its own.
 */
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
