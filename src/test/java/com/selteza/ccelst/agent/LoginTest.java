/*
 * Checks the agent login screen: a user saved in the local database signs in with no network and
 * walks to the home pages and back, and an empty password stops at an alert. saveUser writes the
 * account through BaseService and goOffline clears the active network, so the inherited login
 * helper has to succeed from the stored user alone. The first test also reopens login from the
 * back intent to see the saved user filled in.
 */
package com.selteza.ccelst.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstpojoclasses.App_User_Details;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginTest extends AgentTestBase {

    /**
     * The last login id is set to the same user, which the reopened login screen is expected to
     * show at the end of the first test.
     */
    private void saveUser(String user, String pass) {
        App_User_Details appUser = new App_User_Details();
        appUser.setUserID(user);
        appUser.setPassword(pass);
        appUser.setLastLoginId(user);
        appUser.setDesignationId(3);
        new BaseService(RuntimeEnvironment.getApplication()).saveAppUser(appUser);
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline to any code asking
        // ConnectivityManager.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void savedUserLogsInOfflineAndReachesHomePageAndBack() {
        saveUser("agent1", "pass1");
        goOffline();
        AgentLoginActivity login = login("agent1", "pass1");
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AgentHomePageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("agent1", next.getStringExtra("User_Name"));
        assertEquals("pass1", next.getStringExtra("Password"));
        // Besides the typed credentials, the home intent must carry year 121 and season 1.
        assertEquals(121, next.getIntExtra("Year_Code", 0));
        assertEquals(1, next.getIntExtra("Season_Code", 0));

        AgentHomePageActivity home = Robolectric.buildActivity(AgentHomePageActivity.class, next).setup().get();
        assertEquals("2023-24, Kharif, User Id: agent1",
                ((TextView) home.findViewById(R.id.agenttextViewCoordinates)).getText().toString());
        home.findViewById(R.id.agentLinearLayoutFormTwo).performClick();
        Intent formTwo = shadowOf(home).getNextStartedActivity();
        assertEquals(AgentFormTwoHomePageActivity.class.getName(), formTwo.getComponent().getClassName());
        assertEquals("agent1", formTwo.getStringExtra("User_Name"));
        // The back button returns to login, keeping the year code in the intent.
        home.findViewById(R.id.agentbuttonBackHomePage).performClick();
        Intent back = shadowOf(home).getNextStartedActivity();
        assertEquals(AgentLoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(121, back.getIntExtra("Year_Code", 0));

        // the login screen opened again shows the saved user
        AgentLoginActivity again = Robolectric.buildActivity(AgentLoginActivity.class, back).setup().get();
        assertEquals("agent1", ((EditText) again.findViewById(R.id.agentEditTextUserId)).getText().toString());
    }

    @Test
    public void emptyFieldIsCaught() {
        // With an empty password no screen starts and the alert asks for both fields.
        AgentLoginActivity login = login("agent1", "");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals("Enter User Id and Password", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
