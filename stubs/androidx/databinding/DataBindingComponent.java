/* Stand-in for androidx.databinding (data binding runtime, not served here). */
package androidx.databinding;

public interface DataBindingComponent {
}
