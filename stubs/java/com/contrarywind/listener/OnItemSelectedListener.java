/*
 * Stand-in for Android-PickerView's wheel listener (com.contrarywind:wheelview, jcenter only, not
 * served): told the index the wheel stopped on.
 */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
