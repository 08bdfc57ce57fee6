/*
 * Shows a survey: it loads the questions for one questionnaire from the visitor API, lists them by
 * section, and on send checks that every question is answered before posting the answers. The
 * questionnaire arrives through the intent and stays in a field. Its answers list is rebuilt from
 * the adapter's data just before sending. Both network calls run on an IO thread, report back on
 * the main thread, and are collected in one CompositeDisposable that is disposed in onDestroy. A
 * successful send shows a dialog whose button closes the screen and posts a FinishEvent.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.api.GPHAPIBuilder;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.api.response.QuestionResponse;
import com.gardanor.alharamain.data.api.response.QuestionnaireResponse;
import com.gardanor.alharamain.data.events.FinishEvent;
import com.gardanor.alharamain.data.injictor.LocalRepo;
import com.gardanor.alharamain.data.injictor.LocalRepoImpl;
import com.gardanor.alharamain.data.models.Question;
import com.gardanor.alharamain.data.models.Questionnaire;
import com.gardanor.alharamain.data.models.Section;
import com.gardanor.alharamain.ui.adapters.SectionsAdapter;
import com.gardanor.alharamain.utils.helper.DialogUtil;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_questionnaire)
    RecyclerView rvQuestionnaire;
    /**
     * Read from the intent extra "Questionnaire" in onCreate, which calls getQuestionnaireId on
     * it, so the extra must be present.
     */
    private Questionnaire questionnaire;
    private SectionsAdapter adapter;
    private Dialog dialog;
    private LocalRepo localRepo;
    /**
     * Holds both subscriptions so onDestroy can stop their callbacks from touching the views of a
     * destroyed screen.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @BindView(R.id.content)
    LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questionnaire);
        ButterKnife.bind(this);
        localRepo = new LocalRepoImpl(this);
        questionnaire = getIntent().getParcelableExtra("Questionnaire");
        updateToolbar(toolbar);
        toolbar.setTitle(getIntent().getStringExtra("tittle"));
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        // The listener reads the dialog field only when its button is clicked, after this
        // assignment has finished. Closing through this button calls finish rather than
        // onBackPressed, so no cancel event is logged.
        dialog = DialogUtil.SuccessDialog(R.string.questionar_success, R.string.text_back, this, v -> {
            dialog.dismiss();
            finish();
            EventBus.getDefault().post(new FinishEvent());
        });
        initQuestions(questionnaire.getQuestionnaireId());
    }

    private void initQuestions(Integer questionId) {
        showProgress();
        rvQuestionnaire.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; sections arrive later from the first response.
        adapter = new SectionsAdapter(new ArrayList<>());
        rvQuestionnaire.setAdapter(adapter);
        // Filters by lower-cased language code and source id in a JSON where-clause; for code "AR"
        // and id 7 it reads {"where":{"lang":"ar","source_id":7}}.
        String previewQuery = "{\"where\":{\"lang\":\"" + LocaleHelperImpl.getInstance(this).getLanguage().getCode().toLowerCase() + "\",\"source_id\":" + questionId + "}}";
        GPHAPIBuilder.getVisitorAPI()
                .getQuestions(localRepo.getUser().getToken().getToken(), previewQuery, LocaleHelperImpl.getInstance(getApplicationContext()).getLanguage().getCode().toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<QuestionResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ArrayList<QuestionResponse> questionResponses) {
                        hideProgress();
                        // Only the first element's sections are shown; a null or empty list leaves
                        // the list empty with no message.
                        if (questionResponses != null && questionResponses.size() > 0) {
                            adapter.updateAll(questionResponses.get(0).getSections());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // Any failure here is reported as no connection.
                        showNoConnection();
                    }

                    @Override
                    public void onComplete() {
                        hideProgress();
                    }
                });
    }

    private void sendRequest() {
        showProgress();
        GPHAPIBuilder.getVisitorAPI()
                .sendAnswers(localRepo.getUser().getToken().getToken(), questionnaire)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QuestionnaireResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(QuestionnaireResponse response) {
                        hideProgress();
                        // An error object in a normal response is shown as a message, and the
                        // dialog stays hidden.
                        if (response.getError() != null)
                            showError(response.getError().getMessage());
                        else {
                            // Analytics logs the request id only when a status is present, but the
                            // dialog shows either way.
                            if (response.getStatus() != null)
                                analyticsFactory.onServiceSuccess("Survey", String.valueOf(response.getStatus().getRequestId()));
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
    public void onBackPressed() {
        // The toolbar's back action also comes here, so leaving by it counts as a cancel in
        // analytics.
        super.onBackPressed();
        analyticsFactory.onServiceCanceled("Survey");
    }

    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        // Any unanswered question stops the send with one message, before the answer list is
        // touched.
        for (Section section : adapter.getData()) {
            for (Question question : section.getQuestions()) {
                if (question.getFinalAnswer() == null) {
                    showError(getString(R.string.fill_answers));
                    return;
                }
            }
        }

        questionnaire.getAnswers().clear();
        for (Section section : adapter.getData()) {
            for (Question question : section.getQuestions()) {
                // The answer list is cleared first, so each successful check sends exactly one
                // full set of answers.
                questionnaire.getAnswers().add(question.getFinalAnswer());
            }
        }
        // Sends the questionnaire object itself, whose answers list now holds one final answer per
        // question in adapter order.
        sendRequest();

    }

    @Override
    protected void onDestroy() {
        // Disposing also makes any subscription added later be disposed at once.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "";
    }
}
