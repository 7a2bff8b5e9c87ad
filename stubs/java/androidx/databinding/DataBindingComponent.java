/* Stand-in for androidx.databinding:databinding-runtime (see ViewDataBinding): the component type. */
package androidx.databinding;

public interface DataBindingComponent {
}
