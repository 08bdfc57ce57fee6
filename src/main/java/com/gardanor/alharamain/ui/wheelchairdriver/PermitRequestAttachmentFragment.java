/*
 * Each pick button launches an image chooser, or asks for the image permissions if they are
 * missing. The result shows as a preview and is sent base64-encoded through upload. The server's
 * stored name lands in idImg or profileImg, chosen by the request code carried through both steps.
 * validate reads those two fields when the slider asks, so a picked image counts only after its
 * upload has succeeded.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Document;
import com.gardanor.alharamain.data.models.UploadPermit;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.views.ImagePicker;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Response;

/**
 * Last step of a permit request or renewal: the applicant's ID photo and personal photo. Each is
 * uploaded with uploadImg as soon as it is picked (request code 12 for the ID, 11 for the photo,
 * as on the upload screen); the stored names go on the permit and the form finishes.
 */
public class PermitRequestAttachmentFragment extends SlideFramgnet {

    @BindView(R.id.iv_id_img)
    ImageView ivIdImg;
    @BindView(R.id.iv_profile_img)
    ImageView ivProfileImg;
    @BindString(R.string.error_id_photo_required)
    String idRequired;
    @BindString(R.string.error_photo_required)
    String photoRequired;
    private Unbinder unbinder;
    /**
     * The uploaded names; empty until the server has stored the picked image.
     */
    private String idImg = "";
    /**
     * Starting at an empty string rather than null lets validate call isEmpty without a null
     * check.
     */
    private String profileImg = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_permit_attachment, container, false);
        // The returned Unbinder is kept so onDestroyView can release the views; the two string
        // fields stay bound to this instance after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.btn_camera_id, R.id.btn_camera_profile})
    public void onViewClicked(View view) {
        if (GeneralUtils.checkPermission(getContext(), Constants.IMAGE_PERMISSIONS)) {
            Intent intent = ImagePicker.getPickImageIntent(getActivity());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The chosen request code is the only record of which button was pressed: the ID
            // button gives 12 and any other bound button gives 11.
            startActivityForResult(intent, view.getId() == R.id.btn_camera_id ? 12 : 11);
        } else
            requestPermissions(Constants.IMAGE_PERMISSIONS, 111);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or any other request code, is ignored, so the previous preview and
        // stored name stay as they were.
        if ((requestCode == 11 || requestCode == 12) && resultCode == Activity.RESULT_OK) {
            try {
                Uri uri = ImagePicker.getImageFromResult(getActivity(), resultCode, data);
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
                // The preview is shown before the upload starts, so a visible image does not mean
                // its name has been stored yet.
                ImageView preview = requestCode == 12 ? ivIdImg : ivProfileImg;
                preview.setImageBitmap(bitmap);
                preview.setVisibility(View.VISIBLE);
                // The name is the last segment of the URI's path; for example, a path ending in
                // /images/42 uploads as "42".
                upload(new File(uri.getPath()).getName(),
                        UploadAttachmentActivity.getEncoded64ImageStringFromBitmap(bitmap), requestCode);
            } catch (Exception e) {
                // A failure while reading or encoding the image shows the generic error and sends
                // nothing.
                e.printStackTrace();
                showError();
            }
        }
    }

    private void upload(String name, String data, int requestCode) {
        showProgress();
        // The token comes from the locally stored user each time. The call runs on the io
        // scheduler, and the result comes back on the main thread, where the views and the two
        // name fields are touched.
        GPHAPIBuilder.getGPHAPI()
                .uploadImg(new LocalRepoImpl(getContext()).getUser().getToken().getToken(), name, data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Document>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Response<Document> response) {
                        hideProgress();
                        // A non-2xx answer leaves the matching field unchanged, so an earlier
                        // successful upload for that slot still counts.
                        if (response.isSuccessful()) {
                            if (requestCode == 12)
                                idImg = response.body().getName();
                            else
                                profileImg = response.body().getName();
                        } else
                            showError();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any transport error is shown as no connection, and the stored names are
                        // not cleared.
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        // After a normal onNext, hideProgress runs a second time here.
                        hideProgress();
                    }
                });
    }

    /**
     * Both documents are required; the first missing one is reported.
     */
    @Override
    public void validate(int page, SliderFormListner listener, Object data) {
        if (idImg.isEmpty())
            showError(idRequired);
        else if (profileImg.isEmpty())
            showError(photoRequired);
        else {
            // The list order is fixed: the ID image first, then the personal photo. The cast needs
            // the slider to pass an UploadPermit as its data.
            ArrayList<String> files = new ArrayList<>();
            files.add(idImg);
            files.add(profileImg);
            ((UploadPermit) data).setFiles(files);
            // onFinish is called instead of onValidationSuccess, which makes this step the form's
            // last.
            listener.onFinish(data);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bound views here keeps the fragment from holding a destroyed view tree;
        // the uploaded names are plain fields and survive a view rebuild.
        unbinder.unbind();
    }

    @Override
    public String screenName() {
        return "";
    }
}
