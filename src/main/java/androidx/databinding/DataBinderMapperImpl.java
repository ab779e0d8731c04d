package androidx.databinding;

/** The app's data binding entry point: DataBindingUtil asks the app's own mapper through it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Without this mapper DataBindingUtil finds no binding class for the app's own layouts.
        addMapper(new ph.torbevik.app.DataBinderMapperImpl());
    }
}
