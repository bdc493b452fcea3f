package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; it merges in the app's own mapper, as the
 * data-binding compiler would have written it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.synerel.pet.DataBinderMapperImpl());
    }
}
