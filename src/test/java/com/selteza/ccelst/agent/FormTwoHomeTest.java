/*
 * Drives the agent's Form-2 screens through Robolectric against the server and database of
 * AgentTestBase, checking what each button opens, stores or shows. The helpers at the top count
 * rows straight from the shared DBHelper database, check the next started intent and its extras,
 * and read a report row's cell texts. Most tests begin with downloadFormTwo for a user, year code
 * and season code, then capture, report or change statuses on the returned home screen, so each
 * later step depends on the rows that download wrote. Expected counts and texts follow the
 * server's data for agent1 and agent2.
 */
package com.selteza.ccelst.agent;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.selteza.ccelstdatabase.DBHelper;

import java.io.File;
import java.time.Duration;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class FormTwoHomeTest extends AgentTestBase {

    /**
     * Counts the rows a raw SQL query returns on the app's readable database; the cursor is closed
     * before returning so repeated counts leave no cursor open.
     */
    private static int rows(String sql) {
        Cursor c = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
        int n = c.getCount();
        c.close();
        return n;
    }

    /**
     * Takes the next activity the screen started, asserts its target class by name and hands back
     * the intent so callers can check its extras.
     */
    private static Intent next(Activity screen, Class<?> expected) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen the back button or back key opens, and the extras it carries. */
    private static void assertBack(Activity screen, int button, Class<?> target, String user) {
        // Runs twice on the same screen, first clicking the given button and then pressing the
        // back key, so both routes must start the same target with the same extras.
        for (int i = 0; i < 2; i++) {
            if (i == 0) {
                screen.findViewById(button).performClick();
            } else {
                screen.onBackPressed();
            }
            Intent back = next(screen, target);
            assertEquals(user, back.getStringExtra("User_Name"));
            // The password extra is expected only alongside a user; with a null user, as when the
            // agent home returns to login, it must be absent too.
            assertEquals(user == null ? null : "Agent@123", back.getStringExtra("Password"));
            // Year and season codes go back unchanged whichever screen is left, here 121 and 1.
            assertEquals(121, back.getIntExtra("Year_Code", 0));
            assertEquals(1, back.getIntExtra("Season_Code", 0));
        }
    }

    /**
     * The extras each forward navigation in these tests must carry for agent1 in year 121, season
     * 1.
     */
    private static void assertExtras(Intent intent) {
        assertEquals("agent1", intent.getStringExtra("User_Name"));
        assertEquals("Agent@123", intent.getStringExtra("Password"));
        assertEquals(121, intent.getIntExtra("Year_Code", 0));
        assertEquals(1, intent.getIntExtra("Season_Code", 0));
    }

    /**
     * Returns a row's cell texts in column order; each child is cast to TextView, so a row holding
     * any other view fails with ClassCastException.
     */
    private static String[] cells(TableRow row) {
        String[] texts = new String[row.getChildCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) row.getChildAt(i)).getText().toString();
        }
        return texts;
    }

    @Test
    public void homePagesBackUpTheDatabaseToExternalStorage() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // as on a device, <data>/data/<package> is the app's data folder
        File root = Files.createTempDirectory("device").toFile();
        new File(root, "data").mkdir();
        // The symbolic link makes <root>/data/<package> lead to the app's real data folder, so
        // paths built from the data directory reach the live database file.
        Files.createSymbolicLink(new File(root, "data/" + app.getPackageName()).toPath(), new File(app.getApplicationInfo().dataDir).toPath());
        // Kept so the finally block can put the original data directory back; a leftover redirect
        // would point later tests at the temp folder.
        File data = Environment.getDataDirectory();
        // Environment.getDataDirectory returns this static field, so replacing it by reflection
        // redirects that call to the temp root.
        ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", root);
        try {
            // Opening each home page with these codes is enough to produce the backups checked
            // below; no button is pressed.
            open(AgentHomePageActivity.class, "agent1", "Agent@123", 121, 1);
            open(AgentFormTwoHomePageActivity.class, "agent1", "Agent@123", 121, 1);
        } finally {
            ReflectionHelpers.setStaticField(Environment.class, "DIR_ANDROID_DATA", data);
        }
        // The live database bytes are the reference: each backup must be an exact byte copy.
        byte[] db = Files.readAllBytes(app.getDatabasePath("ccelstdatabaseagent.db").toPath());
        // in the app's own external folder, which other apps cannot read
        File ext = new File(app.getExternalFilesDir(null), "AGENT_CCE_DB");
        // The first copy sits under a folder of season code, underscore, year code, here season 1
        // and year 121 giving 1_121; the second sits directly under AGENT_CCE_DB.
        assertArrayEquals(db, Files.readAllBytes(new File(ext, "1_121/DATA_BASE/DatabaseBackup/ccelstdatabaseagent.db").toPath()));
        assertArrayEquals(db, Files.readAllBytes(new File(ext, "DATA_BASE/DatabaseBackup/ccelstdatabaseagent.db").toPath()));
    }

    /**
     * Downloads for agent1, checks the master and experiment tables, waits for the activity
     * feedback call, then downloads again through the confirmation prompt.
     */
    @Test
    public void downloadStoresFormTwoDataAndSendsFeedbackThenAsksBeforeAgain() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        assertEquals("Form-2 data downloaded Successfully", String.valueOf(shadowOf(latestAlert()).getMessage()));
        assertEquals(4, rows("select * from Master_Crop"));
        assertEquals(3, rows("select * from Master_Village"));
        assertEquals(2, rows("select * from CCE_Master_VACircle"));
        assertEquals(4, rows("select * from CCE_Master_Objection"));
        // Nine experiments for agent1 in year 121, season 1, all still marked not uploaded right
        // after the download.
        assertEquals(9, rows("select * from Form_Two_Downloaded_Experiment_Details where CreatedUser = 'agent1' and Year_Code = 121"
                + " and Season_Code = 1 and IsUploaded = 'N'"));
        assertEquals(1, rows("select * from Form_Two_Downloaded_Experiment_Details where ExperimentId = 1002 and SurveyNo = '22/1'"
                + " and Village_Code = 101 and Crop_Code = 4 and irrig_source = 2 and LandCode = 2201 and RandomNumberLength = 8"));
        // The feedback call is polled for in the server's call log: a SaveUserActivity call with
        // activity code 4 and the same user, year and season, matching the parameter name
        // acivityCode exactly as spelled.
        waitUntil(() -> server.calls().stream().anyMatch(c -> c.op().equals("SaveUserActivity")
                && "agent1".equals(c.params().get("loginId")) && "4".equals(c.params().get("acivityCode"))
                && "121".equals(c.params().get("Year_Code")) && "1".equals(c.params().get("Season_Code"))));

        // With experiments already stored, the download tile now asks before fetching again.
        home.findViewById(R.id.agentLinearLayoutDownloadFormTwoExperiments).performClick();
        AlertDialog ask = latestAlert();
        assertEquals("Form-2 data is already downloaded, are you sure to download once again?", String.valueOf(shadowOf(ask).getMessage()));
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("Form-2 data downloaded Successfully", waitForAlert(ask));
        // Still nine rows, counted with no filter at all, so a repeat download replaces the
        // experiment rows rather than adding to them.
        assertEquals(9, rows("select * from Form_Two_Downloaded_Experiment_Details"));
    }

    @Test
    public void masterRowsAreSavedEachOnItsOwnAndABadOneFailsTheDownload() throws Exception {
        // Season 3 for agent2 fails; the wait ends on either a toast or an alert, so a failure and
        // a success both stop it and the toast text decides which happened.
        AgentFormTwoHomePageActivity summer = open(AgentFormTwoHomePageActivity.class, "agent2", "Agent@456", 121, 3);
        summer.findViewById(R.id.agentLinearLayoutDownloadFormTwoExperiments).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || latestAlert() != null);
        // Summer's village master has a village code that is not a number
        assertEquals("Error,Internet Connection unavailable", ShadowToast.getTextOfLatestToast());

        // The same user's season 2 download then succeeds, so one season's bad master row does not
        // block another season.
        downloadFormTwo("agent2", "Agent@456", 121, 2);
        assertEquals("Form-2 data downloaded Successfully", String.valueOf(shadowOf(latestAlert()).getMessage()));
        // Maluru's row has no gpcode, unlike Kodihalli's before it
        assertEquals(1, rows("select * from Master_Village where VM_Village_code = 102 and Season_Code = 2 and gpcode = 0"));
    }

    /**
     * For agent2 in season 1 the download finds nothing, and the capture and report tiles each
     * answer with an alert; the final null check proves neither started a screen.
     */
    @Test
    public void userWithNoExperimentsHasNothingToCaptureOrReport() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent2", "Agent@456", 121, 1);
        assertEquals("No data to download.", String.valueOf(shadowOf(latestAlert()).getMessage()));
        home.findViewById(R.id.agentLinearLayoutStartFormTwoCapture).performClick();
        assertEquals("Download Form-2 details", String.valueOf(shadowOf(latestAlert()).getMessage()));
        home.findViewById(R.id.agentLinearLayoutReport).performClick();
        assertEquals("No data in report to view", String.valueOf(shadowOf(latestAlert()).getMessage()));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void startCaptureOpensTheCaptureScreen() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        home.findViewById(R.id.agentLinearLayoutStartFormTwoCapture).performClick();
        // After a download, the capture tile starts the capture screen with agent1's extras.
        assertExtras(next(home, AgentFormTwoCaptureMediasActivity.class));
    }

    @Test
    public void reportShowsEachCapturedPicking() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        // Experiment 1001 goes through the full capture with no objection, while 1003 only gets
        // its first photo once a GPS fix arrives; the report must list both.
        CaptureTest.captureExperiment(home, "Kodihalli", "Paddy-Irrigated", "1001", R.id.radioBtnNoObjection);
        AgentFormTwoCaptureMediasActivity capture = CaptureTest.openCapture(home, "Maluru", "Maize-Irrigated", "1003");
        CaptureTest.waitForFix(capture, "12.9717");
        CaptureTest.shoot(capture, R.id.buttonCamera);
        // Both report rows are expected to show today's date in dd/MM/yyyy form.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        home.findViewById(R.id.agentLinearLayoutReport).performClick();
        Intent intent = next(home, AgentFormTwoReport.class);
        assertExtras(intent);
        AgentFormTwoReport report = Robolectric.buildActivity(AgentFormTwoReport.class, intent).setup().get();
        TableLayout table = report.findViewById(R.id.tableReportList);
        // Three children: row 0 is not compared, and rows 1 and 2 hold experiments 1001 and 1003.
        assertEquals(3, table.getChildCount());
        assertArrayEquals(new String[] {"Kodihalli", "Paddy-Irrigated", "1", today, "1001", "12/1", "Yes", "Not Uploaded"},
                cells((TableRow) table.getChildAt(1)));
        // Experiment 1003 differs in the seventh cell, No instead of Yes, after a single photo
        // rather than a full capture.
        assertArrayEquals(new String[] {"Maluru", "Maize-Irrigated", "1", today, "1003", "31", "No", "Not Uploaded"},
                cells((TableRow) table.getChildAt(2)));
        assertBack(report, R.id.buttonBack, AgentFormTwoHomePageActivity.class, "agent1");
    }

    @Test
    public void screensStopBlinkingAndCaptureStopsLocatingOnceDestroyed() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        CaptureTest.gps(true, 12.9717);
        AgentFormTwoCaptureMediasActivity first = CaptureTest.openCapture(home, "Kodihalli", "Paddy-Irrigated", "1001");
        CaptureTest.waitForFix(first, "12.9717");
        CaptureTest.shoot(first, R.id.buttonCamera);
        Intent intent = home.getIntent();
        // Six screens are each built with the Form-2 home's own intent and paired by index with
        // the label whose text color is sampled; the capture screen uses its year-season label.
        Class<?>[] screens = {AgentHomePageActivity.class, AgentFormTwoHomePageActivity.class, AgentFormTwoMainPageActivity.class,
                AgentFormTwoReport.class, AgentFormTwoUploadMediasActivity.class, AgentFormTwoCaptureMediasActivity.class};
        int[] labels = {R.id.agenttextViewCoordinates, R.id.agenttextViewCoordinates, R.id.agenttextViewCoordinates,
                R.id.textViewCoordinates, R.id.textViewCoordinates, R.id.textViewYearSeason};
        ActivityController<? extends Activity>[] controllers = new ActivityController<?>[screens.length];
        for (int i = 0; i < screens.length; i++) {
            controllers[i] = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup();
        }
        // The latest dialog here is taken as the location prompt; waiting until it is hidden lets
        // the capture screen finish locating before any screen is destroyed.
        Dialog fetchingLocation = ShadowDialog.getLatestDialog();
        waitUntil(() -> !fetchingLocation.isShowing());
        Activity[] destroyed = new Activity[screens.length];
        for (int i = 0; i < screens.length; i++) {
            // destroy().get() returns the same activity instance, kept so its views can still be
            // read after destruction.
            destroyed[i] = controllers[i].destroy().get();
        }
        Activity capture = destroyed[5];
        LocationManager lm = (LocationManager) capture.getSystemService(Context.LOCATION_SERVICE);
        // The destroyed capture screen must no longer be registered for location updates.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(capture));
        String coordinates = CaptureTest.text(capture, R.id.textViewCoordinates);
        // A new position at 13.5 would change the coordinates text if anything were still
        // listening.
        CaptureTest.gps(true, 13.5);
        // a tick already under way still lands
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Colors are sampled after a first wait so any tick already running has landed; after a
        // second wait every color must be unchanged, each failure naming its screen.
        int[] colors = new int[screens.length];
        for (int i = 0; i < screens.length; i++) {
            colors[i] = ((TextView) destroyed[i].findViewById(labels[i])).getCurrentTextColor();
        }
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getSimpleName(), colors[i], ((TextView) destroyed[i].findViewById(labels[i])).getCurrentTextColor());
        }
        // The coordinates text must still show the old fix despite the new GPS position.
        assertEquals(coordinates, CaptureTest.text(capture, R.id.textViewCoordinates));
    }

    @Test
    public void changeUploadStatusNeedsThePassword() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        // Waiting for the download's feedback toast first keeps it from arriving later and hiding
        // the toasts checked below.
        waitUntil(() -> "Activation feed back sent".equals(ShadowToast.getTextOfLatestToast()));
        CaptureTest.captureExperiment(home, "Kodihalli", "Paddy-Irrigated", "1001", R.id.radioBtnNoObjection);
        // Marks every capture row uploaded and confirmed so the menu's reset shows as rows
        // returning to N.
        DBHelper.getInstance(home).getWritableDatabase().execSQL(
                "update Form_Two_Capture_Medias_Agents set is_Data_Uploaded = 'Y', is_Media_Uploaded = 'Y', is_Media_Confirmed = 'Y'");
        for (String password : new String[] {"123", "456"}) {
            // Each round opens the menu item, accepts the warning, then waits until a different
            // alert, the password prompt, is on top.
            shadowOf(home).clickMenuItem(R.id.action_change_form_two_upload_status);
            AlertDialog warning = latestAlert();
            warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitUntil(() -> latestAlert() != warning);
            AlertDialog ask = latestAlert();
            ((EditText) ask.findViewById(R.id.buckUpPassword)).setText(password);
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            int reset = rows("select * from Form_Two_Capture_Medias_Agents where is_Data_Uploaded = 'N' and is_Media_Uploaded = 'N'"
                    + " and is_Media_Confirmed = 'N'");
            // The first password is refused and resets no row; the second is accepted and puts
            // eight rows back to N on all three flags.
            if (password.equals("123")) {
                assertEquals("Access Denied !!", ShadowToast.getTextOfLatestToast());
                assertEquals(0, reset);
            } else {
                assertEquals("Status changed", ShadowToast.getTextOfLatestToast());
                assertEquals(8, reset);
            }
        }
    }

    @Test
    public void formTwoMainPageOpensCaptureScreen() {
        AgentFormTwoMainPageActivity main = open(AgentFormTwoMainPageActivity.class, "agent1", "Agent@123", 121, 1);
        // For year 121, season 1 the header reads 2023-24, Kharif with the user id, the same text
        // LoginTest checks on the agent home.
        assertEquals("2023-24, Kharif, User Id: agent1", ((TextView) main.findViewById(R.id.agenttextViewCoordinates)).getText().toString());
        main.findViewById(R.id.agentLinearLayoutCaptureMedias).performClick();
        assertExtras(next(main, AgentFormTwoCaptureMediasActivity.class));
    }

    @Test
    public void backButtonsAndBackKeyCarryTheUser() {
        // The agent home leads back to login with no user extras, while both Form-2 screens pass
        // agent1 on; the Form-2 home returns to login and the main page to the Form-2 home.
        assertBack(open(AgentHomePageActivity.class, "agent1", "Agent@123", 121, 1), R.id.agentbuttonBackHomePage,
                AgentLoginActivity.class, null);
        assertBack(open(AgentFormTwoHomePageActivity.class, "agent1", "Agent@123", 121, 1), R.id.agentbuttonBackFormTwoHomePage,
                AgentLoginActivity.class, "agent1");
        assertBack(open(AgentFormTwoMainPageActivity.class, "agent1", "Agent@123", 121, 1), R.id.agentbuttonBackFormTwoMainPage,
                AgentFormTwoHomePageActivity.class, "agent1");
    }
}
