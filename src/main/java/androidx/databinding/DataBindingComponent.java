package androidx.databinding;

/**
 * The data-binding compiler generates this interface into every app; the runtime only refers to
 * it. It is empty, as the app has no instance @BindingAdapter methods.
 */
public interface DataBindingComponent {}
