// Stand-in for the data binding runtime's DataBindingComponent (android.databinding, not served here):
// the generated bindings only pass it around; this app declares no binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
