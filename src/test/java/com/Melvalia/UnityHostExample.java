/*
 * Walks through a session as the game would drive it: set up billing and analytics, order item 15
 * and confirm it, ask for more games, then open the exit prompt and cancel it. Every log line,
 * including the stub messages meant for Unity, is printed to standard output beside the step
 * headings. It asserts nothing and only shows the flow.
 */
package com.Melvalia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import PELTALIX.SDK_EG;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: plays the Unity game's part with Robolectric as the Android host, and prints each
 * step and the log. Not run by {@code mvn test}; start it with {@code mvn -q test -Dtest=UnityHostExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void playTheGamesPart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before any other call, so the init log lines are printed too.
        ShadowLog.stream = System.out;

        System.out.println("== set up billing and analytics");
        PaymentCtl.initFunction(activity, activity);
        UMeng_SDK.init(activity);
        UMeng_SDK.StartLevel("1");

        System.out.println("== buy item 15 and confirm");
        PaymentCtl.order(15);
        idle();
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println("dialog: " + shadowOf(confirm).getTitle() + " / " + shadowOf(confirm).getMessage());
        // With the stub EgamePay this confirmed order ends in payFailed, so the printed toast is
        // the failure text.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        System.out.println("== more games");
        SDK_EG.EGMoreGame(activity);
        idle();

        System.out.println("== leave the game, then cancel");
        // Confirming here would call System.exit, as Oper_EGTest expects, and end the JVM running
        // the example.
        Oper_EG.EGameExit(activity);
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        System.out.println("still playing: " + !activity.isFinishing());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
