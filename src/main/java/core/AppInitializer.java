/*
 * Provides a static init entry point whose body is empty.
 */
package core;

public final class AppInitializer {
    public static void init() {
    }
}
