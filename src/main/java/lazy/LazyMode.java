/*
 * Lists three modes and keeps a static entries collection built from values().
 */
package lazy;

public enum LazyMode {
    SYNCHRONIZED,
    PUBLICATION,
    NONE;

    private static final P5.a_2 entries = P5.b_2.a(values());
}
