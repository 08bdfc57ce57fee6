/*
 * Collects an employee's notice request (title, body, one or two mobile numbers, a type, a
 * location, a gender choice and up to three photos) and sends it to the employee API, and it also
 * lets the user pick a Hijri date for display. onCreate binds the views, loads types and locations
 * into their spinners and sets up the photo strip. Each picked photo is JPEG-encoded to Base64 and
 * uploaded on its own. Only the names returned by the server go into the request. Every RxJava
 * subscription joins one CompositeDisposable, which onDestroy disposes.
 */
package com.gardanor.alharamain.ui.employment;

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
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.response.NoticePhotoUploadResponse;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Notice;
import com.gardanor.alharamain.data.models.NoticeType;
import com.gardanor.alharamain.ui.adapters.EditGalleryAdapter;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.GeneralUtils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;
import com.gardanor.alharamain.utils.views.ImagePicker;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import net.alhazmy13.hijridatepicker.date.hijri.HijriDatePickerDialog;

public class RequestNoticeActivity extends BaseActivity implements HijriDatePickerDialog.OnDateSetListener {

  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.content)
  LinearLayout content;
  @BindView(R.id.cb_male)
  AppCompatCheckBox cbMale;
  @BindView(R.id.cb_female)
  AppCompatCheckBox cbFemale;
  @BindView(R.id.tv_date)
  TextView tvDate;
  @BindView(R.id.et_message_tittle)
  EditText etMessageTittle;
  @BindView(R.id.et_message_body)
  EditText etMessageBody;
  @BindView(R.id.et_mobile)
  EditText etMobile;
  @BindView(R.id.et_mobile2)
  EditText etMobile2;
  @BindView(R.id.spinner_type)
  Spinner spinnerType;
  @BindView(R.id.spinner_locations)
  Spinner spinnerLocations;
  @BindView(R.id.btn_camera)
  View cameraButton;
  /**
   * Filled from the API responses. Spinner positions index straight into these lists, so their
   * order must match the adapters' order.
   */
  private ArrayList<NoticeType> noticeTypes = new ArrayList<>();
  private ArrayList<NoticeType> noticeLocations = new ArrayList<>();

  @BindString(R.string.required)
  String required;
  @BindString(R.string.error_invalid_mobile)
  String invalidMobile;
  @BindString(R.string.error_location)
  String errorLocation;
  /**
   * Null until a date is picked. Once set, it makes the picker reopen at that date instead of
   * today.
   */
  private Calendar cal;
  private Dialog dialog;
  private LocalRepo localRepo;
  /**
   * Local URIs of picked photos, which the adapter displays. The last entry is the one most
   * recently sent for upload.
   */
  private ArrayList<Uri> imagUri = new ArrayList<>();
  private EditGalleryAdapter adapter;
  /**
   * Names returned by the upload endpoint, in arrival order. They are sent with the notice as its
   * images.
   */
  private ArrayList<String> imgs = new ArrayList<>();
  private final CompositeDisposable disposables = new CompositeDisposable();
  @BindView(R.id.rv)
  RecyclerView rv;


  public interface RemoveImageListener {
    void onRemoveImg(int position);
  }

  @Override
  public String screenName() {
    return "";
  }

  /**
   * Compresses to JPEG at quality 75, then Base64-encodes with NO_WRAP, so the result is one
   * unbroken string with no line breaks.
   */
  public static String getEncoded64ImageStringFromBitmap(Bitmap bitmap) {
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 75, stream);
    byte[] byteFormat = stream.toByteArray();
    // get the base 64 string
    return Base64.encodeToString(byteFormat, Base64.NO_WRAP);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_request_notice);
    ButterKnife.bind(this);
    this.localRepo = new LocalRepoImpl(this);
    // The dialog's button both closes it and finishes the activity, taking the user away after a
    // successful request.
    dialog = DialogUtil.SuccessDialog(R.string.request_success, R.string.text_back_to_services, this, view -> {
      dialog.dismiss();
      finish();
    });
    updateToolbar(toolbar);
    toolbar.setTitle(R.string.text_service_notice_employee);
    // The toolbar's first child is used as the back control.
    toolbar.getChildAt(0).setOnClickListener(view -> onBackPressed());
    initTypes();
    initLocations();
    initImgList();

  }

  private void initImgList() {
    LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
    // Removal drops the same position from the adapter, imagUri and imgs, so it relies on the
    // three lists lining up by index.
    adapter = new EditGalleryAdapter(new ArrayList<>(), position -> {
      adapter.remove(position);
      imagUri.remove(position);
      imgs.remove(position);
    });
    rv.setLayoutManager(llm);
    rv.setAdapter(adapter);
  }

  private void initTypes() {
    // The adapter starts empty and is filled when the response arrives. onError reports the
    // failure, and the spinner stays empty.
    ArrayAdapter<String> countriesAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>());
    countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerType.setAdapter(countriesAdapter);
    // The lowercased app language code selects the language of the returned names. Work runs on
    // the io scheduler and results arrive on the main thread, where the adapter may be changed.
    GPHAPIBuilder.getEmployeeAPI()
        .getNoticeTypes(LocaleHelperImpl.getInstance(getApplicationContext())
            .getLanguage()
            .getCode()
            .toLowerCase())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ArrayList<NoticeType>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(ArrayList<NoticeType> noticeTypes) {
            // The list is replaced rather than appended to, keeping its indices equal to the
            // adapter's positions.
            RequestNoticeActivity.this.noticeTypes = noticeTypes;
            countriesAdapter.addAll(getTypesStrings(RequestNoticeActivity.this.noticeTypes));
          }

          @Override
          public void onError(Throwable e) {
            showNoConnection();
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Same flow as initTypes, for the location spinner and noticeLocations.
   */
  private void initLocations() {
    ArrayAdapter<String> countriesAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new ArrayList<>());
    countriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    spinnerLocations.setAdapter(countriesAdapter);
    GPHAPIBuilder.getEmployeeAPI()
        .getNoticeLocations(LocaleHelperImpl.getInstance(getApplicationContext())
            .getLanguage()
            .getCode()
            .toLowerCase())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<ArrayList<NoticeType>>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(ArrayList<NoticeType> noticeLocations) {
            RequestNoticeActivity.this.noticeLocations = noticeLocations;
            countriesAdapter.addAll(getTypesStrings(RequestNoticeActivity.this.noticeLocations));
          }

          @Override
          public void onError(Throwable e) {
            showNoConnection();
          }

          @Override
          public void onComplete() {

          }
        });
  }

  /**
   * Maps each entry to its name in order, so spinner position i shows types.get(i). An empty list
   * gives an empty spinner.
   */
  private ArrayList<String> getTypesStrings(ArrayList<NoticeType> types) {
    ArrayList<String> typesStrings = new ArrayList<>();
    for (NoticeType type : types) {
      typesStrings.add(type.getName());
    }
    return typesStrings;
  }


  @Override
  protected View getView() {
    return content;
  }

  @Override
  protected void onDestroy() {
    // Disposing cancels pending calls so their callbacks no longer run against this activity's
    // views.
    disposables.dispose();
    super.onDestroy();
  }

  @OnClick({R.id.btn_add_date, R.id.btn_camera, R.id.btn_send, R.id.cb_female, R.id.cb_male})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_camera:
        // Without permission it asks, and onRequestPermissionsResult then re-clicks this button.
        // With permission the picker opens only while fewer than three names have come back from
        // uploads. At three, the tap does nothing.
        if (!hasPermission()) requestPermission();
        else if (imgs.size() < 3){
          startActivityForResult(ImagePicker.getPickImageIntent(this), 111);
        }
        break;
      case R.id.btn_add_date:
        UmmalquraCalendar now = new UmmalquraCalendar();
        // Copies year, month and day from the last picked date. cal is built as an
        // UmmalquraCalendar, so these are Hijri fields.
        if (cal != null) now.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
        HijriDatePickerDialog.newInstance(this, now.get(UmmalquraCalendar.YEAR),
            now.get(UmmalquraCalendar.MONTH), now.get(UmmalquraCalendar.DATE))
            .show(getFragmentManager(), "HijriDatePickerDialog");
        break;
      case R.id.cb_female:
        // The two check boxes act as a radio pair. Tapping either checks it and unchecks the
        // other, so cbMale alone carries the choice.
        cbFemale.setChecked(true);
        cbMale.setChecked(false);
        break;
      case R.id.cb_male:
        cbFemale.setChecked(false);
        cbMale.setChecked(true);
        break;
      case R.id.btn_send:
        // Old errors are cleared first so only current failures show. Values are trimmed, so
        // whitespace-only input counts as empty.
        hideErrors();
        hideInputType();
        String messageTittle = etMessageTittle.getText().toString().trim();
        String messageBody = etMessageBody.getText().toString().trim();
        String mobile = etMobile.getText().toString().trim();
        String mobile2 = etMobile2.getText().toString().trim();
        if (isValid(mobile, messageTittle, messageBody, mobile2)) {
          sendRequest(mobile, messageTittle, messageBody, mobile2);
        }
        break;
    }

  }

  private void sendRequest(String mobile, String messageTittle, String messageBody, String mobile2) {
    // A position of -1 means a spinner has no items, which happens when its list never loaded. The
    // no-connection message is shown instead of indexing an empty list.
    if (spinnerType.getSelectedItemPosition() < 0 || spinnerLocations.getSelectedItemPosition() < 0) {
      showNoConnection();
      return;
    }
    showProgress();
    // Uses the stored employee id, the source ids of the chosen type and location, and the
    // uploaded names. cbMale.isChecked() is false both when female is chosen and when neither box
    // was ticked.
    Notice notice = new Notice(localRepo.getEmployee().getId(),
        messageTittle,
        noticeTypes.get(spinnerType.getSelectedItemPosition())
            .getSource_id(),
        messageBody,
        mobile,
        noticeLocations.get(
            spinnerLocations.getSelectedItemPosition()).getSource_id(),
        cbMale.isChecked(), imgs, mobile2);
    GPHAPIBuilder.getEmployeeAPI()
        .requestNotice(localRepo.getEmployee()
            .getToken()
            .getToken(), notice)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<Notice>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(Notice response) {
            hideProgress();
            // A normal response can still carry an error object. In that case its details are
            // shown and the success dialog is not.
            if (response.getError() != null) {
              showError(response.getError().getDetails());
            }
            else {
              dialog.show();
            }
          }

          @Override
          public void onError(Throwable e) {
            hideProgress();
            showNoConnection();
          }

          @Override
          public void onComplete() {
            hideProgress();
          }
        });
  }

  @Override
  public void onDateSet(HijriDatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
    // Grouping is off, so a four-digit year prints without a separator. Digits follow the app
    // language's locale.
    NumberFormat numberFormat = NumberFormat.getInstance(new Locale(LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode()));
    numberFormat.setGroupingUsed(false);
    // The picked values are Hijri fields, so cal holds that Hijri date. The month name is taken
    // from it in the app locale, and the label reads day - month - year.
    cal = new UmmalquraCalendar(year, monthOfYear, dayOfMonth);
    String local = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
    String monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
    tvDate.setText(numberFormat.format(dayOfMonth) + " - " + monthName + " - " + numberFormat.format(year));
    tvDate.setError(null);

  }

  /**
   * Checks every field rather than stopping at the first failure, so all errors show together. A
   * mobile must be digits only and at least 8 long: "12345678" passes, while "1234567" and
   * "+12345678" fail. The second mobile is optional and is checked only when filled.
   */
  private boolean isValid(String mobile, String messageTittle, String messageBody, String mobile2) {
    boolean isValid = true;
    if (TextUtils.isEmpty(messageTittle)) {
      showError(etMessageTittle, required);
      isValid = false;
    }
    if (TextUtils.isEmpty(messageBody)) {
      showError(etMessageBody, required);
      isValid = false;
    }
    if (TextUtils.isEmpty(mobile)) {
      showError(etMobile, required);
      isValid = false;
    }
    else if (!(mobile.matches("[0-9]+") && mobile.length() > 7)) {
      showError(etMobile, invalidMobile);
      isValid = false;
    }
    if (!TextUtils.isEmpty(mobile2) && !(mobile2.matches("[0-9]+") && mobile2.length() > 7)) {
      showError(etMobile2, invalidMobile);
      isValid = false;
    }
    return isValid;
  }

  private void showError(EditText editText, String error) {
    editText.setError(error);
  }

  private void hideErrors() {
    etMobile.setError(null);
    etMobile2.setError(null);
    etMessageBody.setError(null);
    etMessageTittle.setError(null);
    tvDate.setError(null);
  }

  private void requestPermission() {
    ActivityCompat.requestPermissions(this, Constants.IMAGE_PERMISSIONS, 111);
  }

  private boolean hasPermission() {
    return GeneralUtils.checkPermission(this, Constants.IMAGE_PERMISSIONS);
  }

  /**
   * Re-runs the camera click once permission is held, which opens the picker. If permission is
   * still missing, nothing happens.
   */
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if (hasPermission()) {
      cameraButton.performClick();
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 111 is the request code given when starting the picker, so any other result is ignored.
    if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
      Log.d("sss", "Ana hna");
      try {
        // Any failure while reading or encoding is printed and reported, and nothing is uploaded.
        Uri filePath = ImagePicker.getImageFromResult(this, resultCode, data);
        Bitmap bitmap;
        // Reads the picked URI; it is added at the end of imagUri once encoded.
        bitmap = MediaStore.Images.Media.getBitmap(
            getContentResolver(),
            filePath
        );
        String encoded = getEncoded64ImageStringFromBitmap(bitmap);
        imagUri.add(filePath);
        uploadImge(encoded);
      } catch (Exception ex) {
        ex.printStackTrace();
        showError();
      }
    }
  }

  private void uploadImge(String encoded64ImageStringFromBitmap) {
    Log.e("BASE", encoded64ImageStringFromBitmap);
    // Captured now so that a failure removes this exact URI even if more are added meanwhile.
    Uri uri = imagUri.get(imagUri.size() - 1);
    showProgress();
    GPHAPIBuilder.getEmployeeAPI().uploadImg(encoded64ImageStringFromBitmap).
        subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Observer<NoticePhotoUploadResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            disposables.add(d);
          }

          @Override
          public void onNext(NoticePhotoUploadResponse response) {
            hideProgress();
            // The returned name is what the notice will send. imagUri already holds the URI, so
            // the adapter only redraws from it.
            imgs.add(response.getName());
            adapter.updateAll(imagUri);
          }

          @Override
          public void onError(Throwable e) {
            hideProgress();
            // On failure the URI is dropped, so the strip shows only photos that have a matching
            // entry in imgs.
            imagUri.remove(uri);
            adapter.updateAll(imagUri);
            showNoConnection();
          }

          @Override
          public void onComplete() {
            hideProgress();
          }
        });
  }

}
