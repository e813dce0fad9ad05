/*
 * Task that the result dialog schedules once per second; each run raises the dialog's elapsed
 * count and plays the star sound for each star after the first.
 */
package com.ads.sheep.master.dialog;

import com.ads.sheep.master.GameAssets;

final class CountdownTask implements Runnable {

    private ResultDialog dialog;

    CountdownTask(ResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.elapsed++;
        // With stars 3, runs take elapsed to 1 and 2 with a sound each, and the run reaching 3
        // plays none; the first star's sound is played in draw when the timer starts.
        if (dialog.elapsed < dialog.stars) {
            GameAssets.playSound(GameAssets.starSound);
        }
    }
}
