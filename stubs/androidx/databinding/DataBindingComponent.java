// Stand-in for the interface the data-binding compiler generates in every app that uses it: the
// app has no binding adapters that need an instance, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
