/*
 * Merges the app package's mapper into this one at construction, so lookups that reach here are
 * answered by the app's bindings.
 */
package androidx.databinding;

/** DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl; normally generated. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lormelia.scarryicescreammcpe.DataBinderMapperImpl());
    }
}
