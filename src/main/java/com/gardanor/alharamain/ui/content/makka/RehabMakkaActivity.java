/*
 * Hub screen whose buttons start UmraMnasekActivity, HajjManskActivity, AzkarActivity and
 * VisitingAdabNabwiActivity, and whose Quran button opens PDFActivity or downloads the PDF first.
 * A Quran tap checks whether the PDF file exists. If it does, PDFActivity opens; if not, btnQuran
 * is disabled and DownloadQuraanService is started. The button is turned back on either by
 * onResume, once the file exists, or by the EventBus failure event. The activity is registered on
 * the default bus in onCreate and unregistered in onDestroy.
 */
package com.gardanor.alharamain.ui.content.makka;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.events.QuranDownloadFailed;
import com.gardanor.alharamain.ui.content.AzkarActivity;
import com.gardanor.alharamain.ui.content.madina.VisitingAdabNabwiActivity;
import com.gardanor.alharamain.ui.quran.PDFActivity;
import com.gardanor.alharamain.utils.DownloadQuraanService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

public class RehabMakkaActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.btnQuran)
    View btnQuran;
    /**
     * Built once in onCreate, then tested with exists() on each Quran tap and on every resume;
     * nothing here creates or deletes the file.
     */
    File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rehab_makka);
        ButterKnife.bind(this);
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_rehab);
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        // A failed download is reported through onDownloadFailed.
        EventBus.getDefault().register(this);
        // The path is the string form of the app's external documents directory followed by the
        // file name.
        pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/quran-madinah.pdf");
    }

    @Override
    protected View getView() {
        return null;
    }

    @OnClick({R.id.btnAzkar, R.id.btnHejj, R.id.btnQuran, R.id.btnUmra, R.id.btnVisiting})
    public void onViewClicked(View view) {
        // Only the five ids listed in @OnClick reach this switch, and each has a case.
        switch (view.getId()) {
            case R.id.btnQuran:
                initDownload();
                break;
            case R.id.btnUmra:
                startActivity(new Intent(RehabMakkaActivity.this, UmraMnasekActivity.class));
                break;
            case R.id.btnHejj:
                startActivity(new Intent(RehabMakkaActivity.this, HajjManskActivity.class));
                break;
            case R.id.btnAzkar:
                startActivity(new Intent(RehabMakkaActivity.this, AzkarActivity.class));
                break;
            case R.id.btnVisiting:
                startActivity(new Intent(RehabMakkaActivity.this, VisitingAdabNabwiActivity.class));
                break;
        }
    }

    /**
     * Disabling the button stops further taps from starting the service again while a download is
     * pending. PDFActivity is started with no extras, so the path it opens is not passed from
     * here.
     */
    private void initDownload() {
        if (pdfFile.exists())
            startActivity(new Intent(this, PDFActivity.class));
        else {
            btnQuran.setEnabled(false);
            startService(new Intent(RehabMakkaActivity.this, DownloadQuraanService.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables btnQuran once the file exists; onDownloadFailed does it when the download
        // fails.
        if (pdfFile.exists()) btnQuran.setEnabled(true);
    }

    @Subscribe
    public void onDownloadFailed(QuranDownloadFailed event) {
        // Re-enabling the button lets the user tap Quran again to retry the download.
        btnQuran.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops failure events from reaching an activity that
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public String screenName() {
        return "In rehab alHaram screen";
    }
}
