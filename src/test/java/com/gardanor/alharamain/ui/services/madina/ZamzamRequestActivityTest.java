/*
 * Runs the Zamzam request. ConditionActivity (type 2) shows a non-empty terms body and starts
 * nothing until its agree box is checked, then opens ZamzamRequestActivity. The form reports a
 * missing mosque name, then an invalid responsible id and an invalid delegate mobile, and sends
 * once those are corrected.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.widget.TextView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.services.ServicesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ZamzamRequestActivityTest extends ServicesTestBase {

    @Test
    public void termsThenFormThenSent() {
        signIn();
        ConditionActivity terms = Robolectric.buildActivity(ConditionActivity.class,
                new Intent().putExtra("type", 2).putExtra("tittle", "Zamzam")).setup().get();
        assertTrue(((TextView) terms.findViewById(R.id.tv_body)).getText().length() > 0);
        click(terms, R.id.btn_next);
        // Pressing next without agreeing must not start any activity.
        assertNull(shadowOf(terms).getNextStartedActivity());
        click(terms, R.id.cb_agree);
        click(terms, R.id.btn_next);
        Intent next = shadowOf(terms).getNextStartedActivity();
        assertEquals(ZamzamRequestActivity.class.getName(), next.getComponent().getClassName());

        ZamzamRequestActivity a = Robolectric.buildActivity(ZamzamRequestActivity.class, next).setup().get();
        click(a, R.id.btn_send);
        assertError(a, R.id.et_mosque_name, R.string.required);
        type(a, R.id.et_mosque_name, "Masjid Quba");
        type(a, R.id.et_mosque_address, "Quba, Madinah");
        type(a, R.id.et_responsible_name, "Ahmed Hassan");
        type(a, R.id.et_responsible_id, "1234");
        type(a, R.id.et_responsible_mobile, "0555555555");
        type(a, R.id.et_delegate_name, "Omar Ali");
        type(a, R.id.et_delegate_id, "1098765432");
        type(a, R.id.et_delegate_mobile, "05x");
        click(a, R.id.btn_send);
        // A 4-digit id and the mobile 05x are rejected. The 10-digit id 1012345678 and the
        // 10-digit mobile 0544444444 are accepted below.
        assertError(a, R.id.et_responsible_id, R.string.error_invalid_id);
        assertError(a, R.id.et_delegate_mobile, R.string.error_invalid_mobile);
        type(a, R.id.et_responsible_id, "1012345678");
        type(a, R.id.et_delegate_mobile, "0544444444");
        click(a, R.id.btn_send);
        assertEquals(a.getString(R.string.zamzam_success), confirmSuccess());
        // A successful send also closes the form.
        assertTrue(a.isFinishing());
    }
}
