/*
 * Shows the HTML section screen: three cards open topic lists, a fourth opens a color picker, and
 * a list shows recently opened HTML topics. onCreate sets the action bar title from the launching
 * intent and calls allocationmemory, which binds the views and builds the recent list from
 * RecentBuilder and DataStorage. onResume rebuilds that list so entries added on other screens
 * appear on return. The color path runs openColorDialog, then setColorPickerResult, which shows
 * the picked code and can hand it to copyCode for the clipboard.
 */
package com.ixlevex.webdevelopment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.webdevelopment.adapter.RecentListAdapter;
import com.ixlevex.webdevelopment.util.RecentBuilder;

import yuku.ambilwarna.AmbilWarnaDialog;

public class HtmlTutorial extends AppCompatActivity {
    CardView crd_basic_html, crd_advance_html, crd_html_five, crd_color_code;
    TextView txtcolor, txtcolorhaxcode;
    /**
     * Starting color given to the picker each time it opens; it is set once in allocationmemory,
     * and a picked color does not replace it.
     */
    int defalultColor;
    RecyclerView rvRecentTopic;
    RecentListAdapter recentListAdapter;
    DataStorage storage;
    Context ctx = HtmlTutorial.this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_tutorial);
        setAds();
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws; the title comes from the "actionbarRname" entry.
        getSupportActionBar().setTitle(getIntent().getExtras().getString("actionbarRname"));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        allocationmemory();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate is handled like the back key.
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setAds() {
    }

    private void allocationmemory() {
        crd_basic_html = findViewById(R.id.crd_bsic_html);
        crd_advance_html = findViewById(R.id.crd_advance_html);
        crd_html_five = findViewById(R.id.crd_html_five);
        crd_color_code = findViewById(R.id.crd_color_code);
        rvRecentTopic = findViewById(R.id.rvRecentTopic);
        // Same preference name the topic list screens use, so read flags and recent entries
        // written there are visible here.
        storage = new DataStorage(getResources().getString(R.string.sharedprefname), ctx);
        // Color.rgb packs an opaque ARGB value, here 0xFF0F0F0F.
        defalultColor = Color.rgb(15, 15, 15);
        recentListAdapter = new RecentListAdapter(RecentBuilder.getRecentList(RecentBuilder.HTML, storage), ctx);

        rvRecentTopic.setItemAnimator(new DefaultItemAnimator());
        rvRecentTopic.addItemDecoration(new DividerItemDecoration(HtmlTutorial.this, DividerItemDecoration.VERTICAL));
        rvRecentTopic.setAdapter(recentListAdapter);
        rvRecentTopic.setLayoutManager(new LinearLayoutManager(HtmlTutorial.this));
    }

    /**
     * Each topic card opens TutorialListContainer with a topicRname that must exactly equal one of
     * the names switched on there, since that screen picks its data by that string. The color card
     * opens the picker instead, and ids not listed do nothing.
     */
    public void onHtmlClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.crd_advance_html:
                intent = new Intent(HtmlTutorial.this, TutorialListContainer.class);
                intent.putExtra("topicRname", "Advance HTML Tags");
                intent.putExtra("isHTML", true);
                startActivity(intent);
                break;
            case R.id.crd_bsic_html:
                intent = new Intent(HtmlTutorial.this, TutorialListContainer.class);
                intent.putExtra("topicRname", "Basic HTML");
                intent.putExtra("isHTML", true);
                startActivity(intent);
                break;
            case R.id.crd_color_code:
                openColorDialog(false);
                break;
            case R.id.crd_html_five:
                intent = new Intent(HtmlTutorial.this, TutorialListContainer.class);
                intent.putExtra("topicRname", "HTML 5");
                intent.putExtra("isHTML", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(RecentBuilder.TAG, "onResume: ");
        // A new adapter reads the stored recent list again, so topics opened from a tutorial list
        // since the last visit show up on return. onResume also follows onCreate on first start,
        // so the list is built twice then.
        recentListAdapter = new RecentListAdapter(RecentBuilder.getRecentList(RecentBuilder.HTML, storage), ctx);
        rvRecentTopic.setAdapter(recentListAdapter);
        recentListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Cancel leaves everything unchanged; OK passes the chosen color on both as a hex string and
     * as the int for the swatch.
     */
    private void openColorDialog(boolean supportsAlpha) {
        AmbilWarnaDialog.OnAmbilWarnaListener onAmbilWarnaListener = new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
                //when cancel
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                //when ok pressed
                String strcolor = "#" + Integer.toHexString(color);
                // Integer.toHexString writes the whole 32-bit value with alpha first, so opaque
                // 0xFF0F0F0F becomes "#ff0f0f0f".
                setColorPickerResult(strcolor, color);
            }
        };
        AmbilWarnaDialog dialog = new AmbilWarnaDialog(HtmlTutorial.this, defalultColor, onAmbilWarnaListener);
        dialog.show();

    }

    /**
     * Builds the result dialog from layout_color_picker_result; the txtcolor and txtcolorhaxcode
     * fields end up pointing at the views of the newest dialog.
     */
    private void setColorPickerResult(final String hexcolor, int color) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(HtmlTutorial.this);
        dialogBuilder.setTitle("Color Picked");
        LayoutInflater inflater = LayoutInflater.from(HtmlTutorial.this);
        View view = inflater.inflate(R.layout.layout_color_picker_result, null);
        dialogBuilder.setView(view);
        txtcolorhaxcode = view.findViewById(R.id.txtcolorhaxcode);
        txtcolor = view.findViewById(R.id.txtcolor);
        // Example: "#ff0f0f0f" is shown as "#FF0F0F0F", while copyCode below still receives the
        // lowercase string.
        txtcolorhaxcode.setText(hexcolor.toUpperCase());
        txtcolor.setBackgroundColor(color);
        dialogBuilder.setPositiveButton("COPY CODE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialogBuilder.create().dismiss();
                copyCode(hexcolor);
            }
        });
        dialogBuilder.setNegativeButton("CLOSE", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int i) {
                dialogBuilder.create().dismiss();
            }
        });
        dialogBuilder.create().show();
    }


    /**
     * Puts the code on the system clipboard as plain text with an empty label, replacing what was
     * there, then confirms with a short toast.
     */
    private void copyCode(String hexcolor) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", hexcolor);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(HtmlTutorial.this, "Color Code Copied", Toast.LENGTH_SHORT).show();
    }
}
