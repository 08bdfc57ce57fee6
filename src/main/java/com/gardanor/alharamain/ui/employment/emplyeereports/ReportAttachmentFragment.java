/*
 * A slide step that collects image attachments for a report. The camera button, or a row's edit
 * button, opens an image picker once permission is granted. The picked image is compressed to
 * JPEG, encoded as Base64 and uploaded, and on success it is added as a new row or replaces the
 * edited row. Attachments of a report given through bindReport appear when the view is created.
 * validate always passes and stores each row's url on the Report.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.OnItemClickListener;
import com.gardanor.alharamain.base.SlideFramgnet;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Document;
import com.gardanor.alharamain.data.models.Report;
import com.gardanor.alharamain.data.models.ReportAttachment;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.views.CustomDivider;
import com.gardanor.alharamain.utils.views.ImagePicker;
import com.gardanor.alharamain.utils.views.slider.SliderFormListner;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import retrofit2.Response;

public class ReportAttachmentFragment extends SlideFramgnet implements OnItemClickListener{
    @BindView(R.id.rvAttachments)
    RecyclerView rvAttachments;
    @BindView(R.id.imgsContent)
    View imagesContainer;
    private Unbinder unbinder;
    private ReportAttachmentsAdapter adapter;
    /**
     * Row chosen for replacement by btnEdit; it is cleared after a successful replace.
     */
    private Integer currentPosition;
    /**
     * Set by bindReport before the view exists; read once in onViewCreated.
     */
    private Report mReport;
    /**
     * Upload subscriptions, cleared in onDestroyView so a late response never touches unbound
     * views.
     */
    private final CompositeDisposable uploadDisposables = new CompositeDisposable();

    /**
     * JPEG quality 50 keeps the upload small. NO_WRAP produces one line of Base64 with no line
     * breaks.
     */
    public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream);
        byte[] byteFormat = stream.toByteArray();
        String imgString = Base64.encodeToString(byteFormat, Base64.NO_WRAP);

        return imgString;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_attachment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new ReportAttachmentsAdapter(new ArrayList<>());
        rvAttachments.setAdapter(adapter);
        rvAttachments.setLayoutManager(layoutManager);
        CustomDivider customDivider = new CustomDivider(getActivity(), layoutManager.getOrientation());
        rvAttachments.addItemDecoration(customDivider);
        adapter.setOnItemClickListener(this);

        // Each stored attachment string is passed as both constructor arguments, since no bitmap
        // exists for it.
        if (mReport != null) {
            if (mReport.getAttachments().size() > 0) {
                for (String attachment :
                        mReport.getAttachments()) {
                    ReportAttachment reportAttachment=new ReportAttachment(attachment,attachment);
                    adapter.insert(reportAttachment);
                }
                imagesContainer.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void validate(int pager, SliderFormListner form, Object data) {
        // An empty list is allowed; this step never blocks the form.
        ArrayList<String> attchmens = new ArrayList<>();
        for (ReportAttachment attachment : adapter.getData()) {
            attchmens.add(attachment.getUrl());
        }
        ((Report) data).setAttachments(attchmens);
        form.onValidationSuccess(pager, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        uploadDisposables.clear();

        unbinder.unbind();
    }

    @OnClick(R.id.btnCamera)
    public void onViewClicked() {
        // Without permission only the request is made, and the picker does not open on this tap.
        if (hasPermission()) {
            Intent chooseImageIntent = ImagePicker.getPickImageIntent(getActivity());
            // Lets the picker's returned uri be read by this app.
            chooseImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(chooseImageIntent, 1);
        } else {
            requestPermission();
        }

    }

    // request code 1 adds a new image, 11 replaces the one at currentPosition
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The container is shown before the upload. If reading the image fails and no rows exist,
        // the catch below hides it again.
        if ((requestCode == 1 || requestCode == 11) && resultCode == Activity.RESULT_OK) {
            imagesContainer.setVisibility(View.VISIBLE);
            try {
                Uri uri = ImagePicker.getImageFromResult(getActivity(), resultCode, data);
                // A null or unreadable uri throws here and ends in the catch with an error
                // message.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
               String imm64=  getEncoded64ImageStringFromBitmap(bitmap);


                // The last segment of the uri path is sent as the upload name and kept as the
                // row's name.
                uploadImg(bitmap,imm64, new File(uri.getPath()).getName(),requestCode);
            } catch (Exception e) {
                e.printStackTrace();
                if (adapter.getItemCount() == 0) {
                    imagesContainer.setVisibility(View.GONE);
                }
                showError();

            }
        }

    }

    private void uploadImg(final Bitmap bitmap,String encoded, final String name, final int requestCode) {
        showProgress();
        GPHAPIBuilder.getEmployeeAPI().uploadImg(new LocalRepoImpl(getContext()).getEmployee().getToken().getToken(), name, encoded).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<Document>>() {
            @Override
            public void onSubscribe(Disposable d) {
                uploadDisposables.add(d);

            }

            @Override
            public void onNext(Response<Document> constantResponse) {
                hideProgress();
                // A response that is not successful shows an error and adds no row.
                if (constantResponse.isSuccessful()) {
                    // The request code passes through from onActivityResult: 1 appends, and any
                    // other value replaces the row at currentPosition.
                    if (requestCode == 1) {
                        adapter.insert(new ReportAttachment(name, bitmap,constantResponse.body().getName()));
                    }
                    else{
                        // When no row is marked for replacement, the uploaded image is not added.
                        if (currentPosition != null) {
                            adapter.update(currentPosition, new ReportAttachment(name, bitmap,constantResponse.body().getName()));
                            currentPosition = null;
                        }
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onError(Throwable e) {
                hideProgress();
                showError();

            }

            @Override
            public void onComplete() {
                hideProgress();
            }
        });
    }

    private void requestPermission() {
        // Asks for the image permissions under request code 111.
        requestPermissions(Constants.IMAGE_PERMISSIONS, 111);
    }

    private boolean hasPermission() {
        return GeneralUtils.checkPermission(getContext(), Constants.IMAGE_PERMISSIONS);
    }

    public void bindReport(Report data) {
        this.mReport = data;
    }

    @Nullable
    @Override
    public String screenName() {
        return "";
    }

    @Override
    public void onItemClick(View v, int position) {
        // currentPosition is set before the picker opens, so the upload response knows which row
        // to replace.
        if (v.getId()==R.id.btnEdit) {
            if (hasPermission()) {
                currentPosition=position;
                Intent chooseImageIntent = ImagePicker.getPickImageIntent(getActivity());
                chooseImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivityForResult(chooseImageIntent, 11);
            } else {
                requestPermission();
            }
        } else  if (v.getId()==R.id.btnDelete) {
            adapter.remove(position);
            // The container is hidden again once the last image is removed.
            if (adapter.getItemCount() == 0) {
                imagesContainer.setVisibility(View.GONE);
            }
        }
    }
}
