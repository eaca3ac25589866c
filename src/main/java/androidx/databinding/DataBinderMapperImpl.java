package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by this name. It joins the module mapper
 * com.evtalix.translator.DataBinderMapperImpl, as the data-binding compiler would.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evtalix.translator.DataBinderMapperImpl());
        addMapper(new app.databinding.TextBinderMapper());
        addMapper(new app.databinding.PhotoBinderMapper());
        addMapper(new app.databinding.DocumentBinderMapper());
        addMapper(new app.databinding.ProfileBinderMapper());
        addMapper(new app.databinding.HistoryBinderMapper());
    }
}
