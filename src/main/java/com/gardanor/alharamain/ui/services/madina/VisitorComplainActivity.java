/*
 * Collects a visitor report, validates it and posts it to the visitor API using the stored user's
 * token. The report holds name, mobile, email, ID number, title, body, nationality, a map location
 * and up to three photos. Nationality and location come back from other screens through
 * onActivityResult under request codes 12 and 11. Photos come back under 111; each is
 * JPEG-compressed, Base64-encoded and uploaded on its own, and the name the server returns is
 * added to imgs. On success a dialog saves the entered ID as the user's passport number and closes
 * the screen.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.request.VisitorNoticeRequest;
import com.gardanor.alharamain.data.api.response.NoticePhotoUploadResponse;
import com.gardanor.alharamain.data.api.response.VisitorNoticeResponse;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Nationality;
import com.gardanor.alharamain.data.models.User;
import com.gardanor.alharamain.ui.adapters.EditGalleryAdapter;
import com.gardanor.alharamain.ui.content.NationsListActivity;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.views.ImagePicker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class VisitorComplainActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.spinner_national) TextView spinnerNational;
    @BindView(R.id.et_mobile) EditText etMobile;
    @BindView(R.id.email) EditText etEmail;
    @BindView(R.id.et_id) EditText etId;
    @BindView(R.id.et_message_tittle) EditText etMessageTittle;
    @BindView(R.id.et_message_body) EditText etMessageBody;
    @BindView(R.id.tv_location) TextView tvLocation;
    @BindView(R.id.btn_location) RelativeLayout btnLocation;
    /**
     * Null until a location is picked. isValid rejects the form while either is null, so the boxed
     * type separates "not chosen" from a real 0.0 coordinate.
     */
    private Double lat, lng;
    @BindView(R.id.rv) RecyclerView rv;
    @BindView(R.id.btn_camera) View cameraButton;
    @BindView(R.id.content) View content;
    @BindColor(R.color.primary_text) int colorPrimaryText;
    @BindString(R.string.required) String required;
    @BindString(R.string.error_invalid_email) String invalidEmail;
    @BindString(R.string.error_invalid_mobile) String invalidMobile;
    @BindString(R.string.error_invalid_id) String invalidId;
    @BindString(R.string.error_location) String errorLocation;
    private EditGalleryAdapter adapter;
    private Dialog dialog;
    /**
     * Set either from the stored user's nat_id in fillData or from the NationsListActivity result.
     * sendComplain reads its source id without a null check and depends on isValid having rejected
     * a null value.
     */
    private Nationality nationality;
    /**
     * URIs of the photos shown in the gallery. The adapter is redrawn from this list after each
     * successful upload.
     */
    private ArrayList<Uri> imagUri = new ArrayList<>();
    /**
     * Server-side names of uploaded photos, sent with the report. Its size sets the three-photo
     * cap in the camera click.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    private LocalRepo localRepo;


    /**
     * Compresses at JPEG quality 75, then Base64-encodes with NO_WRAP so the result is one line
     * with no line breaks, ready to pass as a single string to uploadImg.
     */
    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
        byte[] byteFormat = stream.toByteArray();
        return Base64.encodeToString(byteFormat, Base64.NO_WRAP);
    }

    @Override public String screenName() {
        return "Visitors reports";
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitor_complain);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);

        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_notice_makka);

        // Treats the toolbar's first child view as the back control and routes its clicks through
        // onBackPressed, so the cancel event is logged there as well.
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());

        // The dialog button copies the ID field into the stored user's passport number before
        // closing, so fillData prefills it on the next visit.
        dialog = DialogUtil.SuccessDialog(R.string.notice_success, R.string.text_back_to_services, VisitorComplainActivity.this,
                view -> {
                    User user = localRepo.getUser();
                    user.setPassportNo(etId.getText().toString());
                    localRepo.storeUser(user);
                    dialog.dismiss();
                    finish();
                });

        initImgList();

        // Request code 12 marks the nationality pick in onActivityResult.
        spinnerNational.setOnClickListener(view -> {
            startActivityForResult(new Intent(this, NationsListActivity.class), 12);
        });


        if (localRepo.isUserLogin()) {
            fillData(localRepo.getUser());
        }

    }

    /**
     * Builds the request from trimmed fields that have already passed validation, plus lat/lng,
     * the nationality source id and the uploaded image names. It sends on the io scheduler and
     * handles the result on the main thread. The constructor takes mobile before email, unlike
     * this method's parameters.
     */
    void sendComplain(String name, String email, String mobile, String idNum, String tittle, String body) {
        showProgress();
        VisitorNoticeRequest request =
                new VisitorNoticeRequest(name, mobile, email, nationality.getSource_id(), idNum, tittle, body, lat, lng, imgs);
        GPHAPIBuilder.getVisitorAPI()
                .visitorNoticeRequest(localRepo.getUser()
                        .getToken()
                        .getToken(), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<VisitorNoticeResponse>() {
                    @Override public void onNext(VisitorNoticeResponse response) {
                        hideProgress();

                        // A response carrying an error object counts as failure even though the
                        // call went through: its message is shown and the success dialog does not
                        // open.
                        if (response.getError() != null) {
                            showError(response.getError()
                                    .getMessage());
                            return;
                        }

                        // On success the server's request id is reported to analytics under this
                        // screen's name.
                        analyticsFactory.onServiceSuccess(screenName(), String.valueOf(response.getStatus()
                                .getRequestId()));

                        dialog.show();
                    }

                    // Any transport or parsing failure is shown as a connection problem.
                    @Override public void onError(Throwable e) {
                        hideProgress();
                        showNoConnection();
                    }

                    @Override public void onComplete() {
                        hideProgress();
                    }
                });
    }

    @Override public void onBackPressed() {
        super.onBackPressed();
        // Runs after super for every back press, including the toolbar back control, so each exit
        // counts as a cancel.
        analyticsFactory.onServiceCanceled(screenName());
    }

    private void initImgList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // The delete callback removes the same index from the adapter, imagUri and imgs, so the
        // three stay in step.
        adapter = new EditGalleryAdapter(new ArrayList<>(), index -> {
            adapter.remove(index);
            imagUri.remove(index);
            imgs.remove(index);
        });
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @OnClick({R.id.btn_location, R.id.btn_send, R.id.btn_camera}) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_location:
                selectLocation();
                break;
            case R.id.btn_send:
                // Clears earlier error marks first, so only the checks that fail this time are
                // shown.
                hideErrors();
                hideInputType();


                String name = etName.getText().toString().trim();
                String mobile = etMobile.getText().toString().trim();
                String email = etEmail.getText().toString().trim();
                String id = etId.getText().toString().trim();
                String tittle = etMessageTittle.getText().toString().trim();
                String body = etMessageBody.getText().toString().trim();

                if (isValid(name, email, mobile, id, tittle, body)) {
                    sendComplain(name, email, mobile, id, tittle, body);
                }

                break;

            case R.id.btn_camera:
                // Without permission only the request is made. onRequestPermissionsResult clicks
                // this button again once access is granted.
                if (!hasPermission()) {
                    requestPermission();
                } else {
                    // Caps photos at three uploaded names. With 2 in imgs the picker opens; with 3
                    // the click does nothing.
                    if (imgs.size() < 3) {
                        Intent pickIntent = ImagePicker.getPickImageIntent(this);
                        startActivityForResult(pickIntent, 111);
                    }
                }
                break;
        }
    }

    @Override protected View getView() {
        return content;
    }

    /**
     * Runs every check instead of stopping at the first, so all bad fields are marked at once.
     * Name, title, body, location and nationality are required. Email, mobile and ID are optional,
     * but when filled in they must match the email pattern or be at least eight digits. For
     * example, mobile "1234567" fails on length, "12345678" passes, and "1234-5678" fails on the
     * dash.
     */
    private boolean isValid(String name, String email, String mobile, String id, String tittle, String body) {
        boolean isValid = true;


        if (TextUtils.isEmpty(name)) {
            showError(etName, required);
            isValid = false;
        }

        if (TextUtils.isEmpty(tittle)) {
            showError(etMessageTittle, required);
            isValid = false;
        }

        if (TextUtils.isEmpty(body)) {
            showError(etMessageBody, required);
            isValid = false;
        }

        if (!TextUtils.isEmpty(email) && !Patterns.EMAIL_ADDRESS.matcher(email)
                .matches()) {
            showError(etEmail, invalidEmail);
            isValid = false;
        }


        if (!TextUtils.isEmpty(mobile) && (!mobile.matches("[0-9]+") || mobile.length() < 8)) {
            showError(etMobile, invalidMobile);
            isValid = false;
        }

        if (!TextUtils.isEmpty(id) && (!id.matches("[0-9]+") || id.length() < 8)) {
            showError(etId, invalidId);
            isValid = false;
        }

        if (lat == null || lng == null) {
            showError(errorLocation);
            isValid = false;
        }

        if (nationality == null) {
            showError(spinnerNational, required);
            isValid = false;
        }

        return isValid;
    }

    private void showError(EditText editText, String error) {
        editText.setError(error);
    }

    /**
     * Overload for the nationality picker, which is a TextView rather than an EditText.
     */
    private void showError(TextView textView, String error) {
        textView.setError(error);
    }

    /**
     * Copies only the user fields that are not null. A nat_id of 0 means no nationality, and the
     * label is set only when the id resolves to a nation.
     */
    private void fillData(User user) {
        if (user == null) return;

        if (user.getEmail() != null) etEmail.setText(user.getEmail());
        if (user.getFull_name() != null) etName.setText(user.getFull_name());
        if (user.getMobile() != null) etMobile.setText(user.getMobile());
        if (user.getPassportNo() != null) etId.setText(user.getPassportNo());

        if (user.getNat_id() != 0) {
            nationality = Nationality.getCurrentNation(user.getNat_id());
            if (nationality != null) {
                spinnerNational.setText(nationality.getName());
            }
        }

    }

    private void hideErrors() {
        etEmail.setError(null);
        etMobile.setError(null);
        etName.setError(null);
        etId.setError(null);
        etMessageTittle.setError(null);
        etMessageBody.setError(null);
        spinnerNational.setError(null);
    }

    /**
     * Request code 11 marks the map result; the "tittle" extra carries the map screen's title.
     */
    private void selectLocation() {
        Intent intent = new Intent(this, CommerceMapActivity.class);
        intent.putExtra("tittle", getString(R.string.select_location));
        startActivityForResult(intent, 11);
    }

    /**
     * Dispatches by request code: 12 nationality, 11 location, 111 photo. A result other than
     * RESULT_OK leaves all state unchanged.
     */
    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 12:
                if (resultCode == Activity.RESULT_OK) {
                    // A missing "Nation" extra sets nationality to null, which isValid then
                    // rejects, while the label keeps its old text.
                    nationality = data.getParcelableExtra("Nation");
                    if (nationality != null) spinnerNational.setText(nationality.getName());
                }
                break;
            case 11:
                if (resultCode == Activity.RESULT_OK) {
                    // Falls back to 0 if an extra is missing. Once this runs both values are
                    // non-null, which meets isValid's location check.
                    lat = data.getDoubleExtra(CommerceMapActivity.LAT, 0);
                    lng = data.getDoubleExtra(CommerceMapActivity.LNG, 0);
                    tvLocation.setText(lat + "," + lng);

                    // Moves the label to the start, centres it vertically and changes its colour
                    // and the button background to show that a location is chosen.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvLocation.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START);
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                    tvLocation.setLayoutParams(layoutParams);
                    tvLocation.setTextColor(colorPrimaryText);
                    btnLocation.setBackgroundResource(R.drawable.round_primary_no_border);
                }
                break;

            case 111:
                if (resultCode == Activity.RESULT_OK) {
                    Log.d("sss", "Ana hna");
                    try {
                        // The URI is appended only after the bitmap is read and encoded. Any
                        // exception while reading or encoding is caught and shown to the user.
                        Uri uri = ImagePicker.getImageFromResult(this, resultCode, data);
                        Bitmap bitmap =
                                MediaStore.Images.Media.getBitmap(VisitorComplainActivity.this.getContentResolver(), uri);
                        String encodedImag = getEncoded64ImageStringFromBitmap(bitmap);
                        imagUri.add(uri);
                        uploadImge(encodedImag);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showError();
                    }
                }
                break;
        }
    }

    /**
     * Uploads one encoded image. On success the returned name is added to imgs and the gallery is
     * redrawn from imagUri. On failure the URI added just before the call is removed, so imagUri
     * again matches imgs.
     */
    private void uploadImge(String encodedImag) {

        Log.e("BASE", encodedImag);
        showProgress();
        GPHAPIBuilder.getEmployeeAPI()
                .uploadImg(encodedImag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NoticePhotoUploadResponse>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(NoticePhotoUploadResponse response) {
                        hideProgress();
                        imgs.add(response.getName());
                        adapter.updateAll(imagUri);
                    }

                    @Override public void onError(Throwable e) {
                        hideProgress();
                        imagUri.remove(imagUri.size() - 1);
                        showNoConnection();
                    }

                    @Override public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, Constants.IMAGE_PERMISSIONS, 111);
    }

    private boolean hasPermission() {
        return GeneralUtils.checkPermission(this, Constants.IMAGE_PERMISSIONS);
    }

    /**
     * Ignores the request code and results and checks the permission again. If it is granted,
     * performClick reruns the camera branch, so the picker opens without a second tap.
     */
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (hasPermission()) {
            cameraButton.performClick();
        }
    }
}
