/*
 * Exposes one fixed style resource id, set once in a static initializer.
 */
package resources;

public final class ThemeResourceIds {
    public static final int defaultStyleRes;

    public ThemeResourceIds() {
    }

    static {
        defaultStyleRes = 2131166042;
    }
}
