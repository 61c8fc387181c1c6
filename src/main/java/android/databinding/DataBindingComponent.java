package android.databinding;

/**
 * Normally generated into the app by data binding 1.x; the app binds no custom adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
