/*
 * Shows one employee notice with its replies and lets the user reply to it or close it. The notice
 * passed in the launch intent under "notice" supplies the id. Each onResume fetches the latest
 * copy from the employee API with the stored token and the current language code, and initData
 * fills the views from whichever notice is held. Replies and closing go through the same API: a
 * successful reply reloads the notice, and a successful close finishes the activity. All three
 * requests run on the io scheduler, deliver on the main thread, and join one CompositeDisposable
 * that onDestroy clears.
 */
package com.gardanor.alharamain.ui.employment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Notice;
import com.gardanor.alharamain.ui.adapters.ReplyAdapter;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Response;

public class NoticeDetailsActivity extends BaseActivity {
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.btn_reply)
    Button btnReply;
    @BindView(R.id.tv_notice_number)
    TextView tvNoticeNumber;
    @BindView(R.id.tv_notice_date)
    TextView tvNoticeDate;
    @BindView(R.id.tv_notice_type)
    TextView tvNoticeType;
    @BindView(R.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R.id.tv_notice_phone)
    TextView tvNoticePhone;
    @BindView(R.id.tv_notice_mobile)
    TextView tvNoticeMobile;
    @BindView(R.id.tv_notice_rakam)
    TextView tvNoticeRakam;
    @BindView(R.id.tv_notice_tittle)
    TextView tvNoticeTittle;
    @BindView(R.id.tv_notice_location)
    TextView tvNoticeLocation;
    @BindView(R.id.tv_notice_desc)
    TextView tvNoticeDesc;
    @BindView(R.id.tv_notice_status)
    TextView tvNoticeStatus;
    @BindView(R.id.tv_notice_date_date)
    TextView tvNoticeDateDate;
    /**
     * Starts as the intent's copy and is replaced by each successful fetch; initData reads only
     * this field.
     */
    private Notice notice;

    private ReplyAdapter adapter;
    private LocalRepo localRepo;
    /**
     * Reply dialog, built once in onCreate and shown again on each reply click.
     */
    private Dialog dialog;
    /**
     * Collects each subscription in onSubscribe so onDestroy can dispose them, which stops late
     * callbacks from touching the views of a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notice_details);
        ButterKnife.bind(this);

        localRepo = new LocalRepoImpl(NoticeDetailsActivity.this);
        // The intent must carry a notice, because onResume reads its id right away.
        notice = getIntent().getParcelableExtra("notice");
        // The lambda reads the dialog field only when the user submits, and by then the assignment
        // on this line has completed.
        dialog = DialogUtil.showReplyDialog(this, reply -> {
            dialog.dismiss();
            sendReply(reply);
        });

        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_service_notice_employee);
        toolbar.getChildAt(0).setOnClickListener(v -> {
            onBackPressed();
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume refreshes the details every time the screen comes to the
        // foreground, the first start included.
        loadNotice(notice.getId());
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    private void loadNotice(String id) {
        showProgress();
        // The language code is lowercased before it is sent, so a code of "AR" goes out as "ar".
        GPHAPIBuilder.getEmployeeAPI().getNotice(id
                , localRepo.getEmployee().getToken().getToken(),
                LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase()
        ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Notice>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Response<Notice> notice) {
                        hideProgress();
                        // Three outcomes: a successful response with no error field replaces the
                        // notice and redraws; a successful response that carries an error leaves
                        // the screen as it is; an HTTP failure shows an error but still draws the
                        // notice already held.
                        if (notice.isSuccessful()) {
                            if (notice.body().getError() == null) {
                                NoticeDetailsActivity.this.notice = notice.body();
                                initData();
                            }
                        } else {
                            showError();
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // A stream failure still fills the views from the held notice, so the
                        // intent's copy is shown when no fetch succeeds.
                        initData();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void initData() {
        // Hide the close button when closing is not allowed or the notice is already closed
        if (notice.getCloseType() != null && !notice.getCloseType()
                || notice.getStatus().getDescription().equalsIgnoreCase(getString(R.string.notice_closed))
                || notice.getStatus().getDescription().equalsIgnoreCase(getString(R.string.notice_owner_closed))
        ) {
            // && binds tighter than ||, so a null close type only skips the first test; the status
            // checks compare case-insensitively against localized strings, and getStatus must not
            // be null.
            btnClose.setVisibility(View.GONE);
        }
        tvNoticeDesc.setText(notice.getNoticeContent());
        tvNoticeNumber.setText(String.valueOf(notice.getNoticN()));
        tvNoticePhone.setText(notice.getTelExt());
        tvNoticeMobile.setText(notice.getTelExt2());
        tvNoticeTittle.setText(notice.getNoticeTitle());
        tvNoticeType.setText(notice.getStatus().getDescription());
        // The status icon is drawn at the start side of the text at its intrinsic size.
        tvNoticeType.setCompoundDrawablesRelativeWithIntrinsicBounds(notice.getStatus().getIcon(), 0, 0, 0);
        tvNoticeLocation.setText(notice.getLocName());
        tvNoticeStatus.setText(notice.getNoticeTypeDes());

        // The pattern expects UTC with milliseconds and a literal Z; the Z is matched as plain
        // text, which is why the zone is set to GMT explicitly.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = simpleDateFormat.parse(notice.getRecordDate());
            // The instant is shown in the Umm al-Qura calendar; MONTH counts from zero, hence the
            // +1, and no field is zero-padded, so month 3, day 7 prints as "year - 3 - 7" and 9:05
            // prints as "9:5".
            Calendar cal = new UmmalquraCalendar();
            cal.setTime(date);
            tvNoticeDate.setText(cal.get(Calendar.YEAR) + " - " + (cal.get(Calendar.MONTH) + 1) + " - " + cal.get(Calendar.DATE));
            tvNoticeDateDate.setText(cal.get(Calendar.YEAR) + " - " + (cal.get(Calendar.MONTH) + 1) + " - " + cal.get(Calendar.DATE));
            tvNoticeTime.setText(cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The reply list is attached only when it holds at least one reply; a null or empty list
        // leaves any earlier adapter in place.
        if (notice.getReplies() != null && notice.getReplies().size() > 0) {
            loadReplays();
        }

    }

    private void loadReplays() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // A new adapter is built on each load, over the current notice's reply list.
        adapter = new ReplyAdapter(notice.getReplies());
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "";
    }

    @OnClick({R.id.btn_close, R.id.btn_reply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                closeNotice();
                break;
            case R.id.btn_reply:
                dialog.show();
                break;
        }
    }


    /**
     * Single-method callback that carries the entered reply text.
     */
    public interface ReplayListenter {
        void onReplay(String reply);
    }

    private void sendReply(String reply) {
        showProgress();
        // The token comes first here, then the notice id, which is the reverse of the order used
        // by getNotice.
        GPHAPIBuilder.getEmployeeAPI().replyNotice(localRepo.getEmployee().getToken().getToken(),
                notice.getId(),
                reply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Notice>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Notice notice) {
                        hideProgress();
                        // A response with no error field can still carry the message "Can't insert
                        // data" (in any case), and that is shown as a failure; any other message
                        // counts as success and reloads the notice so the new reply appears.
                        if (notice.getError() == null) {
                            if (notice.getMessage().equalsIgnoreCase("Can't insert data")) {
                                showError(notice.getMessage());
                            } else
                                loadNotice(NoticeDetailsActivity.this.notice.getId());
                        } else {
                            showError(notice.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Any stream error, a non-2xx response included since the observer takes
                        // the body type, is shown as no connection.
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void closeNotice() {
        showProgress();
        GPHAPIBuilder.getEmployeeAPI().closeNotice(localRepo.getEmployee()
                .getToken().getToken()
                , notice.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Notice>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(Notice notice) {
                        hideProgress();
                        // An error field in the response blocks closing and shows its message;
                        // otherwise the activity finishes and the user returns to the previous
                        // screen.
                        if (notice.getError() != null) {
                            showError(notice.getMessage());
                            return;
                        }
                        NoticeDetailsActivity.this.finish();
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
}
