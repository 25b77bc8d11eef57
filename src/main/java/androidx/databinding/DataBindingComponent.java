package androidx.databinding;

/**
 * The component interface the runtime's binding classes take. The app declares no instance binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
