/*
 * OperatorLookup fills these objects. The constructor sets only the name and the code, and
 * findOperators sets the state, icon index and coordinates directly on the fields.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

/**
 * One entry of the lookup data: a number series (operator, state, icon and the state's place), or
 * a city or country with its code in isdCode.
 */
public class OperatorInfo {
    String operatorName;
    String stateName;
    int iconIndex;
    /**
     * findOperators leaves this at 0 for series entries.
     */
    public int isdCode;
    String latitude;
    String longitude;

    public OperatorInfo(String name, int code) {
        this.operatorName = name;
        this.isdCode = code;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public String getStateName() {
        return stateName;
    }

    /**
     * An index into the operator icon arrays, 0 being the "invalid" icon.
     */
    public int getIconIndex() {
        return iconIndex;
    }
}
