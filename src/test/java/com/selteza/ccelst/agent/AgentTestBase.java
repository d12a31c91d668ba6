package com.selteza.ccelst.agent;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.selteza.ccelstdatabase.DBHelper;
import com.selteza.ccelstwebservices.WebServiceConstants;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * Runs the app on Robolectric against the stand-in servers on 127.0.0.1, with a fresh database
 * for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AgentTestBase {
    static StandInServer server;

    @Before
    public void pointAtStandIn() throws Exception {
        Field instance = DBHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        if (server == null) {
            File dir = Files.createTempDirectory("standin").toFile();
            server = StandInServer.start(0, 0, dir);
        }
        WebServiceConstants.HOST_URL_FOR_DOWNLOAD_TABLES = "http://127.0.0.1:" + server.httpPort() + "/ws/MobileServices.asmx";
        WebServiceConstants.FTP_HOST = "127.0.0.1";
        WebServiceConstants.FTP_PORT = server.ftpPort();
    }

    /** Runs the main looper until done holds, while background tasks finish. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Opens the login screen, enters the user id and password and presses Login. */
    static AgentLoginActivity login(String user, String pass) {
        AgentLoginActivity login = Robolectric.buildActivity(AgentLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.agentEditTextUserId)).setText(user);
        ((EditText) login.findViewById(R.id.agentEditTextPassword)).setText(pass);
        login.findViewById(R.id.agentButtonLogin).performClick();
        return login;
    }

    /** The last alert shown, progress dialogs left out. */
    static AlertDialog latestAlert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
                return (AlertDialog) shown.get(i);
            }
        }
        return null;
    }

    /** Waits for an alert other than the one given and returns its message. */
    static String waitForAlert(AlertDialog before) throws InterruptedException {
        waitUntil(() -> latestAlert() != null && latestAlert() != before);
        return String.valueOf(shadowOf(latestAlert()).getMessage());
    }

    /** Downloads the Form-2 master tables and experiments of the user from the Form-2 home, and returns that screen. */
    static AgentFormTwoHomePageActivity downloadFormTwo(String user, String pass, int year, int season) throws InterruptedException {
        AgentFormTwoHomePageActivity formTwoHome = open(AgentFormTwoHomePageActivity.class, user, pass, year, season);
        formTwoHome.findViewById(R.id.agentLinearLayoutDownloadFormTwoExperiments).performClick();
        waitForAlert(null);
        return formTwoHome;
    }

    static <T extends Activity> T open(Class<T> screen, String user, String pass, int year, int season) {
        Intent intent = new Intent();
        intent.putExtra("User_Name", user);
        intent.putExtra("Password", pass);
        intent.putExtra("Year_Code", year);
        intent.putExtra("Season_Code", season);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
