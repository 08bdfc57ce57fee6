package com.gardanor.alharamain.ui.employment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.auth.ServerScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 12: the employee services through the real screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EmployeeServicesTest extends ServerScreenTest {

    @Test
    public void seasonalEmploymentPage() {
        EmploymentServiceActivity screen = open(EmploymentServiceActivity.class, new Intent());
        click(screen, R.id.btn_service_login);
        assertEquals("https://eservices.example/eservices/seasonal_emps/", shadowOf(screen).getNextStartedActivity().getDataString());
        click(screen, R.id.btn_service_info);
        assertEquals("https://eservices.example/eservices/seasonal_emps/request_status.php", shadowOf(screen).getNextStartedActivity().getDataString());
    }
}
