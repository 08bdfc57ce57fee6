/*
 * Collects attachment images for a permit, uploads each one as soon as it is picked, then sends
 * the returned server names as a comment on the permit. A button click records its id, checks the
 * image permission and the per-kind limit, and starts the picker with a request code (1, 2, 3, 11
 * or 12). onActivityResult decodes the image, shows a preview and passes a Base64 JPEG to
 * uploadImge, which stores the name in the field chosen by the same code. The submit button
 * validates according to the permit status and builds the name list. On success it shows a dialog
 * that finishes PermitStatusActivity.activity and leaves this screen.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Document;
import com.gardanor.alharamain.data.models.Permit;
import com.gardanor.alharamain.data.models.UploadComment;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.views.ImagePicker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Relies on BaseActivity for showProgress, hideProgress, showError, showNoConnection and
 * updateToolbar; getView gives it the content layout.
 */
public class UploadAttachmentActivity extends BaseActivity {

    @BindView(R.id.tv_omda)
    TextView omdaText;
    @BindView(R.id.tv_fingerPrint)
    TextView fingerPrintText;
    @BindView(R.id.tv_medical)
    TextView medicalText;
    @BindView(R.id.iv_profile_img)
    ImageView ivProfileImg;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv1)
    RecyclerView rv1;
    @BindView(R.id.rv2)
    RecyclerView rv2;
    @BindView(R.id.rv0)
    RecyclerView rv0;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.old_attachment)
    LinearLayout oldAttachment;
    @BindString(R.string.id_number_unrequird)
    String idPhoto;
    @BindView(R.id.content)
    LinearLayout content;
    /**
     * For the single-image kinds (profile, omda, medical) an empty string means nothing is
     * uploaded yet; this also lets another pick through.
     */
    private String profilEImg = "";
    /**
     * One name per successful upload, capped at two by the click handler; position i matches
     * preview i in the paired adapter.
     */
    private ArrayList<String> idImg = new ArrayList<>();
    private ArrayList<String> fingerPrint = new ArrayList<>();
    private String omda = "";
    private String medical = "";
    private UploadFilesAdapter omdaAdapter, medicalAdapter, fingerPrintAdapter, idAdapter;
    private Permit permit;
    private Dialog dialog;
    /**
     * Id of the last clicked button, replayed once the permission is granted; it starts at
     * btn_camera so the replay always has a view to click.
     */
    private int pendingPickerId = R.id.btn_camera;

    /**
     * JPEG at quality 75 keeps the upload smaller; NO_WRAP keeps the Base64 text on one line with
     * no embedded newlines.
     */
    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
        byte[] byteFormat = byteArrayOutputStream.toByteArray();
        return Base64.encodeToString(byteFormat, Base64.NO_WRAP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_attachment);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle("رفع المرفقات");
        toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
        // Status 4 opens the old-attachment section and sets its labels; addComment also sends ID
        // and profile names only for status 4.
        permit = getIntent().getParcelableExtra("permit");
        if (permit.getStatus() == 4) {
            oldAttachment.setVisibility(View.VISIBLE);
            omdaText.setText(R.string.omda);
            medicalText.setText(R.string.medical);
            fingerPrintText.setText(R.string.fingerPrint);
        }
        // Built once here but shown only after addComment gets a successful response with no error
        // object.
        dialog = DialogUtil.SuccessDialog(
                "تم رفع المرفقات وسيتم إشعارك خلال ١-٥ أيام عمل",
                R.string.text_back, this, v -> {
                    dialog.dismiss();
                    PermitStatusActivity.activity.finish();
                    onBackPressed();
                });
        // The adapters must exist before onActivityResult runs, because each result branch writes
        // a preview into one of them.
        initIdList();
        initOmdaList();
        initMedicalList();
        initFingerPrintList();


    }

    /**
     * req selects the field that receives the returned name. A req outside the switch discards the
     * name. A failed response leaves the name unchanged and takes back a list preview.
     */
    private void uploadImge(String file_name, String data, int req) {
        // Progress is hidden in onNext, onError and onComplete, so every ending clears it.
        showProgress();
        GPHAPIBuilder.getGPHAPI()
                .uploadImg(new LocalRepoImpl(this).getUser().getToken().getToken(),
                        file_name, data)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Document>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Response<Document> response) {
                        hideProgress();
                        // Example: a second fingerprint pick uses req 3, and a success appends its
                        // name at index 1, beside the preview inserted at index 1.
                        if (response.isSuccessful()) {
                            switch (req) {
                                case 1:
                                    omda = response.body().getName();
                                    break;
                                case 2:
                                    medical = response.body().getName();
                                    break;
                                case 3:
                                    fingerPrint.add(response.body().getName());
                                    break;
                                case 11:
                                    profilEImg = response.body().getName();
                                    break;
                                case 12:
                                    idImg.add(response.body().getName());
                                    break;
                            }
                        } else {
                            showError();
                            dropPreview(req);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showError();
                        dropPreview(req);
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    /**
     * A fingerprint or ID image whose upload failed has no name, so the preview just added for it
     * is taken back; each preview then stands at the position of its name.
     */
    private void dropPreview(int req) {
        // Only the two list kinds are trimmed here; for other codes adapter stays null and nothing
        // is removed.
        UploadFilesAdapter adapter = req == 3 ? fingerPrintAdapter : req == 12 ? idAdapter : null;
        // The size check prevents remove(-1) when the list has already been emptied.
        if (adapter != null && adapter.getItemCount() > 0)
            adapter.remove(adapter.getItemCount() - 1);
    }

    private void addComment() {
        if (isValidImages()) {
            showProgress();
            // Order is omda, medical, fingerprints, then for status 4 the ID names and profile.
            // Example: status 4 with only medical and one ID image gives [medical, id].
            ArrayList<String> uplodedFiles = new ArrayList<>();
            if (!omda.isEmpty())
                uplodedFiles.add(omda);
            if (!medical.isEmpty())
                uplodedFiles.add(medical);
            uplodedFiles.addAll(fingerPrint);
            if (permit.getStatus() == 4) {
                uplodedFiles.addAll(idImg);
                if (!profilEImg.isEmpty())
                    uplodedFiles.add(profilEImg);
            }

            UploadComment comment = new UploadComment();
            comment.setUploadFiles(uplodedFiles);
            GPHAPIBuilder.getGPHAPI()
                    .addComment(new LocalRepoImpl(this).getUser().getToken().getToken(),
                            permit.getId(), comment)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<Permit>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(Response<Permit> response) {
                            hideProgress();
                            if (response.isSuccessful()) {
                                // A successful HTTP response can still carry an error object, and
                                // its message is shown in place of the dialog.
                                if (response.body().getError() == null)
                                    dialog.show();
                                else showError(response.body().getError().getMessage());
                            } else showError();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideProgress();
                            // A transport failure is reported as no connection, not as a server
                            // error.
                            showNoConnection();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @OnClick({R.id.btn_camera, R.id.btn_camera2, R.id.btn_camera3, R.id.btn_camera_profile, R.id.btn_login, R.id.btn_camera_id})
    public void onViewClicked(View view) {
        // Stored before the permission check so onRequestPermissionsResult can click the same
        // button again.
        pendingPickerId = view.getId();
        switch (view.getId()) {
            case R.id.btn_camera:
                if (hasPermission()) {
                    // A single-image kind accepts one upload: once a name is set, more picks are
                    // refused until the preview is removed and the name is reset.
                    if (omda.isEmpty()) {
                        Intent intent = ImagePicker.getPickImageIntent(this);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, 1);
                    } else showError("لا يمكنك رفع أكثر من مرفق");
                } else requestPermission();
                break;
            case R.id.btn_camera2:
                if (hasPermission()) {
                    if (medical.isEmpty()) {
                        Intent intent = ImagePicker.getPickImageIntent(this);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, 2);
                    } else showError("لا يمكنك رفع أكثر من مرفق");
                } else requestPermission();
                break;
            case R.id.btn_camera3:
                if (hasPermission()) {
                    // Fingerprint and ID images are limited to two; the third pick shows an error
                    // and the picker is not opened.
                    if (fingerPrint.size() < 2) {
                        Intent intent = ImagePicker.getPickImageIntent(this);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, 3);
                    } else showError("لا يمكنك رفع أكثر من مرفقين");
                } else requestPermission();
                break;
            case R.id.btn_camera_profile:
                if (hasPermission()) {
                    if (profilEImg.isEmpty()) {
                        Intent intent = ImagePicker.getPickImageIntent(this);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, 11);
                    } else showError("لا يمكنك رفع أكثر من مرفق");
                } else requestPermission();
                break;
            case R.id.btn_camera_id:
                if (hasPermission()) {
                    if (idImg.size() < 2) {
                        Intent intent = ImagePicker.getPickImageIntent(this);
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        startActivityForResult(intent, 12);
                    } else showError("لا يمكنك رفع أكثر من مرفقين");
                } else requestPermission();
                break;

            // Submits the collected names; addComment does nothing beyond its own error message if
            // validation fails.
            case R.id.btn_login:
                addComment();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, or an unknown code, matches no branch and is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = ImagePicker.getImageFromResult(this, resultCode, data);
                // The bitmap is decoded before any preview is added, so a decode failure goes to
                // the catch with no preview and no upload.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // Omda and medical previews use update, while the fingerprint and ID lists use
                // insert.
                omdaAdapter.update(imageUri);
                // The file name sent is the last segment of the URI path; the request code is
                // passed on so the response lands in the matching field.
                uploadImge(new File(imageUri.getPath()).getName(),
                        getEncoded64ImageStringFromBitmap(bitmap), requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = ImagePicker.getImageFromResult(this, resultCode, data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                medicalAdapter.update(imageUri);
                uploadImge(new File(imageUri.getPath()).getName(),
                        getEncoded64ImageStringFromBitmap(bitmap), requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = ImagePicker.getImageFromResult(this, resultCode, data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                fingerPrintAdapter.insert(imageUri);
                uploadImge(new File(imageUri.getPath()).getName(),
                        getEncoded64ImageStringFromBitmap(bitmap), requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        } else if (requestCode == 11 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = ImagePicker.getImageFromResult(this, resultCode, data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                // The profile preview goes to the ImageView, not to an adapter, so dropPreview
                // removes nothing for code 11.
                ivProfileImg.setVisibility(View.VISIBLE);
                ivProfileImg.setImageBitmap(bitmap);
                uploadImge(new File(imageUri.getPath()).getName(),
                        getEncoded64ImageStringFromBitmap(bitmap), requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        } else if (requestCode == 12 && resultCode == RESULT_OK) {
            try {
                Uri imageUri = ImagePicker.getImageFromResult(this, resultCode, data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                idAdapter.insert(imageUri);
                uploadImge(new File(imageUri.getPath()).getName(),
                        getEncoded64ImageStringFromBitmap(bitmap), requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and results are not examined. If permission is now held, the picker
        // whose button was last clicked is opened again.
        if (hasPermission())
            findViewById(pendingPickerId).performClick();
    }

    /**
     * Gives the base class the content layout as this screen's view.
     */
    @Override
    protected android.view.View getView() {
        return content;
    }

    private void initIdList() {
        // Horizontal list of ID previews shown in rv0.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Removing a preview also drops its uploaded name, so it is not sent and frees its place
        // under the limit. The lists stay in step because a failed upload takes its preview back.
        idAdapter = new UploadFilesAdapter(new ArrayList<>(), position -> {
            idAdapter.remove(position);
            idImg.remove(position);
        });
        rv0.setLayoutManager(layoutManager);
        rv0.setAdapter(idAdapter);
    }

    private void initOmdaList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        omdaAdapter = new UploadFilesAdapter(new ArrayList<>(), position -> {
            // Resetting omda to an empty string drops the name from submission and lets the button
            // open the picker again.
            omdaAdapter.remove(position);
            omda = "";
        });
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(omdaAdapter);
    }

    private void initMedicalList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        medicalAdapter = new UploadFilesAdapter(new ArrayList<>(), position -> {
            medicalAdapter.remove(position);
            // Same as omda: clearing the name reopens the single slot.
            medical = "";
        });
        rv1.setLayoutManager(layoutManager);
        rv1.setAdapter(medicalAdapter);
    }

    private void initFingerPrintList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        fingerPrintAdapter = new UploadFilesAdapter(new ArrayList<>(), position -> {
            fingerPrintAdapter.remove(position);
            // Removing by the same position as the preview keeps fingerprint names aligned with
            // their previews.
            fingerPrint.remove(position);
        });
        rv2.setLayoutManager(layoutManager);
        rv2.setAdapter(fingerPrintAdapter);
    }

    public boolean isValidImages() {
        // Status 2 needs omda, medical and at least one fingerprint; only the first missing one is
        // reported. Any other status needs at least one image of any kind.
        if (permit.getStatus() == 2) {
            if (omda.isEmpty()) showError("ورقة عمدة مطلوبة");
            else if (medical.isEmpty()) showError("الكشف الطبي مطلوب");
            else if (fingerPrint.size() == 0) showError("البصمات مطلوبة");
            else return true;

        } else {
            if (omda.isEmpty() && medical.isEmpty() &&
                    profilEImg.isEmpty() && fingerPrint.size() == 0 && idImg.size() == 0)
                showError("يجب أن تقوم برفع مرفق واحد على الأقل");
            else return true;
        }
        // Reached only after one of the error branches has shown a message.
        return false;
    }

    @Override
    public String screenName() {
        // An empty name is returned to the base class.
        return "";
    }

    private void requestPermission() {
        // Request code 111 is not checked when the result comes back.
        ActivityCompat.requestPermissions(this, Constants.IMAGE_PERMISSIONS, 111);
    }

    private boolean hasPermission() {
        // Checks the same permission set that requestPermission asks for.
        return GeneralUtils.checkPermission(this, Constants.IMAGE_PERMISSIONS);
    }
}
