/*
 * Robolectric tests of the info screens. Each topic button on ScrollingActivity must start
 * Scrolling_next with "header" and "texts" extras, and that screen must show both. An interstitial
 * is shown after topics one and three only, and is loaded again once it is closed. If the ad has
 * not loaded, the menu only logs a message. The tests also cover the toolbar's up link to
 * Main_Menu_Act and a topic screen opened with no extras.
 */
package com.bratarex.emfRadiationDetector.metalrfdetector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.app.ActionBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    /**
     * Builds the topic screen from the intent the menu started and checks that its header and
     * detail views show the two extras unchanged.
     */
    private static void open(Intent intent) {
        Scrolling_next topic = Robolectric.buildActivity(Scrolling_next.class, intent).setup().get();
        assertEquals(intent.getStringExtra("header"), ((TextView) topic.findViewById(R.id.txt_header)).getText().toString());
        assertEquals(intent.getStringExtra("texts"), ((TextView) topic.findViewById(R.id.txt_detail)).getText().toString());
    }

    /**
     * Clicks one topic button and returns the intent it started. It checks that the intent targets
     * Scrolling_next, carries the expected header and has a body longer than 100 characters.
     * getNextStartedActivity removes the intent from the queue, so each click is read only once.
     */
    private static Intent click(ScrollingActivity menu, int button, String header) {
        menu.findViewById(button).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(Scrolling_next.class.getName(), started.getComponent().getClassName());
        assertEquals(header, started.getStringExtra("header"));
        assertTrue(started.getStringExtra("texts").length() > 100);
        return started;
    }

    @Test
    public void topicsOpenWithTheirTextAndTheInterstitialAfterTopicsOneAndThree() {
        ScrollingActivity menu = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        // The spy replaces the activity's own field, so the menu's later show and loadAd calls go
        // through it and can be counted. Mockito's spy copies the existing ad's fields, so any
        // loaded state carries over.
        InterstitialAd ad = menu.mInterstitialAd = spy(menu.mInterstitialAd);

        open(click(menu, R.id.ins_btn1, "Instructions: "));
        verify(ad, times(1)).show();
        // The closed ad is loaded again.
        verify(ad, times(1)).loadAd(any(AdRequest.class));
        // The ad reports loaded again only because loadAd ran after the close, which lets topic
        // three show it.
        assertTrue(ad.isLoaded());

        open(click(menu, R.id.ins_btn2, "Metal Detector: "));
        // Topic two shows no ad, so the count stays at one.
        verify(ad, times(1)).show();

        open(click(menu, R.id.ins_btn3, "Precautions: "));
        // Topic three shows the ad again, making two shows in all.
        verify(ad, times(2)).show();
    }

    @Test
    public void anInterstitialNotLoadedYetIsOnlyLogged() {
        ScrollingActivity menu = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        // A fresh spy that loadAd never reached reports not loaded, so the click must skip show
        // and log instead.
        InterstitialAd ad = menu.mInterstitialAd = spy(new InterstitialAd(menu));

        click(menu, R.id.ins_btn1, "Instructions: ");
        verify(ad, never()).show();
        // The message must be the first log entry under the tag "TAG".
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").get(0).msg);
    }

    @Test
    public void toolbarIsTheActionBarWithUpToTheMainMenu() {
        ScrollingActivity menu = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        ActionBar bar = menu.getSupportActionBar();
        // The DISPLAY_HOME_AS_UP bit set means the toolbar shows the up arrow.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // getParentActivityIntent reads the parent declared for the activity in the manifest,
        // which must be Main_Menu_Act.
        assertEquals(Main_Menu_Act.class.getName(), NavUtils.getParentActivityIntent(menu).getComponent().getClassName());
    }

    @Test
    public void topicScreenWithNoExtrasKeepsItsLayoutText() {
        // Started with no extras, the screen must come up without crashing and keep the layout's
        // "Info" header.
        Scrolling_next topic = Robolectric.buildActivity(Scrolling_next.class).setup().get();
        assertEquals("Info", ((TextView) topic.findViewById(R.id.txt_header)).getText().toString());
        assertNull(topic.getIntent().getExtras());
    }
}
