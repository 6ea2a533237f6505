// Stand-in for the Google Maps settings under their shortened names: the stand-in map has no
// controls to turn on.
package com.google.android.gms.maps;

public class UiSettings {
    public void a(boolean enabled) {
    }

    public void b(boolean enabled) {
    }

    public void f(boolean enabled) {
    }

    public void h(boolean enabled) {
    }
}
