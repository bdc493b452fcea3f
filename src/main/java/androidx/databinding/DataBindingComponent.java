package androidx.databinding;

/** The component that the data-binding compiler generates; every binding adapter of this app is static, so it has no members. */
public interface DataBindingComponent {
}
