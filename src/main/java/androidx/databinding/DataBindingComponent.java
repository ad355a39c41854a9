package androidx.databinding;

/**
 * The data binding compiler normally generates this interface in the app, with one getter per
 * class that holds instance binding adapters. The runtime only references it. The app has no such
 * adapters, so it is empty.
 */
public interface DataBindingComponent {
}
