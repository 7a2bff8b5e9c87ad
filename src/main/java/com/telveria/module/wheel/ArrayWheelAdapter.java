package com.telveria.module.wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * The wheel's items as text; RCTWheelManager reads items directly to find the selected value.
 */
public class ArrayWheelAdapter implements WheelAdapter<String> {
  List<String> items;

  public ArrayWheelAdapter(List<String> items) {
    this.items = items;
  }

  @Override
  public int getItemsCount() {
    return items.size();
  }

  /** An index outside the list gives "", as the library's own adapter does. */
  @Override
  public String getItem(int index) {
    if (index >= 0 && index < items.size()) {
      return items.get(index);
    }
    return "";
  }

  @Override
  public int indexOf(String o) {
    return items.indexOf(o);
  }
}
