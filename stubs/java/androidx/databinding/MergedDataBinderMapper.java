/*
 * Stand-in for androidx.databinding:databinding-runtime (see ViewDataBinding): asks each added
 * mapper, and the mappers it depends on, in turn.
 */
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class MergedDataBinderMapper extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    public void addMapper(DataBinderMapper mapper) {
        // Duplicates are found by equals, identity by default, where the library keeps one mapper
        // per class.
        if (!mMappers.contains(mapper)) {
            mMappers.add(mapper);
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                addMapper(dependency);
            }
        }
    }

    /** The first mapper's answer that isn't {@code none}. */
    private <T> T first(Function<DataBinderMapper, T> ask, T none) {
        for (DataBinderMapper mapper : mMappers) {
            T result = ask.apply(mapper);
            if (result != null && !result.equals(none)) {
                return result;
            }
        }
        return none;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        return first(mapper -> mapper.getDataBinder(bindingComponent, view, layoutId), null);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
            int layoutId) {
        return first(mapper -> mapper.getDataBinder(bindingComponent, view, layoutId), null);
    }

    @Override
    public int getLayoutId(String tag) {
        return first(mapper -> mapper.getLayoutId(tag), 0);
    }

    @Override
    public String convertBrIdToString(int id) {
        return first(mapper -> mapper.convertBrIdToString(id), null);
    }
}
