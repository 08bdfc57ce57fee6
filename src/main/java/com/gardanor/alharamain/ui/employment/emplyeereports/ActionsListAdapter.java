/*
 * Shows a report's directives one row each, inflating item_report_action for every holder and
 * filling its six text views from the ReportAssign at that position. The department name given at
 * construction is shared by all rows and appended to the sender's name. A missing sender shows as
 * an empty name and a missing recipient user falls back to the raw recipient value. The direction
 * text comes from one of two string resources.
 */
package com.gardanor.alharamain.ui.employment.emplyeereports;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gardanor.alharamain.R;
import com.gardanor.alharamain.data.models.ReportAssign;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerAdapter;
import com.gardanor.alharamain.ui.adapters.ParentRecyclerViewHolder;

import java.util.List;

/**
 * The directives of a report on its details screen: the action, who sent it (with the report's
 * department), to whom, as "to" or as a copy, the note and the date.
 */
public class ActionsListAdapter extends ParentRecyclerAdapter<ReportAssign> {
    /**
     * May be null; then every row shows the sender alone.
     */
    private String deptName;

    public ActionsListAdapter(List<ReportAssign> data, String deptName) {
        super(data);
        this.deptName = deptName;
    }

    @Override
    public ParentRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_action, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ParentRecyclerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ReportAssign action = data.get(position);
        viewHolder.tvActionType.setText(action.getTypeName());
        // Example: sender N with department D gives "N - D"; no sender but department D gives " -
        // D"; no department gives just the sender's name, or an empty string when there is no
        // sender.
        String from = action.getFromUser() != null ? action.getFromUser().getName() : "";
        viewHolder.tvFrom.setText(deptName != null ? from + " - " + deptName : from);
        // Without a recipient user, the directive's raw to value is shown instead.
        viewHolder.tvTo.setText(action.getToUser() != null ? action.getToUser().getName() : action.getTo());
        // Only the exact value "to" selects the to text; null, a different casing or any other
        // value shows the copy text.
        viewHolder.tvDirection.setText("to".equals(action.getDirection()) ? R.string.report_direction_to : R.string.report_direction_copy);
        viewHolder.tvNote.setText(action.getNote());
        viewHolder.tvDate.setText(action.getDate());
    }

    class ViewHolder extends ParentRecyclerViewHolder {
        @BindView(R.id.tv_action_type)
        TextView tvActionType;
        @BindView(R.id.tv_from)
        TextView tvFrom;
        @BindView(R.id.tv_to)
        TextView tvTo;
        @BindView(R.id.tv_direction)
        TextView tvDirection;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
