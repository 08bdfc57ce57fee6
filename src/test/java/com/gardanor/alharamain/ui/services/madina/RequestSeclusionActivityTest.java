/*
 * Covers the seclusion request. A guest who opens the form is sent to LoginActivity. A signed-in
 * user passes ConditionActivity's terms (type 0), fills the form, and has the Hijri start and end
 * dates checked against Ramadan and against each other. The sent request then appears as the first
 * row of SeclusionListActivity, with its passport number and an image.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.auth.LoginActivity;
import com.gardanor.alharamain.ui.services.ServicesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RequestSeclusionActivityTest extends ServicesTestBase {

    @Test
    public void aGuestIsAskedToSignInFirst() {
        RequestSeclusionActivity a = Robolectric.setupActivity(RequestSeclusionActivity.class);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ramadanDatesThenTheRequestWithItsBarcode() {
        signIn();
        ConditionActivity terms = Robolectric.buildActivity(ConditionActivity.class, new Intent().putExtra("type", 0)).setup().get();
        click(terms, R.id.cb_agree);
        click(terms, R.id.btn_next);
        RequestSeclusionActivity a = Robolectric.buildActivity(RequestSeclusionActivity.class,
                shadowOf(terms).getNextStartedActivity()).setup().get();
        // The id field comes prefilled with the signed-in user's number and is overwritten before
        // sending.
        assertEquals("12345678", ((TextView) a.findViewById(R.id.et_id)).getText().toString());
        type(a, R.id.et_id, "01234567");
        pickNation(a);
        ((Spinner) a.findViewById(R.id.spinner_seclusion_duration)).setSelection(1);
        click(a, R.id.btn_send);
        // Choosing a duration and sending with no dates reveals the date section and marks the
        // start date as required.
        assertEquals(View.VISIBLE, a.findViewById(R.id.view_date).getVisibility());
        assertError(a, R.id.tv_start_date, R.string.required);

        click(a, R.id.btn_start_date);
        // A start on day 19 is refused with the Ramadan error, while day 25 in the same month is
        // accepted just below.
        pickDate(a, 1446, 8, 19);
        assertTrue(shown(a, a.getString(R.string.error_ramdan)));
        click(a, R.id.btn_start_date);
        pickDate(a, 1446, 8, 25);
        click(a, R.id.btn_end_date);
        // An end on day 21 falls before the day-25 start and is rejected with the date-before
        // error. Day 29 is then accepted.
        pickDate(a, 1446, 8, 21);
        assertError(a, R.id.tv_end_date, R.string.error_date_befor);
        click(a, R.id.btn_end_date);
        pickDate(a, 1446, 8, 29);
        click(a, R.id.btn_send);
        assertEquals(a.getString(R.string.sec_message), confirmSuccess());

        // Sending starts SeclusionListActivity, which is built from that same intent so it keeps
        // whatever extras the form passed.
        Intent next = shadowOf(a).getNextStartedActivity();
        SeclusionListActivity list = Robolectric.buildActivity(SeclusionListActivity.class, next).setup().get();
        View row = row(list.findViewById(R.id.rv_seclusion), 0);
        assertEquals("01234567", ((TextView) row.findViewById(R.id.tv_order_passport)).getText().toString());
        // The new row must show both the passport number typed above and a drawable on its order
        // image.
        assertNotNull(((ImageView) row.findViewById(R.id.order_img)).getDrawable());
    }
}
