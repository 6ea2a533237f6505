/*
 * Holds one compile-time boolean constant, ENABLED, set to true.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

public final class FeatureFlags {
    public static final boolean ENABLED = true;
}
