/*
 * Shows one permit's number, status text and list of comments, and downloads the attachments the
 * comment list asks for. The permit comes from the launching intent under KEY_PERMIT. The edit
 * menu appears only for status 2 with at least one comment, or for status 4, and opens
 * UploadAttachmentActivity with the same permit. A download is queued with DownloadManager, its id
 * kept in downloadId, and a status toast is shown at once. The receiver registered in onCreate
 * then reports the final status and, on success, opens the file through a FileProvider URI.
 */
package com.gardanor.alharamain.ui.wheelchairdriver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.app.Constants;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Permit;
import com.gardanor.alharamain.utils.helper.GeneralUtils;

import java.io.File;

public class PermitStatusActivity extends BaseActivity implements PermitCommentsAdapter.DownLoadListener, DownloadDocument.DownloadDocumentListner {

    /**
     * Intent extra key for the Parcelable permit, read in onCreate and passed on to
     * UploadAttachmentActivity.
     */
    public static final String KEY_PERMIT = "permit";
    /**
     * Set to the most recently created instance in onCreate.
     */
    public static PermitStatusActivity activity;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_permit_number)
    TextView tvPermitNumber;
    @BindView(R.id.tv_permit_status)
    TextView tvPermitStatus;
    @BindView(R.id.rv_comments)
    RecyclerView rvComments;
    /**
     * Bound with an id from bugbattle's R class rather than the app's; this layout is what getView
     * returns.
     */
    @BindView(bugbattle.io.bugbattle.R.id.content)
    LinearLayout content;
    private Permit permit;
    private PermitCommentsAdapter adapter;

    private DownloadManager downloadManager;
    /**
     * Id of the most recent queued download. The receiver ignores completions with any other id,
     * so starting a second download before the first ends means the first file is never opened.
     */
    private long downloadId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permit_status);
        // Binding must follow setContentView, since the lookups search the view tree that call
        // creates.
        ButterKnife.bind(this);
        activity = this;
        updateToolbar(toolbar);
        permit = getIntent().getParcelableExtra(KEY_PERMIT);
        // The title is set before setSupportActionBar, and afterwards the toolbar's first child
        // view is treated as the back control.
        toolbar.setTitle(permit.isRenew() ? R.string.text_renew_permit : R.string.text_add_permit);
        setSupportActionBar(toolbar);
        toolbar.getChildAt(0).setOnClickListener(view -> {
            onBackPressed();
        });
        // For status 2 the comment list is read for its size, so it must be non-null.
        if ((permit.getStatus() == 2 && permit.getComments().size() > 0) || permit.getStatus() == 4)
            createOptionsMenu(R.menu.menu_edit);


        tvPermitNumber.setText(String.valueOf(permit.getID()));
        tvPermitStatus.setText(permit.getStatusText());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new PermitCommentsAdapter(permit.getComments(),
                this);
        rvComments.setLayoutManager(linearLayoutManager);
        rvComments.setAdapter(adapter);

        // Listens for every completed download on the device; the receiver itself filters by
        // downloadId.
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(downloadReceiver, intentFilter);
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item still falls through to the base class below, and so does edit after
        // starting the next screen.
        if (item.getItemId() == R.id.action_edit) {
            Intent intent = new Intent(PermitStatusActivity.this, UploadAttachmentActivity.class);
            intent.putExtra(KEY_PERMIT, permit);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Without the permissions in Constants.IMAGE_PERMISSIONS, this call only asks for them and
     * downloads nothing; a later tap, once they are granted, starts the download.
     */
    @Override
    public void onDownloadFile(String url) {
        if (!hasPermission())
            requestPermission();
        else {
            // The file name is the text after the last slash, so a/b/c.pdf gives c.pdf; a URL with
            // no slash is used whole, because lastIndexOf returns -1.
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            downloadId = DownloadData(Uri.parse(url), fileName);
            Check_Image_Status(downloadId);
        }
    }

    /**
     * Also assigns downloadManager, which Check_Image_Status and the receiver query, so a download
     * must be queued here before either runs. The file goes into the app's own external Downloads
     * directory.
     */
    private long DownloadData(Uri uri, String fileName) {
        long downloadReference;
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(uri);
        request.setTitle("جارى التحميل");
        request.setDescription("تحميل مرفقات الطلب");
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS,
                fileName);
        downloadReference = downloadManager.enqueue(request);
        return downloadReference;
    }

    /**
     * Runs straight after enqueue, so the toast usually reports the pending state, and the final
     * state comes from the receiver. Nothing is shown if no row matches the id.
     */
    private void Check_Image_Status(long downloadReference) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadReference);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            DownloadStatus(cursor, downloadReference);
        }
    }

    private void DownloadStatus(Cursor cursor, long DownloadId) {

        //column for download  status
        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        int status = cursor.getInt(columnIndex);
        //column for reason code if the download failed or paused
        int columnReason = cursor.getColumnIndex(DownloadManager.COLUMN_REASON);
        int reason = cursor.getInt(columnReason);
        String statusText = "";
        // Any status other than pending, successful or failed leaves the toast text empty.
        switch (status) {
            case DownloadManager.STATUS_PENDING:
                statusText = "جارى التحميل";
                break;
            case DownloadManager.STATUS_SUCCESSFUL:
                statusText = "تم تحميل الصورة بنجاح فى التنزيلات";
                break;
            case DownloadManager.STATUS_FAILED:
                statusText = getString(R.string.error_general);
                break;
        }


        Toast toast = Toast.makeText(PermitStatusActivity.this,
                statusText,
                Toast.LENGTH_SHORT);
        toast.show();
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only this screen's own download is reported by its status, and its file is opened
            // only when the download succeeded.
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) return;
            Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor.moveToFirst()) {
                DownloadStatus(cursor, downloadId);
                // COLUMN_LOCAL_URI holds a file URI; getPath drops its scheme to give the path for
                // the File handed to onFileDownloaded.
                if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL)
                    onFileDownloaded(new File(Uri.parse(cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath()));
            }
        }
    };

    @Override
    public void onFileDownloaded(File file) {
        // ".pdf" anywhere in the path counts as PDF. Everything else is opened as an image. Both
        // are opened through the FileProvider authority "<package>.provider" with a read grant.
        if (file.getPath().contains(".pdf")) {
            Uri path = FileProvider.getUriForFile(PermitStatusActivity.this, getPackageName() + ".provider", file);
            Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
            pdfIntent.setDataAndType(path, "application/pdf");
            pdfIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(pdfIntent);
        } else {
            Intent intent = new Intent();
            intent.setAction(android.content.Intent.ACTION_VIEW);
            Uri uri = FileProvider.getUriForFile(PermitStatusActivity.this, getPackageName() + ".provider", file);
            intent.setDataAndType(uri, "image/*");
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
        }
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, Constants.IMAGE_PERMISSIONS, 111);
    }

    private boolean hasPermission() {
        return GeneralUtils.checkPermission(this, Constants.IMAGE_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
    }


    @Override
    public String screenName() {
        return "";
    }
}
