// Stand-in for a support library widget class under its shortened name; the app only names the type.
package android.support.v7.widget;

public class dc {
}
