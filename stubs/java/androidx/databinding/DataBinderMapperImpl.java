/*
 * What the data-binding compiler writes for an app (there is none here): the merged mapper that
 * DataBindingUtil uses, holding the app's own mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.quabelio.app.pmteacher.DataBinderMapperImpl());
    }
}
