/*
 * Walks one survey from ConditionActivity's terms (type 1, survey id 1), through
 * SurveyDetailsActivity's visitor details, into QuestionnaireActivity. The questionnaire nests one
 * RecyclerView of questions inside each section row. The details form is first saved with a
 * zero-day duration and no date or country, to see its three errors. The questionnaire is first
 * sent unanswered, to see the fill-answers message. Once every question's first option is chosen,
 * the send succeeds and both screens finish.
 */
package com.gardanor.alharamain.ui.services.madina;

import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.ui.services.ServicesTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SurveyDetailsActivityTest extends ServicesTestBase {

    @Test
    public void detailsThenEveryQuestionAnsweredThenBothScreensClose() {
        signIn();
        ConditionActivity terms = Robolectric.buildActivity(ConditionActivity.class,
                new Intent().putExtra("type", 1).putExtra("id", 1).putExtra("tittle", "Survey")).setup().get();
        click(terms, R.id.cb_agree);
        click(terms, R.id.btn_next);
        SurveyDetailsActivity details = Robolectric.buildActivity(SurveyDetailsActivity.class,
                shadowOf(terms).getNextStartedActivity()).setup().get();
        type(details, R.id.et_age, "34");
        type(details, R.id.et_duration, "0");
        // A duration of 0 is reported as invalid days rather than as missing; 3 is accepted below.
        click(details, R.id.btn_save);
        assertError(details, R.id.et_duration, R.string.error_invalid_days);
        assertError(details, R.id.tv_date, R.string.required);
        assertError(details, R.id.spinner_country, R.string.required);
        type(details, R.id.et_duration, "3");
        pickNation(details);
        // pickNation runs twice: once for the default nationality spinner, and once for the
        // country spinner that was reported as required.
        pickNation(details, R.id.spinner_country);
        click(details, R.id.btn_add_date);
        pickDate(details, 1446, 9, 2);
        click(details, R.id.btn_save);

        QuestionnaireActivity questions = Robolectric.buildActivity(QuestionnaireActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        RecyclerView sections = questions.findViewById(R.id.rv_questionnaire);
        // Binds the first section before the first send, so the questionnaire's rows exist when
        // the unanswered send is checked.
        row(sections, 0);
        click(questions, R.id.btn_send);
        assertTrue(shown(questions, questions.getString(R.string.fill_answers)));
        for (int s = 0; s < sections.getAdapter().getItemCount(); s++) {
            RecyclerView rows = row(sections, s).findViewById(R.id.rv_questions);
            for (int q = 0; q < rows.getAdapter().getItemCount(); q++) {
                // Each question row keeps its RadioGroup as the first child of its content view,
                // and clicking that group's first button answers the question.
                RadioGroup answers = (RadioGroup) ((android.view.ViewGroup) row(rows, q).findViewById(R.id.content)).getChildAt(0);
                click(answers.getChildAt(0));
            }
        }
        // a row bound again shows the answer already chosen
        RecyclerView first = row(sections, 0).findViewById(R.id.rv_questions);
        // Rebinding the first section's question rows means the checked state must come from the
        // stored answers, not from the views clicked earlier.
        first.getAdapter().notifyDataSetChanged();
        RadioGroup again = (RadioGroup) ((android.view.ViewGroup) row(first, 0).findViewById(R.id.content)).getChildAt(0);
        assertEquals(again.getChildAt(0).getId(), again.getCheckedRadioButtonId());
        click(questions, R.id.btn_send);
        assertEquals(questions.getString(R.string.questionar_success), confirmSuccess());
        assertTrue(questions.isFinishing());
        // The details screen finishing as well shows that a successful questionnaire closes the
        // whole flow, not only itself.
        assertTrue(details.isFinishing());
    }
}
