/*
 * Fills the list from LocalRepo with the notifications of the current mosque given by getMsjed,
 * and shows tv_empty instead when there are none. It then writes the store back in one call. The
 * current mosque's notifications are marked read, and the other mosque's are appended unchanged
 * except for those without a haram value.
 */
package com.gardanor.alharamain.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Notification;
import com.gardanor.alharamain.ui.adapters.NotificationsAdapter;

import java.util.ArrayList;

/**
 * The push messages received for the chosen mosque, newest first. Opening the list marks them
 * read, so the bell turns back once the user has seen them.
 */
public class NotificationsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_notifications);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);

        LocalRepo localRepo = new LocalRepoImpl(this);
        // The adapter receives this list. The loop below fetches the current mosque's
        // notifications again to build what is stored.
        ArrayList<Notification> shown = localRepo.getNotifications(localRepo.getMsjed());
        RecyclerView rvNotifications = findViewById(R.id.rv_notifications);
        rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        rvNotifications.setAdapter(new NotificationsAdapter(shown));
        findViewById(R.id.tv_empty).setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);

        // The stored list holds both mosques' messages: keep the other mosque's as they are.
        String other = Constants.MAKKA_HARAM.equals(localRepo.getMsjed()) ? Constants.NABWI_HARAM : Constants.MAKKA_HARAM;
        ArrayList<Notification> all = new ArrayList<>();
        for (Notification notification : localRepo.getNotifications(localRepo.getMsjed())) {
            notification.setRead(true);
            all.add(notification);
        }
        for (Notification notification : localRepo.getNotifications(other)) {
            // Notifications of the other mosque whose haram is null are left out of the list that
            // is written back.
            if (notification.getHaram() != null) all.add(notification);
        }
        localRepo.storeNotifications(all);
    }

    @Override
    protected View getView() {
        return findViewById(R.id.content);
    }

    @Override
    public String screenName() {
        return "Notifications screen";
    }
}
