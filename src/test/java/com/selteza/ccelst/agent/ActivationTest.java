/*
 * Drives the login screen through first-time activation and through a refused password against the
 * test server, checking what each path shows, stores and calls.
 */
package com.selteza.ccelst.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.selteza.ccelstdatabase.BaseService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ActivationTest extends AgentTestBase {

    /**
     * The OTP dialog is the newest alert that differs from before, so passing the previous dialog
     * waits for its replacement.
     */
    private static AlertDialog waitForOtpDialog(AlertDialog before) throws InterruptedException {
        waitForAlert(before);
        return latestAlert();
    }

    private static void enterOtp(AlertDialog dialog, String otp) {
        ((EditText) shadowOf(dialog).getView()).setText(otp);
        // Pressing Submit goes through the screen's own handler, which starts the OTP check in the
        // background.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void firstActivationWithOtpReachesHomePageThenLogsInOnline() throws Exception {
        AgentLoginActivity login = login("agent1", "Agent@123");
        AlertDialog otpDialog = waitForOtpDialog(null);
        // The dialog text ends with the mobile number the server answered with on activation.
        assertTrue(shadowOf(otpDialog).getMessage().toString().endsWith("9876543210"));

        // A wrong OTP must produce both the toast and a new dialog, which waitForOtpDialog tells
        // apart from the old one.
        enterOtp(otpDialog, "wrong");
        AlertDialog again = waitForOtpDialog(otpDialog);
        assertEquals("Invalid OTP", ShadowToast.getTextOfLatestToast());

        enterOtp(again, server.otpFor("agent1"));
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent home = shadowOf(login).getNextStartedActivity();
        assertEquals(AgentHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("agent1", home.getStringExtra("User_Name"));

        BaseService baseService = new BaseService(RuntimeEnvironment.getApplication());
        // After success the database must hold the user without the plain password, the department
        // id and the configuration details, and the server must have recorded the version report
        // for this user.
        assertEquals("agent1", baseService.getAppUserDetails().getUserID());
        assertFalse(baseService.getAppUserDetails().getPassword().contains("Agent@123"));
        assertEquals(4, baseService.getDeprtmentId("agent1"));
        assertNotNull(baseService.getAllConfigureFileDetails());
        assertTrue(server.calls().stream().anyMatch(c -> c.op().equals("SendMobileAppUpdatedDetails")
                && "agent1".equals(c.params().get("loginId")) && "1.0.8".equals(c.params().get("MobAppVersion"))));

        // activated now: the next login asks the server and opens the home page
        AgentLoginActivity second = login("agent1", "Agent@123");
        waitUntil(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertEquals(AgentHomePageActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // With a fresh database agent1 is not activated, so this goes through activation, and the
        // refusal shows the alert and starts no screen.
        AgentLoginActivity login = login("agent1", "nope");
        assertEquals("Invalid User Id or Password", waitForAlert(null));
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }
}
