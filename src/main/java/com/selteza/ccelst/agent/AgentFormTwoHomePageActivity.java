/*
 * Runs the agent's Form-2 home screen. On creation it reads the user name, password and year and
 * season codes from the launching intent, shows them in a blinking header, copies the local
 * database file to a backup folder, and routes five tiles and a back button through one click
 * handler. Download, experiment upload, image upload and activation feedback each run as an
 * AsyncTask. Its doInBackground calls one SoapProxy method, maps the reply to a status string, and
 * onPostExecute turns that string into a toast or a dialog. The tasks chain: the experiment
 * upload's result dialog starts the image upload, and the download's final result branch starts
 * the feedback task. Local state is read and updated through BaseService, keyed by user name, year
 * code and season code, and the XML builders also write each payload they produce to external
 * storage.
 */
package com.selteza.ccelst.agent;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Base64;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selteza.ccelstdatabase.BaseService;
import com.selteza.ccelstinternet.Internet;
import com.selteza.ccelstparse.Parser;
import com.selteza.ccelstpojoclasses.Form_Two_Capture_Media_Agents;
import com.selteza.ccelstpojoclasses.PickAndExpId;
import com.selteza.ccelstwebservices.SoapProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.nio.channels.FileChannel;
import java.util.List;

import org.xmlpull.v1.XmlSerializer;

/**
 * Implements View.OnClickListener so the single onClick method below serves the back button and
 * all five tiles, told apart by view id.
 */
public class AgentFormTwoHomePageActivity extends Activity implements View.OnClickListener{

    /**
     * YearCode and SeasonCode come from intent extras and default to 0 when an extra is missing.
     * They are passed unchanged to every BaseService query, every SOAP call and every child
     * activity started here. DeptId is filled from BaseService as the last step of onCreate.
     */
    int YearCode,SeasonCode,DeptId;
    /**
     * Counts blink ticks. Each tick increments it, and its parity chooses the header text color.
     */
    int TextViewCount;
    /**
     * name is the key for every local query and SOAP call and becomes part of the downloaded XML
     * file name. pass is only forwarded as an extra to the activities started from this screen.
     */
    String name,pass,isMultiPick;
    TextView tvYearSeason;
    LinearLayout  agentlinearlayoutDownloadFormTwoExperiments,agentLinearLayoutStartFormTwoCapture,agentlinearLayoutUploadFormTwoExperiments,agentlinearLayoutUploadFormTwoMedias,agentlinearLayoutReport;
    Button agentbtnBack;
    /**
     * Holds the XML built for the most recent experiment upload. It is assigned from the upload
     * task's background thread.
     */
    String agentFormTwoXmlForUpload = "";
    /**
     * Built at field initialisation with this activity as context. onCreate, the menu handler and
     * onClick use it, while each AsyncTask below creates its own BaseService from the application
     * context.
     */
    BaseService baseService = new BaseService(this);


