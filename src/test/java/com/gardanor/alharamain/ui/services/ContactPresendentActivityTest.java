/*
 * Walks ContactPresendentActivity's form through validation as a signed-in visitor. First come an
 * empty form with a too-short mobile, then a title and body one character over their limits. Last
 * comes valid input with a nationality picked, after which the success dialog is confirmed and the
 * screen finishes.
 */
package com.gardanor.alharamain.ui.services;

import com.gardanor.alharamain.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ContactPresendentActivityTest extends ServicesTestBase {

    @Test
    public void checksTheMessageThenSendsIt() {
        // Stores a signed-in user before the screen opens.
        signIn();
        ContactPresendentActivity a = Robolectric.setupActivity(ContactPresendentActivity.class);
        type(a, R.id.et_mobile, "12");
        click(a, R.id.btn_send);
        assertError(a, R.id.et_mobile, R.string.error_invalid_mobile);
        assertError(a, R.id.et_message_tittle, R.string.required);
        assertError(a, R.id.et_message_body, R.string.required);
        assertError(a, R.id.spinner_national, R.string.required);

        // 51 and 501 characters, one past the 50 and 500 the expected error messages' names give.
        type(a, R.id.et_message_tittle, new String(new char[51]).replace('\0', 'x'));
        type(a, R.id.et_message_body, new String(new char[501]).replace('\0', 'y'));
        click(a, R.id.btn_send);
        assertError(a, R.id.et_message_tittle, R.string.error_invalid_limit_50);
        assertError(a, R.id.et_message_body, R.string.error_invalid_limit_500);

        type(a, R.id.et_message_tittle, "Cleanliness");
        type(a, R.id.et_message_body, "Thank you for the clean courtyards.");
        type(a, R.id.et_mobile, "0551234567");
        type(a, R.id.et_name, ""); // the name is optional
        pickNation(a);
        click(a, R.id.btn_send);
        // Valid input leaves the title with no error.
        assertNull(error(a, R.id.et_message_tittle));
        assertEquals(a.getString(R.string.presedent_success_message), confirmSuccess());
        assertTrue(a.isFinishing());
    }
}
