// Stand-in for the carrier billing SDK (no billing service here): it never charges, so every
// pay answers payFailed with the params it was given. The game ships beside the real SDK.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import java.util.Map;

public class EgamePay {

    static final String TAG = "EgamePay";
    static final int NOT_PAID = -1;
    private static boolean ready;

    public static void init(Activity activity)
    {
        ready = true;
        Log.i(TAG, "init");
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener)
    {
        checkReady();
        Log.i(TAG, "pay " + params + ": not paid (stand-in)");
        listener.payFailed(params, NOT_PAID);
    }

    public static void moreGame(Activity activity)
    {
        checkReady();
        Log.i(TAG, "moreGame");
    }

    public static void exit(Activity activity, final EgameExitListener listener)
    {
        checkReady();
        new AlertDialog.Builder(activity)
                .setMessage("退出游戏？")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.exit();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.cancel();
                    }
                })
                .show();
    }

    private static void checkReady()
    {
        if (!ready) {
            throw new IllegalStateException("EgamePay.init was not called");
        }
    }
}
