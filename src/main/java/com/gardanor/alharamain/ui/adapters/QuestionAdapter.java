/*
 * Shows each Question as a row of answer choices drawn as a RadioGroup, rebuilt from the
 * question's answers on every bind. A written-answer box appears only for weak or unknown choices.
 * The chosen answer is kept on the Question as a FinalAnswer carrying the answer's id. Text typed
 * into the box, or saved with the add-answer button, goes into that FinalAnswer. Weak and unknown
 * answers are matched by text, ignoring case, against fixed strings in three languages held in the
 * fields.
 */
package com.gardanor.alharamain.ui.adapters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Answer;
import com.gardanor.alharamain.data.models.FinalAnswer;
import com.gardanor.alharamain.data.models.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionAdapter   extends ParentRecyclerAdapter<Question> {

    /**
     * Any answer text equal to one of these, ignoring case, opens the written-answer box through
     * asksForWrittenAnswer.
     */
    private String weak_en = "weak";
    private String weak_ar = "ضعيفة";
    private String weak_ur = "کمزور";

    /**
     * Answers equal to one of these also open the box, and drawRadioButton gives them the
     * radio_button_unknown drawable.
     */
    private String never_en = "I do not know";
    private String never_ar = "لا أعلم";
    private String never_ur = "میں نہیں جانتا";

    public QuestionAdapter(List<Question> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question, parent, false);
        // Unlike PlaceListAdapter and PrayerAdapter, no itemClickListener is given to the holder.
        QuestionAdapter.ViewHolder holder = new QuestionAdapter.ViewHolder(layoutView);
        return holder;
    }


    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        final QuestionAdapter.ViewHolder viewHolder=((QuestionAdapter.ViewHolder)holder);
        final Question question =data.get(position);
        viewHolder.tvQuestion.setText(question.getName());

      // drawRadioButton replaces whatever the content layout held, so a reused row never keeps the
      // previous question's buttons.
      RadioGroup radioGroup=  drawRadioButton(question.getAnswers(),viewHolder.content);
        // The answer already chosen is checked again before the listener is set, so its kept
        // FinalAnswer and written text stay. The written answer box follows this question's choice.
        if (question.getFinalAnswer() != null) radioGroup.check(question.getFinalAnswer().getaId());
        // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById finds no view.
        // chosen is then null, which hides the answer box.
        RadioButton chosen = radioGroup.findViewById(radioGroup.getCheckedRadioButtonId());
        viewHolder.viewAnswer.setVisibility(chosen != null && asksForWrittenAnswer(chosen.getText().toString()) ? View.VISIBLE : View.GONE);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {

            viewHolder.viewContent.requestFocus();
            RadioButton radioButton =  group.findViewById(checkedId);
            // The button id is the answer id set in drawRadioButton. Each new choice puts a new
            // FinalAnswer object in place of any earlier one.
            question.setFinalAnswer(new FinalAnswer(question.getId(),radioButton.getId(),null));

            // weak or unknown answers ask for an extra written answer
            if (asksForWrittenAnswer(radioButton.getText().toString())) {
                viewHolder.viewAnswer.setVisibility(View.VISIBLE);
            } else {
                viewHolder.viewAnswer.setVisibility(View.GONE);
            }

        });

        // Reads getFinalAnswer at click time, so a choice must already be made when the button is
        // tapped.
        viewHolder.btnAddAnswer.setOnClickListener(v->{
            question.getFinalAnswer().setAnswer(viewHolder.tvDate.getText().toString());
        });

        // The watcher from this holder's previous bind captured the old question. Left attached,
        // it would write this row's text into that question.
        if (viewHolder.textWatcher != null) {
            viewHolder.tvDate.removeTextChangedListener(viewHolder.textWatcher);
        }
        // Set while no watcher is attached, so the text is written into no question's answer.
        viewHolder.tvDate.setText(question.getFinalAnswer() == null ? null : question.getFinalAnswer().getSuggesstion());
        // A new watcher is made on each bind to capture this row's question, and only
        // afterTextChanged acts.
        viewHolder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // getFinalAnswer is read on every edit, so the text goes to the latest choice's
                // FinalAnswer, even one set after this bind.
                question.getFinalAnswer().setAnswer(s.toString());

            }

        };
        // Attached last, after the text is set, and kept in the holder so the next bind can remove
        // it.
        viewHolder.tvDate.addTextChangedListener(viewHolder.textWatcher);
    }

    /** Weak and unknown answers ask for an extra written answer. */
    private boolean asksForWrittenAnswer(String answer) {
        // Example: the text "WEAK" matches weak_en ignoring case and returns true. Text equal to
        // none of the six fields returns false.
        return answer.equalsIgnoreCase(weak_ar) || answer.equalsIgnoreCase(weak_en) || answer.equalsIgnoreCase(weak_ur) || answer.equalsIgnoreCase(never_ar) || answer.equalsIgnoreCase(never_en) || answer.equalsIgnoreCase(never_ur);
    }

    /**
     * Builds a horizontal RadioGroup with one equal-width RadioButton per Answer in list order.
     * The group becomes linearLayout's only child and is returned. An empty list gives an empty
     * group.
     */
    private RadioGroup drawRadioButton(ArrayList<Answer> list, LinearLayout linearLayout) {
        RadioButton[] rbn = new RadioButton[list.size()];
        LinearLayout.LayoutParams params_wrap = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RadioGroup rg = new RadioGroup(ApplicationContextInjector.getApplicationContext()); //create the RadioGroup

        rg.setLayoutParams(params_wrap);
        rg.setOrientation(RadioGroup.HORIZONTAL);
        for (int i = 0; i < list.size(); i++) {
            rbn[i] = new RadioButton(ApplicationContextInjector.getApplicationContext());
            // The transparent color takes the place of the radio circle, and the choice is shown
            // by the top drawable set next.
            rbn[i].setButtonDrawable(R.color.transparent);
            if(list.get(i).getName().equalsIgnoreCase(never_ar) || list.get(i).getName().equalsIgnoreCase(never_en) || list.get(i).getName().equalsIgnoreCase(never_ur)) {
                rbn[i].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.radio_button_unknown, 0, 0);
            }else {
                rbn[i].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.radio_button_answer, 0, 0);
            }
            rbn[i].setText(list.get(i).getName());
            rbn[i].setTextColor(ApplicationContextInjector.getApplicationContext().getResources().getColor(R.color.primary_text));
            // Using the answer's id as the view id lets check() and the FinalAnswer find the same
            // choice again on the next bind.
            rbn[i].setId(list.get(i).getId());
            rbn[i].setGravity(Gravity.CENTER);
            // Width 0 with weight 1 splits the group evenly; for example, four answers each get a
            // quarter of the width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            rbn[i].setLayoutParams(params);

            rg.addView(rbn[i]);

        }
        // Old children are removed first, so the content layout holds only this group.
        linearLayout.removeAllViews();
        linearLayout.addView(rg);
        return rg;
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_question)
        TextView tvQuestion;
        @BindView(R.id.content)
        LinearLayout content;
        @BindView(R.id.tv_date)
        EditText tvDate;
        @BindView(R.id.btn_add_answer)
        View btnAddAnswer;
        @BindView(R.id.view_answer)
        View viewAnswer;
        @BindView(R.id.base_content)
        View viewContent;
        @BindString(R.string.weak)
        String weak;
        @BindString(R.string.answer_other)
        String other;
        /**
         * The watcher attached on the last bind, or null before the first. onBindViewHolder swaps
         * it, so one watcher at most is attached.
         */
        TextWatcher textWatcher;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
