/*
 * Re-exposes two array resource ids from R as named int constants.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

public final class PositionIds {
    public static final int callerinfoPos = R.array.callerinfoPos;
    public static final int positionValues = R.array.positionValues;
}
