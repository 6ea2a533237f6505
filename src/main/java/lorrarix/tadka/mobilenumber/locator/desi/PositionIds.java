package lorrarix.tadka.mobilenumber.locator.desi;

/**
 * These compile-time constants are copied into the classes that use them.
 */
public final class PositionIds {
    public static final int callerinfoPos = 2131558400;
    public static final int positionValues = 2131558401;
}
