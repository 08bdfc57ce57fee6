/*
 * Lists sections, each row showing the section name above its own nested list of questions. Every
 * bind creates a fresh QuestionAdapter from the section's questions and a new vertical
 * LinearLayoutManager for the inner RecyclerView. No click listener is attached to these holders.
 */
package com.gardanor.alharamain.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Section;

import java.util.List;

public class SectionsAdapter extends ParentRecyclerAdapter<Section> {


    public SectionsAdapter(List<Section> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_section, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);

        Section item = data.get(position);
        viewHolder.tvSection.setText(item.getName());
        // A new adapter on each bind means a recycled row drops the previous section's questions
        // instead of mixing them in.
        QuestionAdapter adapter = new QuestionAdapter(item.getQuestions());
        viewHolder.rvQuestions.setAdapter(adapter);
        // The layout manager is also replaced on every bind, and it is built from the application
        // context, not the row's context.
        viewHolder.rvQuestions.setLayoutManager(new LinearLayoutManager(ApplicationContextInjector.getApplicationContext()));

    }

    class ViewHolder extends ParentRecyclerViewHolder {

        @BindView(R.id.tv_section)
        TextView tvSection;

        @BindView(R.id.rv_questions)
        RecyclerView rvQuestions;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
