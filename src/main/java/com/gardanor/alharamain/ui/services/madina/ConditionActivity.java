/*
 * Shows the terms text for one of three services and lets the user continue only after ticking the
 * agree box. The "type" extra chooses both the next screen and the keyword placed in a JSON
 * where-filter, together with the current language code. The fetched article's HTML body and title
 * fill the text views. Pressing next with the box ticked passes the "id" and "tittle" extras on to
 * the chosen screen and closes this one. The request is disposed in onDestroy.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.models.Article;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class ConditionActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.cb_agree)
    CheckBox checkBox;

    /**
     * Stays null for any type other than 0, 1 or 2, in which case the next button does nothing.
     */
    private Intent intent;
    private int type;
    private int sourceId;
    private String tittle;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_condition);
        ButterKnife.bind(this);
        tittle = getIntent().getStringExtra("tittle");
        updateToolbar(toolbar);
        toolbar.setTitle(tittle);
        ((View)toolbar.getChildAt(0)).setOnClickListener(view -> onBackPressed());

        // A missing type defaults to 0, the seclusion terms, and a missing id defaults to 1.
        type = getIntent().getIntExtra("type", 0);
        sourceId = getIntent().getIntExtra("id", 1);
        switch (type) {
            case 0:
                intent = new Intent(this, RequestSeclusionActivity.class);
                // A language code of "EN" produces {"where":{"keyword":"seclusion","lang":"en"}};
                // the other two cases differ only in the keyword.
                requestContent("{\"where\":{\"keyword\":\"seclusion\",\"lang\":\"" + LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase() + "\"}}");
                break;
            case 1:
                intent = new Intent(this, SurveyDetailsActivity.class);
                requestContent("{\"where\":{\"keyword\":\"questionnaire\",\"lang\":\"" + LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase() + "\"}}");
                break;
            case 2:
                intent = new Intent(this, ZamzamRequestActivity.class);
                requestContent("{\"where\":{\"keyword\":\"zamzam\",\"lang\":\"" + LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase() + "\"}}");
            break;
        }
    }

    /**
     * The language code is sent twice, inside the filter string and as a separate request
     * argument.
     */
    private void requestContent(String content) {
        GPHAPIBuilder.getGPHAPI().getContent(
                content,
                LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<Article>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request if the screen closes before the
                        // response arrives.
                        disposable = d;
                    }

                    @Override
                    public void onNext(Response<Article> articleResponse) {
                        // isSuccessful is checked first, so body() is read only for a successful
                        // response. The article counts only when its error field is null.
                        if (articleResponse.isSuccessful() && articleResponse.body().getError() == null) {
                            tvBody.setText(Html.fromHtml(articleResponse.body().getBody()));
                            tvTittle.setText(Html.fromHtml(articleResponse.body().getTitle()));

                            // For the zamzam terms (type 2) the title view is hidden and only the
                            // body is shown.
                            if(type == 2) {
                                tvTittle.setVisibility(View.GONE);
                            }
                        } else {
                            // Both a failed response and an article carrying an error show the
                            // error state, leaving the text views unfilled.
                            showError();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public String screenName() {
        return "Service terms and conditions screen";
    }

    @OnClick(R.id.btn_next)
    public void onViewClicked() {
        // An unchecked box makes the press do nothing, with no message to the user.
        if(checkBox.isChecked())
            navigateToNext();
    }

    private void navigateToNext() {
        // Null when the type matched no case in onCreate.
        if (intent != null) {
            intent.putExtra("id", sourceId);
            intent.putExtra("tittle", tittle);
            startActivity(intent);
            // Finishing here means going back from the next screen skips these terms.
            finish();
        }
    }
}
