/*
 * Lists the directives built on the form's last step, one row per ReportAssign. Each bind fills
 * the action, recipient, direction and note. It then gives both row buttons one shared click
 * handler, which forwards the tapped button and the row's current position to the adapter's item
 * click listener. That listener tells edit from delete by the view it receives.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.ReportAssign;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;

import java.util.ArrayList;

/**
 * The directives added on the report form's last step: action, recipient, to or copy, note. The
 * edit and delete buttons go to the item click listener with the tapped button.
 */
public class ReportAssignAdapter extends ParentRecyclerAdapter<ReportAssign> {

    public ReportAssignAdapter(ArrayList<ReportAssign> data) {
        super(data);
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_assign, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ReportAssign assign = data.get(position);
        // a directive picked on the form has its action; one loaded from the server its name
        viewHolder.tvAction.setText(assign.getAssignType() != null ? assign.getAssignType().getName() : assign.getTypeName());
        // Without a recipient user, the raw to value is shown.
        viewHolder.tvTo.setText(assign.getToUser() != null ? assign.getToUser().getName() : assign.getTo());
        // Only the exact value "to" selects the to text; anything else, null included, shows the
        // copy text.
        viewHolder.tvDirection.setText("to".equals(assign.getDirection()) ? R.string.report_direction_to : R.string.report_direction_copy);
        viewHolder.tvNote.setText(assign.getNote());
        // A new handler is made on each bind. The position is read when a button is tapped, not
        // when the row is bound, so it follows rows that have moved since binding. When no item
        // click listener is set, taps do nothing.
        View.OnClickListener click = v -> {
            if (itemClickListener != null) itemClickListener.onItemClick(v, viewHolder.getAdapterPosition());
        };
        viewHolder.btnEdit.setOnClickListener(click);
        viewHolder.btnDelete.setOnClickListener(click);
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_action)
        TextView tvAction;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.tv_direction)
        TextView tvDirection;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.btnEdit)
        ImageButton btnEdit;
        @BindView(R.id.btnDelete)
        ImageButton btnDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