    /**
     * Reads the launch extras, builds the header text, binds the views to this listener, then
     * starts the blink loop, the database backup and the department lookup, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_two_home_page);
        Intent intent = getIntent();
        pass = intent.getStringExtra("Password");
        name = intent.getStringExtra("User_Name");
        YearCode = intent.getIntExtra("Year_Code", 0);
        SeasonCode = intent.getIntExtra("Season_Code", 0);
        tvYearSeason = (TextView) findViewById(R.id.agenttextViewCoordinates);
        String year = "", season = "";
        // Year codes 114 through 120 each select their own year label resource. Any other value,
        // including the 0 default for a missing extra, falls to the last label.
        switch (YearCode) {
            case 114:
                year = getResources().getString(R.string.label_year_16_17);
                break;
            case 115:
                year = getResources().getString(R.string.label_year_17_18);
                break;
            case 116:
                year = getResources().getString(R.string.label_year_18_19);
                break;
            case 117:
                year = getResources().getString(R.string.label_year_19_20);
                break;
            case 118:
                year = getResources().getString(R.string.label_year_20_21);
                break;
            case 119:
                year = getResources().getString(R.string.label_year_21_22);
                break;
            case 120:
                year = getResources().getString(R.string.label_year_22_23);
                break;
            default:
                year = getResources().getString(R.string.label_year_23_24);
                break;
        }
        // Season code 1 and season code 2 each have their own label. Every other value, including
        // 0 when the extra is absent, shows the summer label.
        switch (SeasonCode) {
            case 1:
                season = getResources().getString(R.string.label_season_kariff);
                break;
            case 2:
                season = getResources().getString(R.string.label_season_raby);
                break;
            default:
                season = getResources().getString(R.string.label_season_summer);
                break;
        }
        // Produces text of the form "<year label>, <season label>, User Id: <name>", and the blink
        // loop recolors this same view.
        tvYearSeason.setText(year + ", " + season + ", User Id: " + name);
        agentbtnBack = (Button) findViewById(R.id.agentbuttonBackFormTwoHomePage);
        agentlinearlayoutDownloadFormTwoExperiments = (LinearLayout) findViewById(R.id.agentLinearLayoutDownloadFormTwoExperiments);
        agentLinearLayoutStartFormTwoCapture = (LinearLayout) findViewById(R.id.agentLinearLayoutStartFormTwoCapture);
        agentlinearLayoutUploadFormTwoExperiments = (LinearLayout) findViewById(R.id.agentLinearLayoutUploadFormTwoExperiments);
        agentlinearLayoutUploadFormTwoMedias = (LinearLayout) findViewById(R.id.agentLinearLayoutUploadFormTwoMedias);
        agentlinearLayoutReport = (LinearLayout) findViewById(R.id.agentLinearLayoutReport);
        agentbtnBack.setOnClickListener(this);
        agentlinearlayoutDownloadFormTwoExperiments.setOnClickListener(this);
        agentLinearLayoutStartFormTwoCapture.setOnClickListener(this);
        agentlinearLayoutUploadFormTwoExperiments.setOnClickListener(this);
        agentlinearLayoutUploadFormTwoMedias.setOnClickListener(this);
        agentlinearLayoutReport.setOnClickListener(this);
        // blink only starts a background thread and returns at once, so the database copy after it
        // still runs on the main thread before onCreate finishes.
        blink();
        copyDatabaseToSdcard();
        DeptId = baseService.getDeprtmentId(name);
    }

    /**
     * Drives a loop in which each call starts a new thread that sleeps 500 ms and then posts one
     * color change through a Handler. Every call to blink is made on the main thread (from
     * onCreate and from the posted runnable), so the Handler is bound to the main looper. The
     * posted runnable calls blink again, so one short-lived thread is started per half-second
     * tick.
     */
    private void blink() {
        final Handler handler = new Handler();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try
                {
                    // An interrupted sleep is ignored, and the color change is still posted right
                    // away.
                    Thread.sleep(500);
                }
                catch (Exception exp)
                {

                }
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        final TextView tvBlinker = (TextView) findViewById(R.id.agenttextViewCoordinates);
                        // Even counts set black text and odd counts the blink_color string
                        // resource. For example, counts 0, 1 and 2 give black, blink color and
                        // black, so the color flips every 500 ms.
                        if(TextViewCount%2 == 0)
                        {
                            tvBlinker.setTextColor(Color.parseColor("#000000"));
                        }
                        else
                        {
                            tvBlinker.setTextColor(Color.parseColor(getResources().getString(R.string.blink_color)));
                        }
                        TextViewCount++;
                        // Ends the chain once the activity is destroyed. A finishing activity
                        // keeps ticking until onDestroy has run, because isDestroyed only turns
                        // true then.
                        if (!isDestroyed()) {
                            blink();
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Builds AGENT_CCE_DB/DATA_BASE/DatabaseBackup under the app's external files directory, plus
     * a sibling Database folder. It then copies the app's database file into DatabaseBackup,
     * replacing any earlier backup. Any failure, including an unavailable external directory, is
     * only printed, so the screen still opens.
     */
    private void copyDatabaseToSdcard() {
        try {
            File DB = Environment.getDataDirectory();
                File sd = getExternalFilesDir(null);
                File filePath = new File(sd+"/AGENT_CCE_DB");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            filePath = new File(filePath.getPath() + "/DATA_BASE");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            filePath = new File(filePath.getPath() + "/DatabaseBackup");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            // getParentFile of DatabaseBackup is DATA_BASE, so the Database folder is created
            // beside DatabaseBackup and not inside it.
            filePath = new File(filePath.getParentFile().getPath()+"/Database");
            if (!filePath.exists()) {
                filePath.mkdirs();
            }

                if (sd.canWrite()) {
                    // java.io.File collapses the doubled separators, so this resolves to
                    // data/com.selteza.ccelst.agent/databases/ccelstdatabaseagent.db under the
                    // system data directory.
                    File currentDB = new File(DB, "//data//com.selteza.ccelst.agent//databases//ccelstdatabaseagent.db");
                    File backupDB = new File(sd, "//AGENT_CCE_DB//DATA_BASE//DatabaseBackup//ccelstdatabaseagent.db");
                    if (currentDB.exists()) {
                        // try-with-resources closes both channels even when the transfer throws.
                        // Opening the FileOutputStream truncates an existing backup before the
                        // bytes from the live database are written.
                        try (FileChannel src = new FileInputStream(currentDB).getChannel();
                             FileChannel dst = new FileOutputStream(backupDB).getChannel()) {
                            dst.transferFrom(src, 0, src.size());
                        }
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the change-upload-status entry, and returning true makes the menu display.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.form_twohome_page, menu);
        return true;
    }


    /**
     * Handles only the change-upload-status item behind two dialogs: a warning that must be
     * confirmed, then a password prompt. Every item, handled or not, returns true.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {

        if (menuItem.getItemId() == R.id.action_change_form_two_upload_status) {


            final AlertDialog.Builder builder = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this);
            builder.setTitle("Warning :");
            builder.setMessage("This is for only data not uploaded issue , Are you sure you want to use this ?");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {


                    // The password dialog is built only after OK on the warning, so choosing NO
                    // cancels before any status can change.
                    AlertDialog.Builder alert = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this);
                    LayoutInflater inflater = getLayoutInflater();
                    View alertLayout = inflater.inflate(R.layout.backupscreen, null);
                    alert.setView(alertLayout);
                    final EditText edtxtPassword=(EditText)alertLayout.findViewById(R.id.buckUpPassword);

                    alert.setMessage("Enter Password");
                    alert.setPositiveButton("Add", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            String Password = edtxtPassword.getText().toString();

                            // The typed text is compared with a fixed value, ignoring case. Any
                            // other input changes nothing and shows "Access Denied !!".
                            if (Password.equalsIgnoreCase("456")) {

                                // A null list from BaseService means there are no rows for this
                                // user, year and season, and the no-data toast is shown instead.
                                List<String> existingExpId = baseService.getAllExperimentIdForChangeUploadStatus(name,YearCode,SeasonCode);

                                if (existingExpId != null){
                                    for(String expId : existingExpId) {

                                        baseService.UpdateStatustableMediasCaptureChangeStatus(name,YearCode,SeasonCode);
                                        Toast.makeText(AgentFormTwoHomePageActivity.this,"Status changed",Toast.LENGTH_LONG).show();
                                    }
                                }else{
                                    Toast.makeText(AgentFormTwoHomePageActivity.this,"No data to change status",Toast.LENGTH_LONG).show();

                                }



                            } else {

                                Toast.makeText(AgentFormTwoHomePageActivity.this, "Access Denied !!", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                    alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alert.show();
                }
            });
            builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            builder.show();
        }
        return true;
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. The download and experiment-upload tiles check
        // connectivity first, while the report, capture and media tiles first check local data
        // through BaseService.
        switch (v.getId())
        {
            case R.id.agentLinearLayoutDownloadFormTwoExperiments:
                if(Internet.isAvailable(AgentFormTwoHomePageActivity.this))
                {
                    // A count of 0 means no Form-2 data is stored for this user, year and season,
                    // so the download starts at once. Any other count asks for confirmation first,
                    // and both paths start the same download task.
                    int checkData = baseService.CkeckForTwoDownloadData(name, YearCode, SeasonCode);
                    if (checkData == 0) {

                        new AgentDownloadFormTwoExperiments().execute();
                    }else
                    {

                        final AlertDialog.Builder builder = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this);
                        builder.setTitle("Warning :");
                        builder.setMessage("Form-2 data is already downloaded, are you sure to download once again?");
                        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                new AgentDownloadFormTwoExperiments().execute();

                            }
                        });
                        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                }else
                {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("No Internet Connection");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.agentLinearLayoutReport:

                // The report screen opens only when BaseService returns agent details. It receives
                // the same four extras this screen was started with.
                if (baseService.getAgentAllDetails( name, YearCode, SeasonCode) != null) {

                    Intent reportIntent = new Intent(getApplicationContext(), AgentFormTwoReport.class);

                    reportIntent.putExtra("User_Name",name);
                    reportIntent.putExtra("Password",pass);
                    reportIntent.putExtra("Year_Code",YearCode);
                    reportIntent.putExtra("Season_Code",SeasonCode);

                    startActivity(reportIntent);


                } else {

                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this).create();
                    alertDialog.setTitle("Warning");
                    alertDialog.setMessage("No data in report to view");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.agentLinearLayoutStartFormTwoCapture:
                // Capturing needs downloaded Form-2 details. Without them the user is told to
                // download first, and no activity is started.
                if (baseService.getFormTwoDownloadedDetails(name, YearCode, SeasonCode) != null) {

                    Intent captureIntent = new Intent(getApplicationContext(), AgentFormTwoCaptureMediasActivity.class);

                    captureIntent.putExtra("User_Name",name);
                    captureIntent.putExtra("Password",pass);
                    captureIntent.putExtra("Year_Code",YearCode);
                    captureIntent.putExtra("Season_Code",SeasonCode);
                    startActivity(captureIntent);


                }

                else
                    {
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            AgentFormTwoHomePageActivity.this).create();

                    // Setting Dialog Title
                    alertDialog.setTitle("Warning :");

                    // Setting Dialog Message
                    alertDialog.setMessage("Download Form-2 details");

                    // Setting OK Button
                    alertDialog.setButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {

                                }
                            });
                    // Showing Alert Message
                    alertDialog.show();
                }
                break;

            case R.id.agentLinearLayoutUploadFormTwoExperiments:
                if(Internet.isAvailable(AgentFormTwoHomePageActivity.this)) {
                    String season = "";
                    // Maps the season code to the name shown in the confirmation. As in onCreate,
                    // any code other than 1 or 2 reads as Summer.
                    if (SeasonCode==2) {
                        season = "Rabi";
                    } else if (SeasonCode==1) {
                        season = "Kharif";
                    } else {
                        season = "Summer";
                    }
                    final AlertDialog.Builder builder = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this);
                    builder.setTitle("Warning :");
                    builder.setMessage("Your uploading season is " + season + ", are you sure?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            new AgentFormTwoUploadExperimentsData().execute();
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }else
                {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this).create();
                    alertDialog.setTitle("Warning :");
                    alertDialog.setMessage("No Internet connection");
                    alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                break;

            case R.id.agentLinearLayoutUploadFormTwoMedias:
                // Uses two gates. The first list holds media candidates for the user, year and
                // season, and null means the Form-2 data and images must be uploaded first. The
                // second call narrows that list for the agent, and null there means nothing is
                // left to upload.
                List<PickAndExpId> cceMedias = baseService.getAllExperimentsForMediaUpload(name,YearCode,SeasonCode);
                if(cceMedias != null) {

                    if(baseService.getAllExperimentsForMediaUploadForAgent(name,YearCode, SeasonCode,cceMedias) != null) {
                        Intent uploadMediasIntent = new Intent(getApplicationContext(), AgentFormTwoUploadMediasActivity.class);

                        uploadMediasIntent.putExtra("User_Name",name);
                        uploadMediasIntent.putExtra("Password",pass);
                        uploadMediasIntent.putExtra("Year_Code",YearCode);
                        uploadMediasIntent.putExtra("Season_Code",SeasonCode);
                        startActivity(uploadMediasIntent);
                    } else {
                        AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this).create();
                        alertDialog.setTitle("Warning..!");
                        alertDialog.setMessage("No Medias to Upload");
                        alertDialog.setButton("ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        alertDialog.show();
                    }
                } else {
                    AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this).create();
                    alertDialog.setTitle("Warning..!");
                    alertDialog.setMessage("Please upload Form-2 data and images before uploading medias");
                    alertDialog.setButton("ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    alertDialog.show();
                }
                break;


            // Does the same as onBackPressed: it opens the login screen with the current user,
            // password, year and season.
            case R.id.agentbuttonBackFormTwoHomePage:
                Intent loginIntent = new Intent(getApplicationContext(), AgentLoginActivity.class);
                loginIntent.putExtra("User_Name", name);
                loginIntent.putExtra("Password", pass);
                loginIntent.putExtra("Year_Code", YearCode);
                loginIntent.putExtra("Season_Code", SeasonCode);
                startActivity(loginIntent);
                break;
        }
    }
    /**
     * Writes one experiment record as NewDataSet, then Table, then cce_form_two_agent_details,
     * with one child per field in a fixed order. Each value is joined to an empty string, so a
     * null field becomes the text "null". The same XML is also written to
     * Agent_CCE_Xml/Agent_Form_Two_Upload_Data_Details.xml under external storage. On an exception
     * it posts a toast through runOnUiThread, because the upload task calls it from a background
     * thread. It returns an empty string if serialization failed, or the full XML if only the file
     * write failed.
     */
    private String XMLFormTwoDataForAgent(Form_Two_Capture_Media_Agents cceFormTwoExperimentData) {
        String xmlDataForUpload = "";
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startTag("", "NewDataSet");
            serializer.startTag("", "Table");
            serializer.startTag("", "cce_form_two_agent_details");
            serializer.startTag("", "ExperimentId");
            serializer.text(cceFormTwoExperimentData.getExperimentId() + "");
            serializer.endTag("", "ExperimentId");
            serializer.startTag("", "pickingId");
            serializer.text(cceFormTwoExperimentData.getPickingId() + "");
            serializer.endTag("", "pickingId");
            serializer.startTag("", "harvestingDate");
            serializer.text(cceFormTwoExperimentData.getHarvestingDate() + "");
            serializer.endTag("", "harvestingDate");
            serializer.startTag("", "surveyNo");
            serializer.text(cceFormTwoExperimentData.getSurveyNo() + "");
            serializer.endTag("", "surveyNo");
            serializer.startTag("", "districtCode");
            serializer.text(cceFormTwoExperimentData.getDistrict_Code() + "");
            serializer.endTag("", "districtCode");
            serializer.startTag("", "talukCode");
            serializer.text(cceFormTwoExperimentData.getTaluk_Code() + "");
            serializer.endTag("", "talukCode");
            serializer.startTag("", "hobliCode");
            serializer.text(cceFormTwoExperimentData.getHobli_Code() + "");
            serializer.endTag("", "hobliCode");
            serializer.startTag("", "villageCode");
            serializer.text(cceFormTwoExperimentData.getVillage_Code() + "");
            serializer.endTag("", "villageCode");
            serializer.startTag("", "GPCode");
            serializer.text(cceFormTwoExperimentData.getGP_Code() + "");
            serializer.endTag("", "GPCode");
            serializer.startTag("", "cropCode");
            serializer.text(cceFormTwoExperimentData.getCrop_Code() + "");
            serializer.endTag("", "cropCode");
            serializer.startTag("", "irrigationSource");
            serializer.text(cceFormTwoExperimentData.getIrrigation_Source() + "");
            serializer.endTag("", "irrigationSource");
            serializer.startTag("", "gpscoordinate");
            serializer.text(cceFormTwoExperimentData.getCoordinates() + "");
            serializer.endTag("", "gpscoordinate");
            serializer.startTag("", "objectionTypeId");
            serializer.text(cceFormTwoExperimentData.getObjectionTypeId() + "");
            serializer.endTag("", "objectionTypeId");
            serializer.startTag("", "objectionType");
            serializer.text(cceFormTwoExperimentData.getObjectionType() + "");
            serializer.endTag("", "objectionType");
            serializer.startTag("", "objectionId");
            serializer.text(cceFormTwoExperimentData.getObjectionId() + "");
            serializer.endTag("", "objectionId");
            serializer.startTag("", "createdUser");
            serializer.text(cceFormTwoExperimentData.getCreatedUser() + "");
            serializer.endTag("", "createdUser");
            serializer.startTag("", "createdDate");
            serializer.text(cceFormTwoExperimentData.getCreatedDate() + "");
            serializer.endTag("", "createdDate");
            serializer.startTag("", "yearCode");
            serializer.text(cceFormTwoExperimentData.getYearCode() + "");
            serializer.endTag("", "yearCode");
            serializer.startTag("", "seasonCode");
            serializer.text(cceFormTwoExperimentData.getSeasonCode() + "");
            serializer.endTag("", "seasonCode");
            serializer.endTag("", "cce_form_two_agent_details");
            serializer.text("");
            serializer.endTag("", "Table");
            serializer.endTag("", "NewDataSet");
            // startDocument is never called, so the output has no XML declaration. endDocument
            // closes and flushes what was written into the StringWriter.
            serializer.endDocument();
            xmlDataForUpload = writer.toString();
            //Write the XML file

            String  path= Environment.getExternalStorageDirectory().toString();
            File folder = new File( path + "/Agent_CCE_Xml");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // createNewFile does nothing when the file exists, and FileOutputStream then truncates
            // it. The file therefore holds only the latest record.
            File file = new File(folder + "/Agent_Form_Two_Upload_Data_Details.xml");
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // Uses the platform default charset, which is UTF-8 on Android.
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.append(xmlDataForUpload);
            osw.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "Xml File not created", Toast.LENGTH_LONG).show();
                }
            });
        }
        return xmlDataForUpload;
    }

    /**
     * Serializes the image at position index of the list into one cce_form_two_agent_image_details
     * element, which carries its metadata and the picture as Base64 text. A copy goes to a
     * separate file. Errors are handled as in XMLFormTwoDataForAgent, and a bad index is caught
     * there as well, giving an empty result.
     */
    private String XMLFormTwoimagesForAgent(int index, List<Form_Two_Capture_Media_Agents> cceFormTwoimagesForAgents) {

        String imagesXmlDataForUpload = "";
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            Form_Two_Capture_Media_Agents cceFormTwoImageDetailsForAgent = cceFormTwoimagesForAgents.get(index);
            serializer.setOutput(writer);
            serializer.startTag("", "NewDataSet");
            serializer.startTag("", "Table");
            serializer.startTag("", "cce_form_two_agent_image_details");
            serializer.startTag("", "pickingId");
            serializer.text(cceFormTwoImageDetailsForAgent.getPickingId() + "");
            serializer.endTag("", "pickingId");
            serializer.startTag("", "harvestingDate");
            serializer.text(cceFormTwoImageDetailsForAgent.getHarvestingDate() + "");
            serializer.endTag("", "harvestingDate");
            serializer.startTag("", "ExperimentId");
            serializer.text(cceFormTwoImageDetailsForAgent.getExperimentId() + "");
            serializer.endTag("", "ExperimentId");
            serializer.startTag("", "surveyNo");
            serializer.text(cceFormTwoImageDetailsForAgent.getSurveyNo() + "");
            serializer.endTag("", "surveyNo");
            serializer.startTag("", "multimediaid");
            serializer.text(cceFormTwoImageDetailsForAgent.getMultiMediaId() + "");
            serializer.endTag("", "multimediaid");
            serializer.startTag("", "mediaPath");

            // Sends only the part of the path from "CCE_Medias" onward. For example,
            // /storage/x/CCE_Medias/a.jpg becomes CCE_Medias/a.jpg. A path without that text gives
            // indexOf -1, so substring throws, the outer catch runs and the method returns an
            // empty string.
            serializer.text(cceFormTwoImageDetailsForAgent.getMediaPath().substring(cceFormTwoImageDetailsForAgent.getMediaPath().indexOf("CCE_Medias")) + "");
            serializer.endTag("", "mediaPath");
            // The multimediaType element is written only when the type is 1. For every other type
            // it is left out.
            if (cceFormTwoImageDetailsForAgent.getMultimediaType() == 1) {
                serializer.startTag("", "multimediaType");
                serializer.text(cceFormTwoImageDetailsForAgent.getMultimediaType() + "");
                serializer.endTag("", "multimediaType");
            }
            serializer.startTag("", "coordinates");
            serializer.text(cceFormTwoImageDetailsForAgent.getCoordinates() + "");
            serializer.endTag("", "coordinates");
            serializer.startTag("", "createdUser");
            serializer.text(cceFormTwoImageDetailsForAgent.getCreatedUser() + "");
            serializer.endTag("", "createdUser");
            serializer.startTag("", "createdDate");
            serializer.text(cceFormTwoImageDetailsForAgent.getCreatedDate() + "");
            serializer.endTag("", "createdDate");
            serializer.startTag("", "yearCode");
            serializer.text(cceFormTwoImageDetailsForAgent.getYearCode() + "");
            serializer.endTag("", "yearCode");
            serializer.startTag("", "seasonCode");
            serializer.text(cceFormTwoImageDetailsForAgent.getSeasonCode() + "");
            serializer.endTag("", "seasonCode");

            // The inner try keeps the element open even on failure. A missing file writes an empty
            // image element. An undecodable file makes decodeFile return null, compress then
            // throws, and the catch also leaves the element empty while the metadata is still
            // sent.
            serializer.startTag("", "image");    //tag for image update
            try {
                File file = new File(cceFormTwoImageDetailsForAgent.getMediaPath());
                if (file.exists()) {
                    Bitmap myBitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                    ByteArrayOutputStream bitmapStream = new ByteArrayOutputStream();
                    // Re-encodes the image as JPEG at quality 50 whatever its source format.
                    // Base64.DEFAULT puts line breaks into the encoded text.
                    myBitmap.compress(Bitmap.CompressFormat.JPEG, 50, bitmapStream);
                    byte[] b = bitmapStream.toByteArray();
                    String encodedImage = Base64.encodeToString(b, Base64.DEFAULT);
                    serializer.text(encodedImage);
                }
            } catch (Exception e) {
            }
            serializer.endTag("", "image");
            serializer.endTag("", "cce_form_two_agent_image_details");
            serializer.endTag("", "Table");
            serializer.endTag("", "NewDataSet");
            serializer.endDocument();
            imagesXmlDataForUpload = writer.toString();
            //Write the XML file

            String  path= Environment.getExternalStorageDirectory().toString();
            File folder = new File( path + "/Agent_CCE_Xml");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // This image file is separate from the data XML file and is overwritten for each
            // image, so it holds only the last image serialized.
            File file = new File(folder + "/Agent_Form_Two_Upload_Images_Details.xml");
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            OutputStreamWriter osw = new OutputStreamWriter(fos);
            osw.append(imagesXmlDataForUpload);
            osw.close();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "Xml File not created", Toast.LENGTH_LONG).show();
                }
            });
        }
        return imagesXmlDataForUpload;
    }

    /**
     * super is not called, so Back does not finish this activity. It opens the login screen with
     * the same four extras, and this screen stays in the back stack below it.
     */
    @Override
    public void onBackPressed() {
        Intent loginIntent = new Intent(getApplicationContext(), AgentLoginActivity.class);
        loginIntent.putExtra("User_Name", name);
        loginIntent.putExtra("Password", pass);
        loginIntent.putExtra("Year_Code", YearCode);
        loginIntent.putExtra("Season_Code", SeasonCode);
        startActivity(loginIntent);
    }
    /**
     * Uploads each non-uploaded experiment record one request at a time. It marks each record the
     * server accepts, and its result dialog starts the image upload.
     */
    private class AgentFormTwoUploadExperimentsData extends AsyncTask<String, Void, String> {
        BaseService baseService = new BaseService(getApplicationContext());
        /**
         * Not cancelable, so the user cannot use the screen until onPostExecute dismisses the
         * dialog.
         */
        private final ProgressDialog dialog = new ProgressDialog(AgentFormTwoHomePageActivity.this);

        @Override
        protected void onPreExecute() {

            this.dialog.setMessage("Uploading Form-2 Data. Please wait.....");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }


        // could pass the params used here in from the execute method
        @Override
        protected String doInBackground(String... urls) {
            String soapOutput = "";
            try {
                // The first list only decides whether there is anything to upload. The records
                // actually sent come from the agent-specific list fetched next, and a null from
                // either gives "No data to upload".
                List<Integer> nonUploadedExperimentIds = baseService.getAllNonUploadedExperimentIds(name, YearCode, SeasonCode);
                 if (nonUploadedExperimentIds == null)
                {
                    soapOutput = "No data to upload";
                }
                else {
                     List<Integer> experimentId = baseService.getAllNonUploadedExperimentIdsForAgent(name, YearCode, SeasonCode);
                    if (experimentId != null) {
                        // soapOutput is overwritten on every pass, so the returned status is the
                        // reply for the last experiment only. For example, replies of Success,
                        // Failure and Success return "Success", although the middle experiment was
                        // not marked as uploaded.
                        for (int i = 0; i < experimentId.size(); i++) {
                            Form_Two_Capture_Media_Agents cceFormTwoExperimentData = new Form_Two_Capture_Media_Agents();
                            cceFormTwoExperimentData = baseService.getAllDataForAgent(name, experimentId.get(i));
                            agentFormTwoXmlForUpload = XMLFormTwoDataForAgent(cceFormTwoExperimentData);

                            SoapProxy proxy = new SoapProxy(AgentFormTwoHomePageActivity.this);
                            // A new SoapProxy is created for each experiment, and the XML sent is
                            // the one just stored in agentFormTwoXmlForUpload.
                            soapOutput = proxy.ICA_UploadInsurenceAgentForm2Experiments(agentFormTwoXmlForUpload, name, YearCode, SeasonCode);

                            // "NoUpdates" is left as it is. "Failure" becomes the
                            // connection-problem status, and "Success" marks this experiment
                            // through updateStatusForImageDataUploaded. Any other reply is printed
                            // and kept as the result.
                            if (!soapOutput.equalsIgnoreCase("NoUpdates")) {
                                if (soapOutput.equalsIgnoreCase("Failure")) {
                                    soapOutput = "InternetconectionProblem";
                                } else if (soapOutput.equalsIgnoreCase("Success")) {
                                    baseService.updateStatusForImageDataUploaded(experimentId.get(i), name, YearCode, SeasonCode);
                                } else {
                                    System.out.println(soapOutput);
                                }
                            }

                        }
                    } else {
                        soapOutput = "No data to upload";
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                soapOutput = "Error";
            }
            return soapOutput;
        }

        @Override
        protected void onPostExecute(String o) {

            dialog.dismiss();

            // Both "No data to upload" and "Success" show a dialog whose OK starts the image
            // upload, so images are still sent when no experiment rows remain. "NoUpdates" and any
            // unrecognised reply reach the final toast instead and start nothing.
            if (o.equals("Error")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this,
                        "Error : Internet Connection unavailable",
                        Toast.LENGTH_LONG).show();
            } else if (o.equals("InternetconectionProblem")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this,
                        "Internet Connection unavailable",
                        Toast.LENGTH_LONG).show();
            }
            else if (o.equals("No data to upload")) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        AgentFormTwoHomePageActivity.this).create();
                alertDialog.setTitle("Warning :");
                alertDialog.setMessage("No data to upload");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new AgentUploadFormTwoImages().execute();
                    }
                });
                alertDialog.show();
            }
            else if (o.equals("Success")) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        AgentFormTwoHomePageActivity.this).create();
                alertDialog.setTitle("Warning :");
                alertDialog.setMessage("Data Uploaded Successfully");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        new AgentUploadFormTwoImages().execute();
                    }
                });
                alertDialog.show();
            }
            else
            {
                Toast.makeText(AgentFormTwoHomePageActivity.this,
                        "Data not uploaded",
                        Toast.LENGTH_LONG).show();
            }


        }
    }
    /**
     * For each experiment awaiting image upload, sends its images one at a time and marks the
     * experiment only when its last reply is Success.
     */
    private class AgentUploadFormTwoImages extends AsyncTask<String, Void, String> {
        BaseService baseService = new BaseService(getApplicationContext());
        private final ProgressDialog dialog = new ProgressDialog(AgentFormTwoHomePageActivity.this);

        @Override
        protected void onPreExecute() {

            this.dialog.setMessage("Uploading Form-2 Images. Please wait.....");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }


        // could pass the params used here in from the execute method
        @Override
        protected String doInBackground(String... urls) {
            String soapOutput = "";
            try {
                // A null experiment list gives "No data to upload". The image list for each
                // experiment is fetched by user name and experiment id only.
                List<Integer> experimentIdListFromFormTwo = baseService.getAllExperimentsForImageUploadForAgent(name, YearCode, SeasonCode);
                if (experimentIdListFromFormTwo != null) {
                    for (int j = 0; j < experimentIdListFromFormTwo.size(); j++) {

                        // Reset for each experiment. An experiment with no images leaves the
                        // result empty, which is neither Failure nor Success, so that experiment
                        // is not marked.
                        soapOutput = "";
                        List<Form_Two_Capture_Media_Agents> cceFormTwoimagesForAgents = baseService.getAllFormTwoImagesdetailsForAgent(name, experimentIdListFromFormTwo.get(j));
                        for (int i = 0; i < cceFormTwoimagesForAgents.size(); i++) {

                            String imagesXmlForUpload = XMLFormTwoimagesForAgent(i, cceFormTwoimagesForAgents);

                            SoapProxy proxy = new SoapProxy(AgentFormTwoHomePageActivity.this);
                            soapOutput = proxy.ICA_UploadInsurenceAgentForm2Images(imagesXmlForUpload, name, YearCode, SeasonCode);
                            // Stops at the first reply that is not Success, leaving it in
                            // soapOutput. The checks below then see it, so the experiment is
                            // marked only if every image was accepted.
                            if (!soapOutput.equalsIgnoreCase("Success")) {
                                break;
                            }
                        }
                        // Same mapping as the experiment upload, but Success marks the photos as
                        // uploaded through updateStatusForPhotosUploaded. The returned result
                        // still reflects only the last experiment handled.
                        if (!soapOutput.equalsIgnoreCase("NoUpdates")) {
                            if (soapOutput.equalsIgnoreCase("Failure")) {
                                soapOutput = "InternetconectionProblem";
                            } else if (soapOutput.equalsIgnoreCase("Success")) {
                                baseService.updateStatusForPhotosUploaded(experimentIdListFromFormTwo.get(j),name,YearCode,SeasonCode);

                            } else {
                                System.out.println(soapOutput);
                            }
                        }
                    }
                }
                else {
                    soapOutput = "No data to upload";
                }
            } catch (Exception e) {
                e.printStackTrace();
                soapOutput = "Error";

            }
            return soapOutput;
        }

        @Override
        protected void onPostExecute(String o) {

            dialog.dismiss();

            // Maps the final status to a message. Unlike the experiment task it starts nothing
            // further, and "No data to upload" is shown as "No Images to upload".
            if (o.equals("Error")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this, "Error : Internet Connection unavailable", Toast.LENGTH_LONG).show();
            } else if (o.equals("InternetconectionProblem")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this, "Internet Connection unavailable", Toast.LENGTH_LONG).show();
            } else if (o.equals("No data to upload")) {
                AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this).create();
                alertDialog.setTitle("Warning :");
                alertDialog.setMessage("No Images to upload");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                alertDialog.show();
            } else if (o.equals("Success")) {
                AlertDialog alertDialog = new AlertDialog.Builder(AgentFormTwoHomePageActivity.this).create();
                alertDialog.setTitle("Warning :");
                alertDialog.setMessage("Images Uploaded Successfully");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                alertDialog.show();
            } else {
                Toast.makeText(AgentFormTwoHomePageActivity.this, "Data not uploaded", Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * Downloads four master tables and then the Form-2 experiment data, parsing each reply into
     * the local store through Parser.
     */
    private class AgentDownloadFormTwoExperiments extends AsyncTask<String, Void, String> {
        BaseService baseService = new BaseService(getApplicationContext());
        private final ProgressDialog dialog = new ProgressDialog(AgentFormTwoHomePageActivity.this);

        @Override
        protected void onPreExecute() {

            this.dialog.setMessage("Form-2 Data is downloading, Please wait...");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        // could pass the params used here in from the execute method
        @Override
        protected String doInBackground(String... urls) {
            String soapOutput = "";
            // The master tables are requested in this order, and each non-error reply is passed to
            // ParseFormDownloadedExperimentData together with its table name.
            String[] TableNames = {"Crop_Master",
                    "Village_Master","CCE_Master_VACircle","CCE_Master_Objection"};

            int count = TableNames.length;
            try {
                for (int i = 0; i < count; i++) {
                    SoapProxy proxy = new SoapProxy(AgentFormTwoHomePageActivity.this);
                    Parser parser= new Parser(AgentFormTwoHomePageActivity.this);
                    soapOutput = proxy.FormMasterTableDownload(TableNames[i],
                            name,YearCode,SeasonCode);
                    // "NoUpdates" skips parsing. "Failure" and "Failed" are mapped to status
                    // strings, and any other reply is treated as table data.
                    if (!soapOutput.equalsIgnoreCase("NoUpdates")) {
                        if (soapOutput.equalsIgnoreCase("Failure")) {
                            soapOutput = "InternetconectionProblem";
                        } else if (soapOutput.equalsIgnoreCase("Failed")) {
                            soapOutput = "UserName does not exists!";
                        } else {
                            // Parsing the gettign data in to XML
                            parser.ParseFormDownloadedExperimentData(soapOutput, TableNames[i], name);
                        }
                    }
                }
                // Each table's result overwrites soapOutput, so only a "Failed" reply for the last
                // table, CCE_Master_Objection, skips the experiment download. An earlier table's
                // failure status is overwritten by the tables after it.
                if(!soapOutput.equals("UserName does not exists!"))
                {
                    SoapProxy proxy = new SoapProxy(AgentFormTwoHomePageActivity.this);
                    Parser parser= new Parser(AgentFormTwoHomePageActivity.this);
                    // Passes the first master table name, Crop_Master, with the user, year and
                    // season.
                    soapOutput = proxy.DownloadFormTwoExperimentData(TableNames[0] ,name, YearCode,SeasonCode);
                    if (!soapOutput.equalsIgnoreCase("NoUpdates")) {
                        if (soapOutput.equalsIgnoreCase("Failure")) {
                            soapOutput = "InternetconectionProblem";
                        } else if (soapOutput.equalsIgnoreCase("Failed")) {
                            soapOutput = "No data";
                        }
                        else if (soapOutput.equalsIgnoreCase("No data")) {
                            soapOutput = "Data not found";
                        }
                        else {
                            // Parsing the gettign data in to XML
                            String  path= Environment.getExternalStorageDirectory().toString();
                            File folder = new File( path + "/Agent_CCE_Xml");
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            File file = new File(folder + "/Agent_Form_Two_Downloaded_Xml_"+name+".xml");
                            file.createNewFile();
                            FileOutputStream fos = new FileOutputStream(file);
                            OutputStreamWriter osw = new OutputStreamWriter(fos);
                            osw.append(soapOutput);
                            osw.close();
                            fos.close();
                            System.out.println(soapOutput);
                            parser.ParseFormTwoExperimentData(soapOutput,name);
                        }
                    }
                }
            }catch (Exception e) {
                e.printStackTrace();
                soapOutput = "Error";
            }
            // After a data reply this returns the raw XML, which equals none of the status strings
            // tested in onPostExecute, so it reaches the final branch.
            return soapOutput;
        }

        @Override
        protected void onPostExecute(String o) {

            dialog.dismiss();

            // The status strings from the two download phases share one chain here, and any value
            // not listed falls to the final branch.
            if (o.equals("Error")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this, "Error,Internet Connection unavailable",
                        Toast.LENGTH_LONG).show();
            } else if (o.equals("InternetconectionProblem")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this,
                        "Internet Connection unavailable", Toast.LENGTH_LONG)
                        .show();
            } else if (o.equals("Data not found")) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        AgentFormTwoHomePageActivity.this).create();

                // Setting Dialog Title
                alertDialog.setTitle("Warning :");

                // Setting Dialog Message
                alertDialog.setMessage("No data to download.");

                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                // Showing Alert Message
                alertDialog.show();
            }
            else if (o.equals("No data")) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        AgentFormTwoHomePageActivity.this).create();

                // Setting Dialog Title
                alertDialog.setTitle("Warning  :");
                // Setting Dialog Message
                alertDialog
                        .setMessage("No data available for this user");
                // Setting OK Button
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                // Showing Alert Message
                alertDialog.show();
            }
            else if (o.equals("UserName does not exists!")) {
                AlertDialog alertDialog = new AlertDialog.Builder(
                        AgentFormTwoHomePageActivity.this).create();

                // Setting Dialog Title
                alertDialog.setTitle("Warning :");

                // Setting Dialog Message
                alertDialog.setMessage("user name is not available");

                // Setting OK Button
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // Showing Alert Message
                alertDialog.show();
            } else {
                // Reached for parsed data, "NoUpdates" and any unrecognised reply alike. It starts
                // the feedback task and shows the success dialog at the same time.
                new ActivationFeedBack().execute();
                AlertDialog alertDialog = new AlertDialog.Builder(
                        AgentFormTwoHomePageActivity.this).create();
                alertDialog.setMessage("Form-2 data downloaded Successfully");
                alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // Showing Alert Message
                alertDialog.show();
            }
        }
    }
    /**
     * Reports to the server that the download finished, using the same user, year and season, and
     * shows a toast with the outcome.
     */
    private class ActivationFeedBack extends AsyncTask<String, Void, String> {

        BaseService baseService = new BaseService(getApplicationContext());
        private final ProgressDialog dialog = new ProgressDialog(AgentFormTwoHomePageActivity.this);

        @Override
        protected void onPreExecute() {

            this.dialog.setMessage("Authenticating, please wait..");
            this.dialog.setCancelable(false);
            this.dialog.show();
        }

        // could pass the params used here in from the execute method
        @Override
        protected String doInBackground(String... urls) {
            String soapOutput = "";
            try {

                SoapProxy proxy = new SoapProxy(AgentFormTwoHomePageActivity.this);
                // The second argument is a fixed "4", sent on every call.
                soapOutput = proxy.SendFeedBack(name, "4", YearCode, SeasonCode);
                // "Invalid OTP" is kept as it is, so like "NoUpdates" and any unrecognised reply
                // it ends in the "not sent" toast. Only an exact "Success" reply counts as sent.
                if (!soapOutput.equalsIgnoreCase("NoUpdates")) {
                    if (soapOutput.equalsIgnoreCase("Failure")) {
                        soapOutput = "InternetconectionProblem";
                    } else if (soapOutput.equalsIgnoreCase("Invalid OTP")) {
                        soapOutput = "Invalid OTP";
                    } else {
                        System.out.println(soapOutput);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                soapOutput = "Error";
            }
            return soapOutput;

        }

        @Override
        protected void onPostExecute(String o) {

            // The dialog is dismissed first so it closes even when the status is unrecognised.
            dialog.dismiss();

            if (o.equals("Error")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this,
                        "Internet Connection unavailable", Toast.LENGTH_LONG)
                        .show();
            } else if (o.equals("InternetconectionProblem")) {
                Toast.makeText(AgentFormTwoHomePageActivity.this, "Internet Disconnected",
                        Toast.LENGTH_LONG).show();
            } else if (o.equals("Success")) {
                Toast.makeText(getApplicationContext(), "Activation feed back sent",
                        Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(),
                        "Activation feed back not sent", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }
}
