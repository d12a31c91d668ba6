/*
 * Exercises the Form-2 capture screen end to end on Robolectric: the GPS fix, picking village,
 * crop and experiment, the eight photo and video captures, objections, a survey-number change, and
 * what ends up in the database and on storage. Helpers play the outside world: gps sets the
 * location providers, shoot answers each camera intent by writing a file to the requested URI, and
 * press and warning tell a started camera from a refusal alert. Each test first downloads Form-2
 * data for agent1, year 121 and season 1, then opens the capture screen from the Form-2 home so
 * that it gets that screen's extras.
 */
package com.selteza.ccelst.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.selteza.ccelstdatabase.DBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CaptureTest extends AgentTestBase {
    /** The capture buttons in the order the code lets them be taken. */
    static final int[] STEPS = {R.id.buttonCamera, R.id.buttonVideoOne, R.id.buttonCameraTwo, R.id.buttonVideoTwo,
            R.id.buttonCameraThree, R.id.buttonVideoThree, R.id.buttonVideoFour, R.id.buttonCameraFour};
    /**
     * LABELS[i] reports the capture of STEPS[i]; indexes 1, 3, 5 and 6 are videos and 0, 2, 4 and
     * 7 photos, which the tests express as i % 2 == 1 ^ i > 5.
     */
    static final int[] LABELS = {R.id.tvfullimage, R.id.tvfullvideo, R.id.tvexplimage, R.id.tvexplvideo,
            R.id.tvthreshimage, R.id.tvthreshvideo, R.id.tvweighvideo, R.id.tvweighimage};

    /** Plays the GPS: both providers on with an 8 m fix at the given latitude, or both off. */
    static void gps(boolean on, double latitude) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            // Both providers are switched together so the screen sees the same state whichever
            // provider it asks.
            shadowOf(lm).setProviderEnabled(provider, on);
            Location fix = new Location(provider);
            fix.setLatitude(latitude);
            fix.setLongitude(77.5947);
            fix.setAccuracy(8);
            shadowOf(lm).setLastKnownLocation(provider, fix);
        }
    }

    /** Opens the capture screen from the Form-2 home's start-capture tile and picks village, crop and experiment. */
    static AgentFormTwoCaptureMediasActivity openCapture(AgentFormTwoHomePageActivity home, String village, String crop,
            String experiment) throws Exception {
        // Public storage is pointed at the test's external storage so that media paths and
        // FileProvider URIs resolve under one root.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // FileProvider keeps the paths of the first test's storage in a static cache
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // The capture screen is built from the intent the tile click started, so it receives the
        // home page's extras.
        home.findViewById(R.id.agentLinearLayoutStartFormTwoCapture).performClick();
        AgentFormTwoCaptureMediasActivity capture = Robolectric.buildActivity(AgentFormTwoCaptureMediasActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        pick(capture, village, crop, experiment);
        return capture;
    }

    static void pick(AgentFormTwoCaptureMediasActivity capture, String village, String crop, String experiment) throws InterruptedException {
        int[] spinners = {R.id.spinnerVillageName, R.id.spinnerCropName, R.id.spinnerExperimentId};
        String[] items = {village, crop, experiment};
        for (int s = 0; s < 3; s++) {
            Spinner spinner = capture.findViewById(spinners[s]);
            String item = items[s];
            int i = 0;
            while (!item.equals(spinner.getItemAtPosition(i))) {
                i++;
            }
            spinner.setSelection(i);
            // Each selection is awaited on the main looper before the next spinner is searched, so
            // a later list is read only after the earlier pick has settled.
            waitUntil(() -> item.equals(spinner.getSelectedItem()));
        }
    }

    static void waitForFix(Activity capture, String latitude) throws InterruptedException {
        waitUntil(() -> {
            // idleFor advances the looper clock by 100 ms on each poll, so delayed work posted by
            // the screen gets to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Matches coordinates text ending in -<latitude>): 8 m, for example ...-12.9717): 8 m,
            // which shows the screen took the fix set by gps.
            return text(capture, R.id.textViewCoordinates).matches(".*-" + latitude + "\\): 8 m");
        });
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Presses a button and returns the camera intent it started, or null. */
    static Intent press(Activity capture, int button) {
        // Started-for-result intents are drained first so that the one read after the click
        // belongs to this press.
        while (shadowOf(capture).getNextStartedActivityForResult() != null) {
        }
        capture.findViewById(button).performClick();
        ShadowActivity.IntentForResult started = shadowOf(capture).getNextStartedActivityForResult();
        // Null means the press was refused, which warning asserts before reading the alert.
        return started == null ? null : started.intent;
    }

    /** Presses a button that must start no camera and returns the warning shown. */
    static String warning(Activity capture, int button) {
        assertNull(press(capture, button));
        return String.valueOf(shadowOf(latestAlert()).getMessage());
    }

    /** Plays the camera app: writes a picture or clip to the intent's EXTRA_OUTPUT (a FileProvider URI) and returns RESULT_OK. */
    static void shoot(AgentFormTwoCaptureMediasActivity capture, int button) throws Exception {
        Intent camera = press(capture, button);
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.selteza.ccelst.agent.fileprovider", out.getAuthority());
        // The URI path starts with /external/, which is cut off, and the rest is resolved under
        // external storage, so /external/a/b.jpg becomes <storage>/a/b.jpg.
        File file = new File(Environment.getExternalStorageDirectory(), out.getPath().substring("/external/".length()));
        try (OutputStream os = new FileOutputStream(file)) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(camera.getAction())) {
                // A 1600 by 1200 JPEG lets the test later see that the saved photo was resized to
                // 612 pixels wide.
                Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
            } else {
                // Video steps get the four bytes of clip; later only a non-empty file is checked.
                os.write("clip".getBytes());
            }
        }
        // Returning RESULT_OK with null data leaves the screen to find the media at the
        // EXTRA_OUTPUT it chose.
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null);
        // A condition that is already true idles the main looper once, letting the result handler
        // finish.
        waitUntil(() -> true);
    }

    static void objection(Activity capture, int type, int... reasons) {
        capture.findViewById(type).performClick();
        // Each reason is typed as its number and added separately; with no reasons only the
        // objection type is chosen.
        for (int reason : reasons) {
            ((TextView) capture.findViewById(R.id.editTextObjections)).setText(String.valueOf(reason));
            capture.findViewById(R.id.buttonAddObjections).performClick();
        }
    }

    static void answerYes() {
        // Confirms the newest alert, whatever it is, and idles so its handler runs before the next
        // step.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void nextAndConfirm(Activity capture) {
        capture.findViewById(R.id.buttonNextFormTwoCaptureMedias).performClick();
        answerYes();
    }

    /**
     * A whole capture of one experiment as a user does it, from the start-capture tile of the Form-2 home (after its
     * download) through the eight captures, the objection type and reasons, and Next with Yes.
     */
    static AgentFormTwoCaptureMediasActivity captureExperiment(AgentFormTwoHomePageActivity home, String village, String crop,
            String experiment, int objectionType, int... reasons) throws Exception {
        gps(true, 12.9717);
        AgentFormTwoCaptureMediasActivity capture = openCapture(home, village, crop, experiment);
        waitForFix(capture, "12.9717");
        for (int button : STEPS) {
            shoot(capture, button);
        }
        objection(capture, objectionType, reasons);
        nextAndConfirm(capture);
        return capture;
    }

    static String value(String sql, String... args) {
        Cursor c = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, args);
        // Returns the first column of the first row, or null when the query matches nothing, which
        // the tests use to prove absence.
        return c.moveToFirst() ? c.getString(0) : null;
    }

    static String homeOpened(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * One full capture on experiment 1002 must give eight rows, resized photos, side files for
     * each step and the experiment marked collected, then return to the Form-2 home.
     */
    @Test
    public void wholeCaptureSavesEachStepWithFilesThenObjectionsAndMarksCollected() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        AgentFormTwoCaptureMediasActivity capture = captureExperiment(home, "Kodihalli", "Cotton-UnIrrigated", "1002",
                R.id.radioBtnPWNotAllowedToRaise, 2, 4);
        assertEquals("21", text(capture, R.id.textViewSurveyNumber));
        // Right after capture the first label reads Photo Captured without a period, so the loop
        // below starts at index 1.
        assertEquals("Photo Captured", text(capture, R.id.tvfullimage));
        for (int i = 1; i < 8; i++) {
            assertEquals(i % 2 == 1 ^ i > 5 ? "Video Recorded." : "Photo Captured.", text(capture, LABELS[i]));
        }
        // Every saved row must carry the picked experiment, year, season and survey number, the
        // gps coordinates, objection type 3 for PWNotAllowedToRaise and the reasons joined as 2,4.
        String where = " from Form_Two_Capture_Medias_Agents where experimentId = 1002 and year_Code = 121 and season_Code = 1"
                + " and pickingId = 1 and surveyNumber = '21' and coordinates = '12.9717,77.5947' and ObjectionTypeId = 3 and objectionId = '2,4'";
        // Sorting the ids and joining them checks that there is exactly one row per step, whatever
        // the order of saving.
        assertEquals("FI,FV,HI,HV,TI,TV,WI,WV", value("select group_concat(multiMediaId) from (select multiMediaId" + where + " order by 1)"));
        File images = new File(AgentFormTwoCaptureMediasActivity.ImagepathOne).getParentFile();
        for (String step : new String[] {"full_field", "harvesting", "threshing_process", "weighing_process"}) {
            File photo = new File(images, "1002_cce_" + step + "_.jpg");
            assertEquals(photo.getPath(), value("select mediaPath" + where + " and mediaPath like ?", "%" + photo.getName()));
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photo.getPath(), bounds);
            // The 1600-pixel shot must have been stored 612 pixels wide.
            assertEquals(step, 612, bounds.outWidth);
            // Beside each photo an .img file must be non-empty; the full-field one is named
            // _full_field_image_.img and the others, for example, _harvesting_.img.
            assertTrue(new File(images, "_" + step + (step.equals("full_field") ? "_image_" : "_") + ".img").length() > 0);
            // Clips live in a Videos folder beside the images folder, for example
            // 1002_full_field_video_.mp4 or 1002_threshing_process_.mp4.
            File clip = new File(images.getParentFile(), "Videos/1002_" + step + (step.equals("full_field") ? "_video_" : "_") + ".mp4");
            assertEquals(clip.getPath(), value("select mediaPath" + where + " and mediaPath like ?", "%" + clip.getName()));
            // Dropping the first four characters and swapping the extension gives the side file,
            // so 1002_harvesting_.mp4 becomes _harvesting_.mpe, which must be non-empty.
            assertTrue(new File(clip.getParentFile(), clip.getName().substring(4).replace(".mp4", ".mpe")).length() > 0);
        }
        assertEquals("Y", value("select IsDataCollected from Form_Two_Downloaded_Experiment_Details where ExperimentId = 1002 and SurveyNo = '21'"));
        assertEquals(AgentFormTwoHomePageActivity.class.getName(), homeOpened(capture));
    }

    /**
     * Refusals are checked in capture order before any shot, and progress is then shown to reset
     * when another experiment is picked.
     */
    @Test
    public void stepsTakenOutOfOrderAreWarnedAlsoAfterChangingExperiment() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        gps(true, 12.9717);
        AgentFormTwoCaptureMediasActivity capture = openCapture(home, "Kodihalli", "--Select--", "--Select--");
        assertEquals("Please select all the fields before taking videos and photo", warning(capture, R.id.buttonCamera));
        pick(capture, "Kodihalli", "Cotton-UnIrrigated", "1002");
        waitForFix(capture, "12.9717");
        // Skipping ahead to the third, sixth or eighth step is refused with a message naming an
        // earlier step that is still missing.
        assertEquals("Capture Full Filed Photo", warning(capture, R.id.buttonCameraTwo));
        assertEquals("Capture marked and harvesting process", warning(capture, R.id.buttonVideoThree));
        assertEquals("Capture Threshing process", warning(capture, R.id.buttonCameraFour));
        objection(capture, R.id.radioBtnNoObjection);
        // Choosing an objection type before all eight captures raises an alert instead.
        assertEquals("Please Take all the 4th image before selecting Objection", String.valueOf(shadowOf(latestAlert()).getMessage()));
        shoot(capture, R.id.buttonCamera);
        shoot(capture, R.id.buttonVideoOne);

        // After two shots on 1002, switching to 1001 resets the labels and the order check, as the
        // next three lines show.
        pick(capture, "Kodihalli", "Paddy-Irrigated", "1001");
        assertEquals("12/1", text(capture, R.id.textViewSurveyNumber));
        assertEquals("Capture Photo.", text(capture, R.id.tvfullimage));
        assertEquals("Capture Full Filed Photo", warning(capture, R.id.buttonCameraTwo));
        // Pressing Next without finishing returns to the home page and saves nothing for 1001.
        capture.findViewById(R.id.buttonNextFormTwoCaptureMedias).performClick();
        assertEquals(AgentFormTwoHomePageActivity.class.getName(), homeOpened(capture));
        assertNull(value("select 1 from Form_Two_Capture_Medias_Agents where experimentId = 1001"));
    }

    /**
     * With GPS off every capture is refused; once it is on, a fix away from the Form-1 point is
     * refused until the device reaches that point.
     */
    @Test
    public void captureIsGatedOnGpsOnAndNearTheField() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        gps(false, 12.9717);
        AgentFormTwoCaptureMediasActivity capture = openCapture(home, "Kodihalli", "Cotton-UnIrrigated", "1002");
        assertEquals("Turn On GPS", String.valueOf(shadowOf(latestAlert()).getMessage()));
        AlertDialog before = latestAlert();
        // Each refused press shows a new Turn On GPS alert rather than reusing the first one.
        assertEquals("Turn On GPS", warning(capture, R.id.buttonVideoOne));
        assertTrue(before != latestAlert());

        // Latitude 13.05 differs from the 12.9717 that the other captures use, so the mismatch
        // message appears.
        gps(true, 13.05);
        waitForFix(capture, "13.05");
        assertEquals("Form-1 and Form-2 co-ordinates are not matching, please capture photo and video where Form-1 is catpured",
                warning(capture, R.id.buttonCamera));
        gps(true, 12.9717);
        waitForFix(capture, "12.9717");
        // Back at 12.9717, confirming the mismatch alert shows Please try now, and the camera
        // press then succeeds.
        answerYes();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please try now", ShadowToast.getTextOfLatestToast());
        assertNotNull(press(capture, R.id.buttonCamera));
    }

    /**
     * On 1001 the survey number is changed from 12/1 to 14 with a reason, then the objection type
     * and reasons are validated before saving under the new number.
     */
    @Test
    public void surveyNumberChangeThenObjectionRulesOnSinglePickingExperiment() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        gps(true, 12.9717);
        AgentFormTwoCaptureMediasActivity capture = openCapture(home, "Kodihalli", "Paddy-Irrigated", "1001");
        assertEquals("12/1", text(capture, R.id.textViewSurveyNumber));
        capture.findViewById(R.id.surveyNoChangecheckBox).performClick();
        assertEquals("Do You want to change survey no? Confirm it ", String.valueOf(shadowOf(latestAlert()).getMessage()));
        answerYes();
        assertEquals(View.VISIBLE, capture.findViewById(R.id.linearLayoutCheckbox).getVisibility());
        // OK without a chosen reason is refused; the harvested-crop reason then marks the old row
        // rejected with that reason's text.
        assertEquals("Please Select Correct Reason.", warning(capture, R.id.buttonOKChangeSurveyNumber));
        capture.findViewById(R.id.radioBtnCropHarvested).performClick();
        capture.findViewById(R.id.buttonOKChangeSurveyNumber).performClick();
        assertEquals("Survey No has been changed.", String.valueOf(shadowOf(latestAlert()).getMessage()));
        assertEquals("14", text(capture, R.id.textViewSurveyNumber));
        assertEquals("Y|The crop has already been harvested.", value("select IsSurveyNoRejected || '|' || RejectedReason"
                + " from Form_Two_Downloaded_Experiment_Details where ExperimentId = 1001 and SurveyNo = '12/1'"));

        waitForFix(capture, "12.9717");
        for (int button : STEPS) {
            shoot(capture, button);
        }
        assertEquals("Please select one of the objection Type", warning(capture, R.id.buttonNextFormTwoCaptureMedias));
        AlertDialog before = latestAlert();
        // Reason 9 is refused for this objection type with a fresh alert, checked by comparing it
        // against the previous one.
        objection(capture, R.id.radioBtnPWNotAllowedToRaise, 9);
        assertTrue(before != latestAlert());
        assertEquals("Please Select Correct Objection", String.valueOf(shadowOf(latestAlert()).getMessage()));
        // The ObjectionRaisedInPWMobile type needs no reasons and saves objection type 1 with
        // objectionId 0 on all eight rows.
        objection(capture, R.id.radioBtnObjectionRaisedInPWMobile);
        nextAndConfirm(capture);
        assertEquals("8", value("select count(*) from Form_Two_Capture_Medias_Agents where experimentId = 1001 and pickingId = 1"
                + " and surveyNumber = '14' and ObjectionTypeId = 1 and objectionId = '0'"));
        assertEquals("Y", value("select IsDataCollected from Form_Two_Downloaded_Experiment_Details where ExperimentId = 1001 and SurveyNo = '14'"));
    }

    /**
     * Reopening a captured experiment must restore every label with a period, disable all eight
     * buttons, recheck the objection type and list the objections.
     */
    @Test
    public void reopeningShowsCapturedStepsAndObjections() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        captureExperiment(home, "Kodihalli", "Cotton-UnIrrigated", "1002", R.id.radioBtnPWNotAllowedToRaise, 2, 4);

        AgentFormTwoCaptureMediasActivity again = openCapture(home, "Kodihalli", "Cotton-UnIrrigated", "1002");
        for (int i = 0; i < 8; i++) {
            assertEquals(i % 2 == 1 ^ i > 5 ? "Video Recorded." : "Photo Captured.", text(again, LABELS[i]));
            assertFalse(again.findViewById(STEPS[i]).isEnabled());
        }
        assertTrue(((RadioButton) again.findViewById(R.id.radioBtnPWNotAllowedToRaise)).isChecked());
        assertEquals("Data Collected", text(again, R.id.textViewDataCollected));
        // The table has three rows after reasons 2 and 4 were added during the capture.
        assertEquals(3, ((TableLayout) again.findViewById(R.id.tableLayoutAgentRow)).getChildCount());
    }
}
