/*
 * Lists languages with a radio button each. The selected flag lives on the Language objects
 * themselves, and every change redraws the whole list. Callers change the selection with
 * clearSelected followed by selectLangauge or setselectedLang, and read it back with getSelected.
 */
package com.gardanor.alharamain.ui.adapters;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.Language;

public class LangAdapter extends ParentRecyclerAdapter<Language> {

    public LangAdapter(Language[] languages) {
        super(languages);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_lang_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.setOnItemClickListener(itemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        Language entity = data.get(position);
        viewHolder.langTittle.setText(entity.getTittle());
        // A selected row is checked, disabled and bold, so it cannot be toggled off from its own
        // button. Other rows are unchecked, enabled and normal weight.
        viewHolder.selectLang.setChecked(entity.isSelected());
        viewHolder.selectLang.setEnabled(!entity.isSelected());
        if (entity.isSelected()) {
            viewHolder.langTittle.setTypeface(null, Typeface.BOLD);
        } else
            viewHolder.langTittle.setTypeface(null, Typeface.NORMAL);


    }

    public void clearSelected() {
        for (Language lang : data) {
            lang.setSelected(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without clearing the others. Call clearSelected first, or getSelected may
     * return an earlier pick, since it returns the first flagged item in list order.
     */
    public void selectLangauge(int position) {
        data.get(position).setSelected(true);
        notifyDataSetChanged();
    }

    /**
     * Matches by code, ignoring case, and flags every item with that code. Like selectLangauge, it
     * leaves other flags set.
     */
    public void setselectedLang(Language lang) {
        for (Language l : data) {
            if (l.getCode().equalsIgnoreCase(lang.getCode()))
                l.setSelected(true);
        }
        notifyDataSetChanged();
    }

    public Language getSelected() {
        for (Language l : data) {
            if (l.isSelected())
                return l;
        }
        // Null means no language is flagged.
        return null;
    }

    static class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_lang_tittle)
        TextView langTittle;
        @BindView(R.id.rb_select_lng)
        RadioButton selectLang;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setClickableRootView(itemView);
        }
    }
}
