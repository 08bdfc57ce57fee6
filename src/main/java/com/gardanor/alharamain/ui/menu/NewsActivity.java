/*
 * Lists the latest news of the saved mosque and shows one item in full on the same screen. Both
 * requests go to GPHAPIBuilder's API on the io scheduler and return on the main thread. Each
 * request shows the progress view and hides it on every outcome. The list view and the details
 * view are swapped by visibility. The back button uses that visibility to decide whether to return
 * to the list or leave the screen.
 */
package com.gardanor.alharamain.ui.menu;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.News;
import com.gardanor.alharamain.ui.adapters.NewsAdapter;
import com.gardanor.alharamain.ui.adapters.NewsImageAdapter;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;

/**
 * The mosque's latest news; a tapped item is loaded whole and shown with its images.
 */
public class NewsActivity extends BaseActivity {

    private NewsAdapter adapter;
    /**
     * listView and rv_news are the same view, found by the same id. listView is only used to hide
     * and show it.
     */
    private View listView, detailsView;
    private String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.text_news);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        updateToolbar(toolbar);
        listView = findViewById(R.id.rv_news);
        detailsView = findViewById(R.id.view_news_details);
        // The language code is read once here and sent with both requests, so the news arrive in
        // the app's current language.
        language = LocaleHelperImpl.getInstance(this).getLanguage().getCode();

        RecyclerView rvNews = findViewById(R.id.rv_news);
        rvNews.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsAdapter(new ArrayList<>());
        // Only the id of the tapped item is used. The full item is fetched again, because the
        // details need the body and photos.
        adapter.setOnItemClickListener((view, position) -> loadNews(adapter.getData().get(position).getId()));
        rvNews.setAdapter(adapter);
        loadLatestNews();
    }

    private void loadLatestNews() {
        showProgress();
        // A JSON filter string: entries whose haram field equals the stored mosque value, at most
        // 20 of them. The mosque value is placed between quotes as it is.
        String filter = "{\"where\":{\"haram\":\"" + new LocalRepoImpl(this).getMsjed() + "\"},\"limit\":20}";
        GPHAPIBuilder.getGPHAPI().getLatestNews(filter, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<ArrayList<News>>>() {
                    @Override
                    public void onNext(Response<ArrayList<News>> response) {
                        hideProgress();
                        // A response with an error status or an empty body counts as a server
                        // error. A thrown failure, such as no network, reaches onError and shows
                        // the no-connection message instead.
                        if (response.isSuccessful() && response.body() != null) {
                            // The adapter's contents are replaced, not appended to.
                            adapter.updateAll(response.body());
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void loadNews(String id) {
        showProgress();
        GPHAPIBuilder.getGPHAPI().getNews(id, language)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Response<News>>() {
                    @Override
                    public void onNext(Response<News> response) {
                        hideProgress();
                        // The details are shown only for a successful response that has a body.
                        // Otherwise the list stays visible.
                        if (response.isSuccessful() && response.body() != null) {
                            showDetails(response.body());
                        } else {
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void showDetails(News news) {
        ((TextView) detailsView.findViewById(R.id.tv_news_tittle)).setText(news.getTitle());
        ((TextView) detailsView.findViewById(R.id.tv_news_body)).setText(Html.fromHtml(news.getBody() == null ? "" : news.getBody()));
        ArrayList<String> images = new ArrayList<>();
        // The photo gallery is used when it has entries. Otherwise the pager gets a single page
        // with the main photo.
        if (news.getPhotos() != null && !news.getPhotos().isEmpty()) images.addAll(news.getPhotos());
        else images.add(news.getMainPhoto());
        ((ViewPager) detailsView.findViewById(R.id.vp_news_images)).setAdapter(new NewsImageAdapter(images));
        listView.setVisibility(View.GONE);
        detailsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While an item is open, back returns to the list without leaving the activity.
        if (detailsView.getVisibility() == View.VISIBLE) {
            detailsView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected View getView() {
        return findViewById(R.id.content);
    }

    @Override
    public String screenName() {
        return "News screen";
    }
}
