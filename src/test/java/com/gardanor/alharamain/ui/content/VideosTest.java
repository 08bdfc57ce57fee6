/*
 * Checks that each video button starts VideoViewActivity with the expected video id extra, and
 * that the Corona page's app icons give either a store intent or a launch of an installed app. The
 * second test registers a package with a launcher activity in Robolectric's package manager. This
 * lets a second icon take the installed path, while the first icon, having nothing installed, gets
 * the store path.
 */
package com.gardanor.alharamain.ui.content;

import static com.gardanor.alharamain.ui.content.GuideScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;

import com.gardanor.alharamain.ui.content.madina.RehabActivity;
import com.gardanor.alharamain.ui.content.madina.VideosListActivity;
import com.gardanor.alharamain.ui.home.CoronaActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The videos play by their id; the Corona page's app buttons open the app or its store page. */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Test
    public void videoListPlaysTheChosenVideo() {
        mosque(Constants.MASJED_NABWY);
        RehabActivity hub = start(RehabActivity.class);
        click(hub, R.id.btnVideos);
        VideosListActivity videos = next(hub, VideosListActivity.class);
        // The third row, at position 2, is the one whose id and text_rawda title are checked
        // below.
        clickItem(videos, R.id.rv_videos, 2);
        VideoViewActivity player = next(videos, VideoViewActivity.class);
        assertEquals("qpgqhZxhhTw", player.getIntent().getStringExtra("video"));
        assertEquals(string(R.string.text_rawda), player.<androidx.appcompat.widget.Toolbar>findViewById(R.id.toolbar).getTitle().toString());
        ViewGroup youtube = player.findViewById(R.id.youtube_view);
        // The player view's first child is a TextView whose text ends with the video id, which
        // shows the id reached the embedded view.
        assertTrue(((TextView) youtube.getChildAt(0)).getText().toString().endsWith("qpgqhZxhhTw"));
    }

    @Test
    public void coronaVideoAndApps() {
        mosque(Constants.MASJED_NABWY);
        CoronaActivity corona = start(CoronaActivity.class);
        click(corona, R.id.btnVideo2);
        assertEquals("ZkBmeh6Q2Vo", started(corona, VideoViewActivity.class).getStringExtra("video"));

        // Nothing is installed for this icon, so the tap must give an ACTION_VIEW intent on a
        // market URI.
        click(corona, R.id.ivApp1);
        Intent store = shadowOf(corona).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.sejel.eatamrna", store.getDataString());

        // The package, its main activity and a MAIN/LAUNCHER filter are all registered. With all
        // three, the package manager can resolve a launchable entry for the package.
        PackageInfo app = new PackageInfo();
        app.packageName = "sa.gov.nic.tawakkalna";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        ComponentName main = new ComponentName(app.packageName, app.packageName + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(main, launcher);
        click(corona, R.id.ivApp2);
        // The started component must be exactly the activity registered above.
        assertEquals(main, shadowOf(corona).getNextStartedActivity().getComponent());
    }
}
