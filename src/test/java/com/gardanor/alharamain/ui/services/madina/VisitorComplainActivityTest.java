/*
 * Sends a visitor complaint. A report with a title, body and nationality is refused until
 * CommerceMapActivity returns a location. Then three photos come back from the image picker, a
 * fourth pick is refused, two photos are deleted, and the report is sent. addPhoto answers each
 * pick by registering an 8×8 PNG under a content URI with Robolectric's content resolver, then
 * returning that URI as the picker's result.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.ui.services.ServicesTestBase;
import com.squareup.picasso.PicassoProvider;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VisitorComplainActivityTest extends ServicesTestBase {

    private static void addPhoto(VisitorComplainActivity a, int n) {
        click(a, R.id.btn_camera);
        Intent picker = shadowOf(a).getNextStartedActivity();
        // Each photo gets its own URI from n, so the three picks register three separate streams.
        Uri photo = Uri.parse("content://media/external/images/media/" + n);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // Encodes a real 8×8 bitmap as PNG, so the registered stream holds a decodable image.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(photo));
    }

    @Test
    public void locationAndUpToThreePhotosThenTheReportIsSent() {
        signIn();
        Robolectric.setupContentProvider(PicassoProvider.class); // as the manifest starts it
        // The image permissions are granted up front so the camera button can go straight to the
        // picker.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Constants.IMAGE_PERMISSIONS);
        VisitorComplainActivity a = Robolectric.setupActivity(VisitorComplainActivity.class);
        type(a, R.id.et_message_tittle, "Broken tap");
        type(a, R.id.et_message_body, "The tap at gate 21 is leaking.");
        pickNation(a);
        click(a, R.id.btn_send);
        assertTrue(shown(a, a.getString(R.string.error_location)));

        click(a, R.id.btn_location);
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals(CommerceMapActivity.class.getName(), map.getComponent().getClassName());
        shadowOf(a).receiveResult(map, Activity.RESULT_OK,
                new Intent().putExtra(CommerceMapActivity.LAT, 24.4672).putExtra(CommerceMapActivity.LNG, 39.6112));
        // The two returned doubles appear in the location view unchanged, joined by a comma.
        assertEquals("24.4672,39.6112", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());

        for (int i = 1; i <= 3; i++) addPhoto(a, i);
        click(a, R.id.btn_camera);
        // With three photos attached, a fourth camera press starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
        RecyclerView photos = a.findViewById(R.id.rv);
        click(row(photos, 0).findViewById(R.id.btn_delete_img));
        click(row(photos, 1).findViewById(R.id.btn_delete_img)); // the last one, bound as the third
        // From photos 1, 2, 3, deleting position 0 leaves 2, 3. Deleting position 1 then removes
        // 3, so only the second photo is left.
        assertEquals(1, photos.getAdapter().getItemCount());

        click(a, R.id.btn_send);
        assertEquals(a.getString(R.string.notice_success), confirmSuccess());
    }
}
