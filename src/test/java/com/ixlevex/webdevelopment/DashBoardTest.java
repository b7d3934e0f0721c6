/*
 * Robolectric tests for DashBoard, the home screen. Each card or menu item is clicked, and the
 * Intent it starts is checked for its target screen, extras or link. The tests also cover the
 * launch counter stored under "count" in the app's preference file. With nothing stored, a launch
 * stores 2. A stored 0 is replaced so that the next launch stores 1. When the count has reached a
 * multiple of five, a back press shows a rating prompt instead of closing.
 */
package com.ixlevex.webdevelopment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ixlevex.webdevelopment";

    /**
     * Opens the same preference file the app uses, so the tests can seed values and check what the
     * screen stored. Robolectric gives each test a fresh application, so the file starts empty.
     */
    private static DataStorage storage() {
        return new DataStorage("webdevelopment_data", RuntimeEnvironment.getApplication());
    }

    private static DashBoard start() {
        return Robolectric.buildActivity(DashBoard.class).setup().get();
    }

    /**
     * Starts a fresh dashboard for each call, so a click never sees an activity started by another
     * check.
     */
    private static Intent click(int id) {
        DashBoard activity = start();
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent menu(int id) {
        DashBoard activity = start();
        shadowOf(activity).clickMenuItem(id);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void countsEachLaunchAndResetsAStoredZero() {
        // The first start reads the default of 1 and stores 2, and the second stores 3. After a 0
        // is written, the next start stores 1 rather than counting up from 0.
        start();
        assertEquals(2, storage().read("count", 1));
        start();
        assertEquals(3, storage().read("count", 1));
        storage().write("count", 0);
        start();
        assertEquals(1, storage().read("count", 1));
    }

    @Test
    public void htmlCardOpensTheHtmlSection() {
        Intent intent = click(R.id.crd_html);
        assertEquals(HtmlTutorial.class.getName(), intent.getComponent().getClassName());
        assertEquals("HTML", intent.getStringExtra("actionbarRname"));
    }

    @Test
    public void cssCardOpensTheCssSection() {
        Intent intent = click(R.id.crd_css);
        assertEquals(CssTutorial.class.getName(), intent.getComponent().getClassName());
        assertEquals("CSS", intent.getStringExtra("actionbarRname"));
    }

    @Test
    public void codeAreaCardOpensTheCodeArea() {
        Intent intent = click(R.id.crd_code_area);
        assertEquals(CodeArea.class.getName(), intent.getComponent().getClassName());
        assertEquals("Code Area", intent.getStringExtra("actionbarRname"));
    }

    @Test
    public void interviewCardOpensTheHtmlInterviewPage() {
        Intent intent = click(R.id.crd_interview);
        assertEquals(ContentOfTopic.class.getName(), intent.getComponent().getClassName());
        assertEquals("Interview Q/A", intent.getStringExtra("SubTopicName"));
        assertEquals("file:///android_asset/interview_Q_A/html_interview_q_a.html", intent.getStringExtra("FilePath"));
    }

    @Test
    public void proCardOpensTheProListing() {
        // The pro listing is the store link with "pro" appended to the package id.
        assertEquals(Uri.parse(STORE + "pro"), click(R.id.crd_pro).getData());
    }

    @Test
    public void moreLearningAppsOpensTheDeveloperPage() {
        Intent intent = click(R.id.btn_more_learning_apps);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=Sample Studio", intent.getData().toString());
    }

    @Test
    public void menuRateContactAndPrivacyOpenTheirLinks() {
        assertEquals(Uri.parse(STORE), menu(R.id.btnrate_us).getData());
        assertEquals(Uri.parse("mailto:support@webdev.example"), menu(R.id.btnconcat_us).getData());
        assertEquals(Uri.parse("https://privacy.example/p/blog-page_4.html"), menu(R.id.btnprivacypolicy).getData());
    }

    @Test
    public void menuShareSendsTheStoreLink() {
        Intent intent = menu(R.id.btnshare);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Only the end of the shared text is checked: a newline followed by the store link.
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + STORE));
    }

    @Test
    public void menuInstagramTriesTheAppThenAnyHandler() {
        DashBoard activity = start();
        Uri profile = Uri.parse("http://instagram.com/sample_profile");
        // checkActivities makes startActivity fail for any Intent that no activity resolves. Which
        // Intent the screen ends up sending therefore depends on the handlers registered below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "handler";
        handler.activityInfo.name = "Handler";
        PackageManager packages = activity.getPackageManager();
        // At first only the generic view Intent resolves, so the screen falls back to an Intent
        // with no package set.
        shadowOf(packages).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, profile), handler);
        shadowOf(activity).clickMenuItem(R.id.btnInsta);
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        assertEquals(profile, fallback.getData());
        assertNull(fallback.getPackage());

        // Once the Intent aimed at the social app's package also resolves, that package-targeted
        // Intent is the one started.
        shadowOf(packages).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, profile).setPackage("com.instagram.android"), handler);
        shadowOf(activity).clickMenuItem(R.id.btnInsta);
        assertEquals("com.instagram.android", shadowOf(activity).getNextStartedActivity().getPackage());
    }

    @Test
    public void backAtAMultipleOfFiveAsksForARatingOnce() {
        // Seeding 4 means this start brings the count to a multiple of five. The first back press
        // shows the prompt and leaves the count at 6. The second back press finishes the activity
        // instead of prompting again.
        storage().write("count", 4);
        DashBoard activity = start();
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(activity.isFinishing());
        assertEquals(6, storage().read("count", 1));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionShowsAToast() {
        // A granted result for request code 100 is answered with a toast.
        start().onRequestPermissionsResult(100, new String[]{Manifest.permission.INTERNET},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }
}
