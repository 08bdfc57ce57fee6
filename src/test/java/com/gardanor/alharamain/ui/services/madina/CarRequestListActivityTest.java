package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.services.ServicesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CarRequestListActivityTest extends ServicesTestBase {

    @Test
    public void aGuestSeesTheSignInPrompt() {
        CarRequestListActivity a = Robolectric.setupActivity(CarRequestListActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_empty).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void noRequestsLeadsToTheFormAndARequestIsListed() {
        signIn();
        CarRequestListActivity empty = Robolectric.setupActivity(CarRequestListActivity.class);
        assertTrue(empty.isFinishing());
        Intent form = shadowOf(empty).getNextStartedActivity();
        RequestCarActivity a = Robolectric.buildActivity(RequestCarActivity.class, form).setup().get();
        click(a, R.id.btn_send);
        assertError(a, R.id.et_age, R.string.required);
        assertError(a, R.id.tv_date, R.string.required);
        type(a, R.id.et_age, "67");
        pickNation(a);
        click(a, R.id.btn_add_date);
        pickDate(a, 1446, 10, 3);
        click(a, R.id.btn_send);
        String sent = confirmSuccess();
        String number = sent.replaceAll("\\D+", "");
        assertEquals(String.format(a.getString(R.string.request_car_format), Integer.parseInt(number)), sent);

        CarRequestListActivity list = Robolectric.setupActivity(CarRequestListActivity.class);
        View row = row(list.findViewById(R.id.rv_cars), 0);
        assertEquals(number, ((TextView) row.findViewById(R.id.tv_car_id)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.tv_date)).getText().length() > 0);
    }
}
