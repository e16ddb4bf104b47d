// Stand-in for AndroidX DataBindingComponent
package androidx.databinding;

public interface DataBindingComponent {
}
