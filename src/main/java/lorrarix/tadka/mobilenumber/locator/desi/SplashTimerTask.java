/*
 * Moves the splash screen on to home when its Timer fires.
 */
package lorrarix.tadka.mobilenumber.locator.desi;

import java.util.TimerTask;

/**
 * Opens home once the splash's wait is over.
 */
class SplashTimerTask extends TimerTask {
    final Tadka_SplashActivity activity;
    SplashTimerTask(Tadka_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the Timer's own thread, not the main thread.
        activity.openHome();
    }
}
