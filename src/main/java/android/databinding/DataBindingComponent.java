package android.databinding;

/**
 * Stand-in for the interface the data binding compiler generates (one getter per instance binding
 * adapter class). This app has no instance binding adapters and library 1.3.1 uses it only as a
 * type, so it is empty.
 */
public interface DataBindingComponent {
}
