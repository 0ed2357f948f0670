/*
 * Lists resection survey results, one CoordParams per row, each showing angles, a distance,
 * coordinates, an HR value and, when available, residuals. The adapter works directly on the list
 * given to its constructor. A confirmed delete removes the item from that list and rebinds every
 * row. When the context is a RalleMexBaseActivity, its calculate() is then called. The residual
 * rows depend on that activity's transformParams, so they are filled only while it is non-null.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravo.sdk.R;
import com.solravo.utils.Util;

import app.model.position.CoordParams;
import app.resource.ViewIds;
import dialogs.ConfirmDialogs;
import app.rallemex.RalleMexBaseActivity;
import text.TextBuilder;

import device.ui.Rstring;

import java.util.ArrayList;

public final class ResectionResultAdapter extends RecyclerView.Adapter {
    /**
     * Owns the confirmation dialog and is checked with instanceof to decide whether to call
     * calculate() and whether to show residuals.
     */
    public Context context;
    /**
     * This is the caller's list itself, so a removal here also shrinks the list the caller holds.
     */
    public ArrayList<CoordParams> items;

    /**
     * Finds the row's views once per inflated row and wires the delete confirmation.
     */
    public final class ResectionViewHolder extends RecyclerView.ViewHolder {
        public TextView deltaXText;
        public TextView deltaYText;
        public TextView deltaZText;
        public View deleteButton;
        public TextView heightText;
        public TextView horizontalAngleText;
        public TextView nameText;
        public TextView resultHeightText;
        public TextView sdText;
        public TextView slopeDistanceText;
        public TextView verticalAngleText;
        public TextView xText;
        public TextView yText;

        public ResectionViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(ViewIds.recyclerItemResectionTitle1());
            this.horizontalAngleText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody1());
            this.verticalAngleText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody2());
            this.slopeDistanceText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody3());
            // The field names do not follow the content: onBindViewHolder writes X into
            // heightText, Y into sdText, Z into xText and HR into resultHeightText, while Body7 to
            // Body9 receive the ΔX, ΔY and ΔZ residuals.
            this.heightText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody4());
            this.sdText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody5());
            this.xText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody6());
            this.deltaXText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody7());
            this.deltaYText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody8());
            this.deltaZText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody9());
            this.resultHeightText = (TextView) view.findViewById(ViewIds.recyclerItemResectionBody10());
            this.deleteButton = view.findViewById(ViewIds.recyclerItemResectionDelete());
            // Clicking an item does nothing
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                }
            });
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The message is specific to resection results; nothing changes unless the
                    // user confirms.
                    ConfirmDialogs.showConfirmDialog(ResectionResultAdapter.this.context, Rstring.confirm_delete_resection_survey_result(), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // The position is read when the dialog is confirmed, and the item at
                            // that index is taken out of the shared items list.
                            ResectionResultAdapter.this.items.remove(ResectionViewHolder.this.getAdapterPosition());
                            // Every row is rebound because the rows after the removed one each
                            // move up by one index.
                            ResectionResultAdapter.this.notifyDataSetChanged();
                            Context context = ResectionResultAdapter.this.context;
                            // calculate() runs only after the item is gone and the rows are
                            // rebound; any other kind of context gets only the shorter list.
                            if (context instanceof RalleMexBaseActivity) {
                                ((RalleMexBaseActivity) context).calculate();
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row layout is inflated without attaching it; RecyclerView adds the view to the
        // parent itself.
        return new ResectionViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item_setup_station_resection, viewGroup, false));
    }

    /**
     * The list reference is stored, not copied. Changes the caller makes show up after the next
     * notify, and removals here are seen by the caller.
     */
    public ResectionResultAdapter(Context context, ArrayList<CoordParams> arrayList) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Holds only the formatted residualX value.
        String str;
        ResectionViewHolder resectionViewHolder = (ResectionViewHolder) viewHolder;
        // Positions at or past the end of items are not bound, so such a holder keeps its earlier
        // texts.
        if (i < this.items.size()) {
            CoordParams coordParams = this.items.get(i);
            resectionViewHolder.nameText.setText(coordParams.name);
            // rotation and offset are passed straight to radianToDmsString, called with 0 and
            // false, so they must already be in radians. HA shows rotation, VA shows offset and SD
            // shows falseEasting.
            resectionViewHolder.horizontalAngleText.setText(TextBuilder.start("HA:").append(Util.radianToDmsString(coordParams.rotation, 0, false)).toString());
            resectionViewHolder.verticalAngleText.setText(TextBuilder.start("VA:").append(Util.radianToDmsString(coordParams.offset, 0, false)).toString());
            resectionViewHolder.slopeDistanceText.setText(TextBuilder.start("SD:").append(Util.formatDouble2String(coordParams.falseEasting)).toString());
            // These labels use a full-width colon, unlike the ASCII colon in the HA, VA and SD
            // labels above.
            resectionViewHolder.heightText.setText(TextBuilder.start("X：").append(Util.formatDouble2String(coordParams.northing)).toString());
            resectionViewHolder.sdText.setText(TextBuilder.start("Y：").append(Util.formatDouble2String(coordParams.easting)).toString());
            resectionViewHolder.xText.setText(TextBuilder.start("Z：").append(Util.formatDouble2String(coordParams.height)).toString());
            resectionViewHolder.resultHeightText.setText(TextBuilder.start("HR：").append(Util.formatDouble2String(coordParams.scale)).toString());
            // Residual rows are set only when the context is a RalleMexBaseActivity; otherwise
            // a recycled holder keeps its earlier values.
            if (this.context instanceof RalleMexBaseActivity) {
                // With no transformParams on the activity, the residual rows are blanked instead
                // of skipped, so stale residuals from a recycled row are cleared.
                if (((RalleMexBaseActivity) this.context).transformParams != null) {
                    str = Util.formatDouble2String(coordParams.residualX);
                    resectionViewHolder.deltaXText.setText(TextBuilder.start("△X：").append(str).toString());
                    resectionViewHolder.deltaYText.setText(TextBuilder.start("△Y：").append(Util.formatDouble2String(coordParams.residualY)).toString());
                    resectionViewHolder.deltaZText.setText(TextBuilder.start("△Z：").append(Util.formatDouble2String(coordParams.residualZ)).toString());
                } else {
                    resectionViewHolder.deltaXText.setText("");
                    resectionViewHolder.deltaYText.setText("");
                    resectionViewHolder.deltaZText.setText("");
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        // Read live from the shared list, so it drops by one after each confirmed delete.
        return this.items.size();
    }
}
