// Stand-in for the databinding runtime's DataBindingComponent (androidx.databinding, not served by
// any registry here): the binding adapters' provider. This app uses none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
