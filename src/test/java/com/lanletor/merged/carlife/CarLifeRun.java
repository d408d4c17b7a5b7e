package com.lanletor.merged.carlife;

import static com.lanletor.merged.AppRun.click;
import static com.lanletor.merged.AppRun.start;

import com.lanletor.merged.R;
import com.lanletor.merged.ui.activity.MainActivity;

/** Test support of the car-life tests: the way to the tab. */
final class CarLifeRun {

    private CarLifeRun() {
    }

    /** Starts the program, signs in (a null mobile: not signed in) and taps the car-life tab. */
    static MainActivity carLifeTab(String mobile) {
        MainActivity main = start(mobile).get();
        // master_Layout is the car-life tab. click also runs the looper, so the tab's first work
        // is done on return.
        click(main.findViewById(R.id.master_Layout));
        return main;
    }
}
