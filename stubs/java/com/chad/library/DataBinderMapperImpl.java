/*
 * Stand-in for the mapper that BaseRecyclerViewAdapterHelper's AAR lacks: that library
 * holds no layouts, so it maps none, as the adapters' mapper.
 */
package com.chad.library;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
