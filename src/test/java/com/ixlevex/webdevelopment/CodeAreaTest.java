/*
 * Robolectric tests for the two code editors. The CodeArea screen has a button that runs a script
 * in its loaded asset page and flips its own label. CodingPager renders, on its second page, the
 * HTML typed on its first.
 */
package com.ixlevex.webdevelopment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class CodeAreaTest {
    @Test
    public void codeAreaLoadsItsPageAndTheButtonCallsMyFunctionAndFlipsItsLabel() throws Exception {
        CodeArea area = Robolectric.buildActivity(CodeArea.class, new Intent().putExtra("actionbarRname", "Code Area")).setup().get();
        WebView web = area.findViewById(R.id.codeAreaWeb);
        assertEquals("file:///android_asset/code_area.html", shadowOf(web).getLastLoadedUrl());
        // The start-of-input delimiter makes next() return the whole asset, so the check confirms
        // the page defines the function the button calls.
        try (Scanner page = new Scanner(area.getAssets().open("code_area.html"), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("function myFunction()"));
        }
        Button button = area.findViewById(R.id.btnOutput);
        // The first click runs the page's script and switches the label to CODE. The second click
        // switches it back to OUTPUT.
        button.performClick();
        assertEquals("javascript:myFunction();", shadowOf(web).getLastLoadedUrl());
        assertEquals("CODE", button.getText().toString());
        button.performClick();
        assertEquals("OUTPUT", button.getText().toString());
    }

    @Test
    public void htmlTypedOnTheCodePageIsRenderedOnTheOutputPage() {
        CodingPager pager = Robolectric.buildActivity(CodingPager.class).setup().get();
        EditText code = pager.findViewById(R.id.txtcodehere);
        code.setText(" <p>Typed</p>\n");
        ((ViewPager) pager.findViewById(R.id.codingPager)).setCurrentItem(1);
        // Idling lets the pager finish switching pages, so the output fragment is told it is
        // visible and loads the text. The expected data has no leading space or trailing newline,
        // so the typed text is trimmed before loading.
        shadowOf(Looper.getMainLooper()).idle();
        WebView output = pager.findViewById(R.id.weboutput);
        assertEquals("<p>Typed</p>", shadowOf(output).getLastLoadData().data);
    }
}
