/*
 * Robolectric tests of the exit prompt and the more-games call, each run against a fresh activity
 * prepared through PaymentCtl.initFunction. The exit tests open the prompt with Oper_EG.EGameExit,
 * click one of its buttons and let the handler run. A confirmed exit is expected to finish the
 * activity and call System.exit(0); a temporary security manager turns that call into an exception
 * so the test JVM keeps running.
 */
package com.Melvalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import PELTALIX.SDK_EG;

import java.security.Permission;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Oper_EGTest {

    /** Thrown in place of System.exit, so that the test JVM lives on. */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Runs before each test; the stub EgamePay throws IllegalStateException from exit and
        // moreGame until its init has run.
        PaymentCtl.initFunction(activity, activity);
    }

    private void answerExitPrompt(int button) {
        Oper_EG.EGameExit(activity);
        // The main looper is drained before and after the click, so posted work such as showing
        // the dialog or running its click handler has finished.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelledExitKeepsPlaying() {
        answerExitPrompt(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void confirmedExitFinishesAndEndsWithZero() {
        SecurityManager before = System.getSecurityManager();
        // checkPermission is left empty so installing this manager and restoring the old one are
        // allowed; only checkExit throws, carrying the status out of System.exit.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            answerExitPrompt(DialogInterface.BUTTON_POSITIVE);
            // Reached only if clicking confirm returns without System.exit being called.
            fail("System.exit was not called");
        } catch (ExitCalled e) {
            assertEquals(0, e.status);
        } finally {
            // Restored in finally, so later tests run without this manager even when an assertion
            // here fails.
            System.setSecurityManager(before);
        }
        // Checked after the exit was intercepted; the throw from System.exit ends the click
        // handler, so finishing must already have been requested before it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesReachesEgamePay() {
        SDK_EG.EGMoreGame(activity);
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EgamePay");
        // Only the newest entry under the EgamePay tag is checked, because init also logs under
        // that tag; an empty log would throw IndexOutOfBoundsException instead.
        assertEquals("moreGame", logs.get(logs.size() - 1).msg);
    }
}
