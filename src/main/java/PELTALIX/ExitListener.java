/*
 * Receives the result of the Egame SDK exit dialog: cancel leaves the game running, while exit
 * finishes the activity and then ends the whole process.
 */
package PELTALIX;

import android.app.Activity;

import cn.egame.terminal.paysdk.EgameExitListener;

class ExitListener implements EgameExitListener {
    final SDK_EG.ExitRunnable exitRunnable;
    private final Activity activity;

    ExitListener(SDK_EG.ExitRunnable exitRunnable, Activity activity)
    {
        this.exitRunnable = exitRunnable;
        this.activity = activity;
    }

    @Override
    public void cancel() {
        // 取消退出，继续游戏
    }

    @Override
    public void exit() {
        activity.finish();
        System.exit(0);
    }
}
