/*
 * Home screen that counts launches, routes each card to a tutorial, the code playground, the
 * interview page or a store listing, and offers rate, contact, privacy, share and social-profile
 * actions from the toolbar menu. The launch count is kept in DataStorage and drives a rating
 * prompt. On a Back press when the count is a multiple of five, the dialog appears instead of the
 * screen exiting, and showing the dialog bumps the count so the next Back press leaves. onCreate
 * also requests the INTERNET permission on Android 6 and later, and the result handler ends the
 * process unless that request returns exactly one result.
 */
package com.ixlevex.webdevelopment;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

public class DashBoard extends AppCompatActivity {
    Context ctx=this;
    CardView crd_html,crd_css,crd_coding_area,crd_interview_qa,crd_pro;
    CardView btn_more_learning_apps;
    Toolbar toolbar;
    Intent switchint;
    private DataStorage storage;
    /**
     * Launch counter mirrored in storage under count; onBackPressed tests it modulo 5.
     */
    private int count;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board);
        storage=new DataStorage(getResources().getString(R.string.sharedprefname),this);
        // A stored 0 is reset to 1, and any other value is increased by one and written back; e.g.
        // a stored 4 becomes 5, so the first Back press of that launch shows the rating dialog.
        count=(int)storage.read("count",1);
        if(count==0)
        {
            count=1;
            storage.write("count",count);
        }
        else
        {
            count=count+1;
            storage.write("count",count);
        }
        CheckPermission();
        allocatememory();
        setSupportActionBar(toolbar);
        Setevents();
    }
    public void btnClick(View view)
    {
        // Array positions used below: 0 for HTML, 1 for CSS, 2 for the code area and 3 for the
        // interview title.
        String[] tutorialNamerray=getResources().getStringArray(R.array.actionbar_rname);
        switch (view.getId())
        {
            case R.id.crd_css:
                switchint=new Intent(ctx,CssTutorial.class);
                switchint.putExtra("actionbarRname",tutorialNamerray[1]);
                startActivity(switchint);
                break;
            case R.id.crd_html:
                switchint=new Intent(ctx,HtmlTutorial.class);
                switchint.putExtra("actionbarRname",tutorialNamerray[0]);
                startActivity(switchint);
                break;
            case R.id.crd_interview:
                switchint=new Intent(ctx,ContentOfTopic.class);
                // ContentOfTopic opens the interview page only when this extra equals Interview
                // Q/A, so the array entry at index 3 must hold that text.
                switchint.putExtra("SubTopicName",tutorialNamerray[3]);
                switchint.putExtra("FilePath","file:///android_asset/interview_Q_A/html_interview_q_a.html");
                startActivity(switchint);
                break;
            case R.id.crd_code_area:
                switchint=new Intent(ctx,CodeArea.class);
                switchint.putExtra("actionbarRname",tutorialNamerray[2]);
                startActivity(switchint);
                break;
            case R.id.crd_pro:
                // Opens the store listing for this package name with pro appended directly, with
                // no separator.
                switchint=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName()+"pro"));
                startActivity(switchint);
                break;
        }
    }

    /**
     * The more-apps card opens the publisher's store listing in any app that handles the link.
     */
    private void Setevents()
    {
       btn_more_learning_apps.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               Intent intent = new Intent(Intent.ACTION_VIEW,
                       Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio"));
               startActivity(intent);
           }
       });
    }
    private void allocatememory()
    {
        toolbar=findViewById(R.id.toolbar);
        crd_html =  findViewById(R.id.crd_html);
        crd_css =  findViewById(R.id.crd_advance_html);
        crd_coding_area =  findViewById(R.id.crd_html_five);
        crd_interview_qa =  findViewById(R.id.crd_color_code);
        btn_more_learning_apps= findViewById(R.id.btn_more_learning_apps);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.my_menu,menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the event; anything else falls through to the
        // superclass.
        int itemThatwasClicked = item.getItemId();
        if (itemThatwasClicked == R.id.btnrate_us) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getPackageName())));
            return true;
        }
        else if (itemThatwasClicked == R.id.btnconcat_us)
        {
            // Opens a mail composer addressed to the support address with an empty subject and
            // body.
            Intent gmail=new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:support@webdev.example"));
            gmail.putExtra(Intent.EXTRA_SUBJECT, "");
            gmail.putExtra(Intent.EXTRA_TEXT, "");
            startActivity(gmail);
            return true;
        }
        else if (itemThatwasClicked == R.id.btnprivacypolicy)
        {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/p/blog-page_4.html")));
            return true;
        }
        else if (item.getItemId() == R.id.btnshare)
        {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT,"To learn every fundamental and advance concepts of HTML & CSS language please download our app\n\nBy clicking following link\nhttps://play.google.com/store/apps/details?id="+getPackageName());
            shareIntent.setType("text/plain");
            startActivity(shareIntent);
            return true;
        }
        else if(itemThatwasClicked==R.id.btnInsta)
        {
            Uri uri = Uri.parse("http://instagram.com/sample_profile");
            Intent likeIng = new Intent(Intent.ACTION_VIEW, uri);

            // Targets the social app's package first; if that app is not installed, startActivity
            // throws ActivityNotFoundException and the same profile opens in any viewer instead.
            likeIng.setPackage("com.instagram.android");

            try {
                startActivity(likeIng);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://instagram.com/sample_profile")));
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void setDailogforRating() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("RATE US");
        View view = LayoutInflater.from(this).inflate(R.layout.layout_rateus_dialog,null);
        builder.setView(view);
        builder.setPositiveButton("RATE !", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });

        builder.setNegativeButton("Maybe later", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                builder.create().dismiss();
            }
        });
        builder.create().show();
        // Incrementing after the dialog appears moves count off a multiple of five, e.g. 5 becomes
        // 6, so the next Back press exits normally.
        count++;
        storage.write("count",count);
    }
    @Override
    public void onBackPressed() {
        // Only multiples of five intercept Back; all other counts exit as usual.
        if(count%5==0)
        setDailogforRating();
        else
            super.onBackPressed();
    }

    private void CheckPermission()
    {
        // Runtime permission checks exist only from API 23; earlier versions grant permissions at
        // install.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.INTERNET)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is the value that onRequestPermissionsResult matches.
                requestPermissions(new String[]{Manifest.permission.INTERNET},100);
            }
        }
    }
    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and the number of results are checked, not the grant value; any
        // other outcome, including a different request code, exits the process.
        if (requestCode == 100 && grantResults.length == 1) {
            Toast.makeText(this,"Permission Granted",Toast.LENGTH_LONG).show();
        } else {
            System.exit(0);
        }
    }
}
