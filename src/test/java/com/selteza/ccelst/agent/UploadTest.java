/*
 * Tests uploading captured Form-2 work: data and photos from the Form-2 home, then videos on the
 * medias screen and their confirmation against what the server stored. The helpers chain:
 * uploadedHome downloads, captures experiment 1001 and runs both upload prompts, openMediasScreen
 * opens the medias screen on an experiment, and click returns the text of the next alert a button
 * brings up. Failure cases replace the XML folder with a file, delete a photo or alter the stored
 * video so the messages and flags that follow can be checked.
 */
package com.selteza.ccelst.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.selteza.ccelstdatabase.BaseService;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class UploadTest extends AgentTestBase {
    static final String[][] SLOTS = {{"FI", "_cce_full_field_.jpg"}, {"FV", "_full_field_video_.mp4"},
            {"HI", "_cce_harvesting_.jpg"}, {"HV", "_harvesting_.mp4"}, {"TI", "_cce_threshing_process_.jpg"},
            {"TV", "_threshing_process_.mp4"}, {"WI", "_cce_weighing_process_.jpg"}, {"WV", "_weighing_process_.mp4"}};

    /**
     * Starts the data upload from the Form-2 home, checks the season prompt, accepts it and
     * returns the text of the alert that follows.
     */
    private static String clickYesAndWait(AgentFormTwoHomePageActivity home) throws InterruptedException {
        home.findViewById(R.id.agentLinearLayoutUploadFormTwoExperiments).performClick();
        AlertDialog ask = latestAlert();
        assertEquals("Your uploading season is Kharif, are you sure?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForAlert(ask);
    }

    /**
     * Accepts the alert on top and returns the text of the next one, used for the photo upload
     * that follows a data upload.
     */
    private static String okAndWait() throws InterruptedException {
        AlertDialog shown = latestAlert();
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForAlert(shown);
    }

    @Test
    public void uploadsCollectedDataAndPhotosThenOpensMediaUpload() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        CaptureTest.captureExperiment(home, "Kodihalli", "Paddy-Irrigated", "1001", R.id.radioBtnNoObjection);
        home.findViewById(R.id.agentLinearLayoutUploadFormTwoMedias).performClick();
        assertEquals("Please upload Form-2 data and images before uploading medias", shadowOf(latestAlert()).getMessage().toString());

        // The data upload comes first; pressing OK on its success alert leads to the photo upload
        // result.
        assertEquals("Data Uploaded Successfully", clickYesAndWait(home));
        assertEquals("Images Uploaded Successfully", okAndWait());
        assertTrue(server.calls().stream().anyMatch(c -> c.op().equals("ICA_UploadInsurenceAgentForm2Experiments")
                && "1001".equals(c.record().get("ExperimentId")) && "12/1".equals(c.record().get("surveyNo"))));
        // Only the four photo slots are checked on the server; each stored file must begin with
        // 0xFF, the first byte of a JPEG.
        for (String[] slot : SLOTS) {
            if (slot[0].endsWith("I")) {
                String path = "CCE_Medias/121/1/Insurance_Agent/1001/Stage_Two/1/031011201/Images/1001" + slot[1];
                assertEquals(path, (byte) 0xFF, Files.readAllBytes(new File(server.storageDir(), path).toPath())[0]);
            }
        }

        // With data and photos up, the medias tile now opens the medias screen.
        home.findViewById(R.id.agentLinearLayoutUploadFormTwoMedias).performClick();
        assertEquals(AgentFormTwoUploadMediasActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A file takes the place of the folder the XML copies of uploads are written to. */
    private static void blockXmlCopies() throws Exception {
        File xmlFolder = new File(Environment.getExternalStorageDirectory(), "Agent_CCE_Xml");
        // A folder can only be deleted once empty, so its children go first; the plain file
        // created in its place then makes writes into the folder fail.
        for (File f : xmlFolder.listFiles()) {
            f.delete();
        }
        assertTrue(xmlFolder.delete() && xmlFolder.createNewFile());
    }

    @Test
    public void unwritableXmlCopyStillUploadsButAMissingPhotoKeepsPhotosToUpload() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        CaptureTest.captureExperiment(home, "Kodihalli", "Paddy-Irrigated", "1001", R.id.radioBtnNoObjection);
        blockXmlCopies();
        BaseService db = new BaseService(home);
        // The FI photo of experiment 1001 is deleted before uploading, leaving the photo upload
        // with a missing file.
        assertTrue(new File(db.getAllCaptureMediaDetailsForAgent(1001, "12/1", "FI", 121, 1).getMediaPath()).delete());

        assertEquals("Data Uploaded Successfully", clickYesAndWait(home));
        // A failed XML copy only raises a toast; the data upload still reports success.
        assertEquals("Xml File not created", ShadowToast.getTextOfLatestToast());
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The photo upload then ends on this toast, the WI photo stays not uploaded, and the
        // medias tile still refuses.
        waitUntil(() -> "Internet Connection unavailable".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("N", db.getAllCaptureMediaDetailsForAgent(1001, "12/1", "WI", 121, 1).getIs_Media_Uploaded());
        home.findViewById(R.id.agentLinearLayoutUploadFormTwoMedias).performClick();
        assertEquals("Please upload Form-2 data and images before uploading medias", shadowOf(latestAlert()).getMessage().toString());
    }

    /** Data and photos of a captured experiment uploaded from the Form-2 home, which is returned. */
    private static AgentFormTwoHomePageActivity uploadedHome() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        CaptureTest.captureExperiment(home, "Kodihalli", "Paddy-Irrigated", "1001", R.id.radioBtnNoObjection);
        clickYesAndWait(home);
        okAndWait();
        return home;
    }

    /** The medias screen opened from the Form-2 home on an experiment. */
    private static AgentFormTwoUploadMediasActivity openMediasScreen(AgentFormTwoHomePageActivity home, String crop,
            String experiment) {
        home.findViewById(R.id.agentLinearLayoutUploadFormTwoMedias).performClick();
        AgentFormTwoUploadMediasActivity screen = Robolectric.buildActivity(AgentFormTwoUploadMediasActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // Village, crop and experiment are picked in this order, each pick idling the main looper
        // so selection listeners run before the next spinner is searched.
        pick(screen, R.id.spinnerVillageName, "Kodihalli");
        pick(screen, R.id.spinnerCropName, crop);
        pick(screen, R.id.spinnerExperimentId, experiment);
        return screen;
    }

    private static AgentFormTwoUploadMediasActivity openMediasScreen() throws Exception {
        return openMediasScreen(uploadedHome(), "Paddy-Irrigated", "1001");
    }

    /**
     * Selects the first item equal to the given text; an item not offered fails the test with
     * AssertionError instead of leaving the old selection.
     */
    private static void pick(AgentFormTwoUploadMediasActivity screen, int spinnerId, String item) {
        Spinner spinner = screen.findViewById(spinnerId);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (item.equals(spinner.getItemAtPosition(i))) {
                spinner.setSelection(i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError(item + " not offered");
    }

    private static String text(AgentFormTwoUploadMediasActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * The alert on top is remembered before clicking, so the wait returns a newer alert's text
     * rather than a stale one.
     */
    private static String click(AgentFormTwoUploadMediasActivity screen, int id) throws InterruptedException {
        AlertDialog before = latestAlert();
        screen.findViewById(id).performClick();
        return waitForAlert(before);
    }

    /**
     * Where the full-field video of experiment 1001 is expected in server storage, with the
     * extension .mpe.
     */
    static final String FV_MPE = "CCE_Medias/121/1/Insurance_Agent/1001/Stage_Two/1/031011201/Videos/_full_field_video_.mpe";

    /**
     * One row per video: upload button, upload status label, confirm button and confirm status
     * label; the confirm buttons reuse the camera button ids.
     */
    static final int[][] VIDEO_VIEWS = {
            {R.id.buttonVideoOne, R.id.tvfullvideo, R.id.buttonCamera, R.id.tvfullimage},
            {R.id.buttonVideoTwo, R.id.tvexplvideo, R.id.buttonCameraTwo, R.id.tvexplimage},
            {R.id.buttonVideoThree, R.id.tvthreshvideo, R.id.buttonCameraThree, R.id.tvthreshimage},
            {R.id.buttonVideoFour, R.id.tvweighvideo, R.id.buttonCameraFour, R.id.tvweighimage}};

    @Test
    public void uploadsAndConfirmsVideosThenReportShowsThem() throws Exception {
        AgentFormTwoUploadMediasActivity screen = openMediasScreen();
        assertEquals("Upload Video", text(screen, R.id.tvfullvideo));
        // the XML copies of the details and confirmations cannot be written; the uploads go on
        blockXmlCopies();
        // Each video is uploaded and then confirmed before the next, and both of its labels must
        // change.
        for (int[] v : VIDEO_VIEWS) {
            assertEquals("Form-2 video uploaded", click(screen, v[0]));
            assertEquals("Video Uploaded.", text(screen, v[1]));
            assertEquals("Video Confirmed.", click(screen, v[2]));
            assertEquals("Video confirmed.", text(screen, v[3]));
        }
        // The stored file must exceed 200 bytes, and the details call must carry its path with
        // IsVideoConfirmed set to U.
        assertTrue(new File(server.storageDir(), FV_MPE).length() > 200);
        assertTrue(server.calls().stream().anyMatch(c -> c.op().equals("ICA_UploadloadForm2AgentVideoDetails")
                && FV_MPE.equals(c.record().get("videopath")) && "U".equals(c.record().get("IsVideoConfirmed"))));

        // Next leads to a fresh Form-2 home, where the medias tile has nothing left and the report
        // shows the one experiment as confirmed.
        screen.findViewById(R.id.buttonNextFormTwoCaptureMedias).performClick();
        AgentFormTwoHomePageActivity home = Robolectric.buildActivity(AgentFormTwoHomePageActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        home.findViewById(R.id.agentLinearLayoutUploadFormTwoMedias).performClick();
        assertEquals("No Medias to Upload", shadowOf(latestAlert()).getMessage().toString());
        home.findViewById(R.id.agentLinearLayoutReport).performClick();
        AgentFormTwoReport report = Robolectric.buildActivity(AgentFormTwoReport.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        TableLayout rows = report.findViewById(R.id.tableReportList);
        assertEquals(2, rows.getChildCount());
        assertEquals("1001", ((TextView) rows.getChildAt(1).findViewById(R.id.textView5)).getText().toString());
        assertEquals("Upload Confirmed", ((TextView) rows.getChildAt(1).findViewById(R.id.textView8)).getText().toString());
    }

    @Test
    public void changedOrMissingVideoOnServerIsNotConfirmed() throws Exception {
        AgentFormTwoUploadMediasActivity screen = openMediasScreen();
        BaseService db = new BaseService(screen);
        File stored = new File(server.storageDir(), FV_MPE);
        click(screen, R.id.buttonVideoOne);
        byte[] bytes = Files.readAllBytes(stored.toPath());
        // Flipping the lowest bit of byte 100 changes the stored video's content without changing
        // its size, so confirmation fails on the checksum alone.
        bytes[100] ^= 1;
        Files.write(stored.toPath(), bytes);
        assertEquals("Check sum error, please upload once again ", click(screen, R.id.buttonCamera));
        // A checksum failure resets the upload label and marks FV as not uploaded again.
        assertEquals("Upload Video.", text(screen, R.id.tvfullvideo));
        assertEquals("N", db.getAllCaptureMediaDetailsForAgent(1001, "12/1", "FV", 121, 1).getIs_Media_Uploaded());

        click(screen, R.id.buttonVideoOne);
        // Deleting the stored video instead brings a request to upload again, and FV stays
        // unconfirmed.
        assertTrue(stored.delete());
        assertEquals("Once again upload video.", click(screen, R.id.buttonCamera));
        assertEquals("Confirm Video.", text(screen, R.id.tvfullimage));
        assertEquals("N", db.getAllCaptureMediaDetailsForAgent(1001, "12/1", "FV", 121, 1).getIs_Media_Confirmed());
    }

    @Test
    public void confirmingVideosNotYetRecordedWarns() throws Exception {
        AgentFormTwoHomePageActivity home = uploadedHome();
        CaptureTest.gps(true, 12.9717);
        AgentFormTwoCaptureMediasActivity capture = CaptureTest.openCapture(home, "Kodihalli", "Cotton-UnIrrigated", "1002");
        CaptureTest.waitForFix(capture, "12.9717");
        // Runs the first four CaptureTest.STEPS on experiment 1002; the third and fourth confirm
        // buttons then report no video to confirm.
        for (int i = 0; i < 4; i++) {
            CaptureTest.shoot(capture, CaptureTest.STEPS[i]);
        }
        AgentFormTwoUploadMediasActivity screen = openMediasScreen(home, "Cotton-UnIrrigated", "1002");
        assertEquals("No video to confirm.", click(screen, R.id.buttonCameraThree));
        assertEquals("No video to confirm.", click(screen, R.id.buttonCameraFour));
    }

    @Test
    public void nothingCollectedHasNoDataToUpload() throws Exception {
        AgentFormTwoHomePageActivity home = downloadFormTwo("agent1", "Agent@123", 121, 1);
        // With nothing captured, both the data prompt and the photo step report there is nothing
        // to upload.
        assertEquals("No data to upload", clickYesAndWait(home));
        assertEquals("No Images to upload", okAndWait());
    }
}
