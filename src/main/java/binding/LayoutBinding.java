package binding;

/**
 * The type that every layout binding of the tree (app/binding) implements; its callers use no member of it.
 */
public interface LayoutBinding {
}
