package com.gardanor.alharamain.ui.home;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.push.MyFcmListenerService;
import com.gardanor.alharamain.ui.intro.SplashActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15, job 9: a push message is stored, shown by the system, and listed under the bell for its mosque. */
public class NotificationsTest extends Phone {

    @Test
    public void pushIsStoredNotifiedAndListedForItsMosque() {
        returning("en", Constants.MASJED_HARAM);
        Robolectric.setupService(MyFcmListenerService.class).onMessageReceived(
                new RemoteMessage.Builder("x").addData("title", "Gate 79").addData("message", "Gate 79 is open").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Gate 79", shadowOf(posted.get(0)).getContentTitle().toString());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(posted.get(0).contentIntent).getSavedIntent().getComponent().getClassName());

        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_notifications);
        NotificationsActivity bell = next(home, NotificationsActivity.class);
        View item = row(bell.findViewById(R.id.rv_notifications), 0);
        assertEquals("Gate 79 is open", ((TextView) item.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.GONE, bell.findViewById(R.id.tv_empty).getVisibility());
        assertTrue(new LocalRepoImpl(bell).getNotifications(Constants.MAKKA_HARAM).get(0).isRead());

        HomeActivity madinah = home("en", Constants.MASJED_NABWY);
        shadowOf(madinah).clickMenuItem(R.id.action_notifications);
        RecyclerView other = next(madinah, NotificationsActivity.class).findViewById(R.id.rv_notifications);
        assertEquals(0, other.getAdapter().getItemCount());
    }
}
