/*
 * Merges the app's binding mapper with the flexible adapter library's, so that layouts from both
 * modules resolve to their bindings.
 */
package androidx.databinding;

/** Normally generated: DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fw.ssoldot.DataBinderMapperImpl());
        addMapper(new eu.davidea.flexibleadapter.databinding.DataBinderMapperImpl());
    }
}
