/*
 * Stand-in for the data-binding runtime's DataBindingComponent (the Android data-binding library 3.x
 * is not served here; 1.3.1 lacks what the committed bindings call). The app sets no component, so
 * it is only a type.
 */
package android.databinding;

public interface DataBindingComponent {
}
