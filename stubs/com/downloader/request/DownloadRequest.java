// Part of the small working replacement for PRDownloader (com.downloader, not served here): one
// download. start() fetches the URL with OkHttp on a background thread and calls the listeners
// on the main thread: start, progress (about every 1%), then complete or error.
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadRequest {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final AtomicInteger IDS = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url, dirPath, fileName;
    private OnStartOrResumeListener onStartOrResume;
    private OnProgressListener onProgress;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResume = listener;
        return this;
    }

    /** Kept for the call; this replacement never pauses. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    /** Kept for the call; this replacement is never cancelled. */
    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgress = listener;
        return this;
    }

    /** Starts the download and returns its id. */
    public int start(OnDownloadListener listener) {
        EXECUTOR.execute(() -> run(listener));
        return IDS.incrementAndGet();
    }

    private void run(OnDownloadListener listener) {
        File file = new File(dirPath, fileName);
        File part = new File(dirPath, fileName + ".part");
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                fail(listener, response.code() + " " + response.message());
                return;
            }
            if (onStartOrResume != null) main.post(onStartOrResume::onStartOrResume);
            ResponseBody body = response.body();
            long total = body.contentLength(), done = 0, reported = 0;
            part.getParentFile().mkdirs();
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (onProgress != null && (done - reported >= Math.max(total / 100, 8192) || done == total)) {
                        reported = done;
                        Progress progress = new Progress(done, total);
                        main.post(() -> onProgress.onProgress(progress));
                    }
                }
            }
            if (!part.renameTo(file)) throw new IOException("cannot write " + file);
            main.post(listener::onDownloadComplete);
        } catch (IOException | RuntimeException e) {
            part.delete();
            fail(listener, e.getMessage());
        }
    }

    private void fail(OnDownloadListener listener, String message) {
        main.post(() -> listener.onError(new Error(message)));
    }
}
