/*
 * Hub screen for the Medina sections. Five of its buttons open other screens, and btnQuran opens
 * the Quran PDF or starts downloading it. While a download runs, btnQuran stays disabled. onResume
 * enables it again once the file exists, and a QuranDownloadFailed event received over EventBus
 * enables it after a failure. The EventBus registration is made in onCreate and removed in
 * onDestroy, so failure events reach the screen only during that span.
 */
package com.gardanor.alharamain.ui.content.madina;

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
import com.gardanor.alharamain.ui.quran.PDFActivity;
import com.gardanor.alharamain.utils.DownloadQuraanService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.File;

public class RehabActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.btnQuran)
    View btnQuran;

    /**
     * Expected location of the downloaded PDF, in the Documents folder of the app's external files
     * directory. It is built once in onCreate, and its existence is checked again on each tap and
     * each resume.
     */
    File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rehab);
        ButterKnife.bind(this);
        // updateToolbar runs before the title is set on the toolbar and before a click listener is
        // attached to its first child, which must exist at this point.
        updateToolbar(toolbar);
        toolbar.setTitle(R.string.text_rehab);
        toolbar.getChildAt(0).setOnClickListener(v-> onBackPressed());
        // A failed download is reported through onDownloadFailed.
        EventBus.getDefault().register(this);
        pdfFile = new File(getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) + "/" + "quran-madinah.pdf");
    }

    @Override
    protected View getView() {
        return null;
    }

    /**
     * Every listed id must exist in activity_rehab; the switch sends btnQuran to initDownload and
     * starts a screen for each of the others.
     */
    @OnClick({R.id.btnSalam, R.id.btnVisiting, R.id.btnRawda, R.id.btnAzkar, R.id.btnVideos,R.id.btnQuran})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnQuran:
                initDownload();
                break;
            case R.id.btnAzkar:
                startActivity(new Intent(this, AzkarActivity.class));
                break;
            case R.id.btnVideos:
                startActivity(new Intent(this, VideosListActivity.class));
                break;
            case R.id.btnRawda:
                startActivity(new Intent(this, RawdaMadinaActivity.class));
                break;
            case R.id.btnVisiting:
                startActivity(new Intent(this, ProphetVisitingAdabActivity.class));
                break;
            case R.id.btnSalam:
                startActivity(new Intent(this, NabwiSalamActivity.class));
                break;
        }

    }

    // Opens the Quran PDF if it is already downloaded, otherwise starts downloading it
    private void initDownload() {
        if (pdfFile.exists()) {
            // The intent carries no extras, so pdfFile.exists() is the only check made before
            // PDFActivity opens.
            Intent intent = new Intent(this, PDFActivity.class);
            startActivity(intent);
        } else {
            // Disabled so repeated taps do not start the download service again. onResume
            // re-enables it once the file exists, onDownloadFailed when the download fails.
            btnQuran.setEnabled(false);
            Intent downloadService = new Intent(this, DownloadQuraanService.class);
            startService(downloadService);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only enables the button and never disables it. If the file is still missing, the button
        // keeps whatever state initDownload or onDownloadFailed left it in.
        if (pdfFile.exists()) {
            btnQuran.setEnabled(true);
        }
    }

    @Subscribe
    public void onDownloadFailed(QuranDownloadFailed event) {
        // Enables the button again so that a new tap can retry the download.
        btnQuran.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Matches the register in onCreate. Without it, EventBus would keep a reference to the
        // destroyed activity and keep delivering failure events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {}

    @Override
    public String screenName() {
        return "In Rehab AlHaram screen";
    }
}
