/*
 * Robolectric tests of PaymentCtl.order, each checking the toast shown and the last message sent
 * to Unity, which the stub UnityPlayer logs under the tag Unity. Orders pass through a confirm
 * dialog that the tests answer by button. The payment result comes from the stub EgamePay, which
 * always answers payFailed, or from ShadowPaidEgamePay, which the @Config tests put in its place
 * to answer paid or cancelled. setUp resets that shadow's static fields, since they outlive each
 * test.
 */
package com.Melvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentCtlTest {

    /** Makes the billing stand-in answer paid, or cancelled when {@code cancel} is set. */
    @Implements(EgamePay.class)
    public static class ShadowPaidEgamePay {
        /**
         * Holds the params last handed to pay, so tests can read the values PaymentCtl chose;
         * stays null until pay is called.
         */
        static Map<String, String> params;
        static boolean cancel;

        @Implementation
        protected static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
            ShadowPaidEgamePay.params = params;
            if (cancel) {
                listener.payCancel(params);
            } else {
                listener.paySuccess(params);
            }
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentCtl.initFunction(activity, activity);
        ShadowPaidEgamePay.params = null;
        ShadowPaidEgamePay.cancel = false;
    }

    /**
     * Places the order, waits for the confirm dialog, clicks the given button, then waits again so
     * the pay callbacks and toasts have run; it throws NullPointerException for an order that
     * shows no dialog.
     */
    private AlertDialog orderAndAnswer(int index, int button) {
        PaymentCtl.order(index);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
        return dialog;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOutcome(String toast, String messageToGame) {
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Unity");
        // Only the newest Unity message counts; null stands for none sent, so an order that
        // reaches no outcome fails the comparison.
        assertEquals(messageToGame, logs.isEmpty() ? null : logs.get(logs.size() - 1).msg);
    }

    /**
     * instrumentedPackages lets Robolectric put the shadow's pay in place of the stub's; order 15
     * is expected to reach pay with alias TOOL15 and priority sms.
     */
    @Test
    @Config(shadows = ShadowPaidEgamePay.class, instrumentedPackages = "cn.egame.terminal.paysdk")
    public void initFunctionHandsOperEgTablesToPay() {
        orderAndAnswer(15, DialogInterface.BUTTON_POSITIVE);
        assertEquals("TOOL15", ShadowPaidEgamePay.params.get("toolsAlias"));
        assertEquals("sms", ShadowPaidEgamePay.params.get("priority"));
    }

    @Test
    public void offlineOrderFailsWithoutDialog() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the order is expected to fail at once, before any dialog or pay
        // call.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PaymentCtl.order(1);
        idle();
        assertNull(ShadowAlertDialog.getLatestDialog());
        assertOutcome("联网才能购买道具！", "UUCBridge.getFailure()");
    }

    @Test
    public void declinedDialogReportsFailure() {
        AlertDialog dialog = orderAndAnswer(3, DialogInterface.BUTTON_NEGATIVE);
        // The prompt text comes from Oper_EG.secondConfirm, keyed by the order index as a string,
        // for example "3" for order 3.
        assertEquals("是否购买" + Oper_EG.secondConfirm.get("3"),
                shadowOf(dialog).getMessage().toString());
        // Expected not cancelable, so the dialog closes only through one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        assertOutcome("购买道具失败！", "UUCBridge.getFailure()");
    }

    @Test
    public void confirmedOrderWithStandInFails() {
        // Without the shadow, the stub EgamePay answers payFailed with code -1, so even a
        // confirmed order is expected to fail.
        orderAndAnswer(2, DialogInterface.BUTTON_POSITIVE);
        assertOutcome("购买道具失败！", "UUCBridge.getFailure()");
    }

    @Test
    @Config(shadows = ShadowPaidEgamePay.class, instrumentedPackages = "cn.egame.terminal.paysdk")
    public void paidOrderReportsSuccess() {
        orderAndAnswer(1, DialogInterface.BUTTON_POSITIVE);
        assertOutcome("购买道具成功！", "UUCBridge.getSuccessful()");
    }

    @Test
    @Config(shadows = ShadowPaidEgamePay.class, instrumentedPackages = "cn.egame.terminal.paysdk")
    public void cancelledPaymentReportsFailure() {
        // Set after setUp's reset, so this test's pay answers payCancel instead of paySuccess.
        ShadowPaidEgamePay.cancel = true;
        orderAndAnswer(1, DialogInterface.BUTTON_POSITIVE);
        assertOutcome("购买道具取消！", "UUCBridge.getFailure()");
    }
}
