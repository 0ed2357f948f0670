/*
 * Shows the matching-point pairs of one coordinate system as RecyclerView rows, each with a
 * geodetic B/L/H value and a planar X/Y/Z value. The adapter reads the pair list live from the
 * coordinate system, so the item count and the bound rows always follow that list. Tapping a row
 * opens RtkMatchingPointsActivity with the row's position. A confirmed delete removes the pair
 * from the shared list, rebinds all rows, and then hands the changed coordinate system to the
 * in-memory datasource on a pool thread.
 */
package app.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solravo.coordlib.model.BlhCoordinatePair;
import com.solravo.coordlib.model.CoordinateSystem;
import com.solravo.demo.coordinatesystem.MemoryCoordinateSystemDatasource;
import com.solravo.sdk.R;
import com.solravo.surveyor.activity.rtk.RtkMatchingPointsActivity;
import com.solravo.utils.ThreadPoolUtil;
import com.solravo.utils.Util;

import app.resource.ViewIds;
import dialogs.ConfirmDialogs;

import device.ui.Rstring;

public abstract class MatchingPointAdapter extends RecyclerView.Adapter {
    /**
     * Used for the label strings in onBindViewHolder and as the owner of the delete confirmation
     * dialog.
     */
    public final Context context;
    /**
     * Shared with the caller and changed in place when a row is deleted; getItemCount and
     * onBindViewHolder read its pair list on every call.
     */
    public final CoordinateSystem coordinateSystem;

    /**
     * Finds the row's views once, when the row is inflated, and wires the row tap and the delete
     * button.
     */
    public final class MatchingPointViewHolder extends RecyclerView.ViewHolder {
        public TextView altitudeText;
        public View deleteButton;
        public TextView horizontalText;
        public TextView latitudeText;
        public TextView longitudeText;
        public TextView nameText;
        public TextView verticalText;
        public TextView xText;
        public TextView yText;
        public TextView zText;

        public MatchingPointViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingPointName());
            this.horizontalText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingUseH());
            this.verticalText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingUseV());
            // The ...X1/Y1/Z1 views receive B, L and H from the pair's BLH value; the ...X2/Y2/Z2
            // views below receive the planar X, Y and Z.
            this.latitudeText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingPointX1());
            this.longitudeText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingPointY1());
            this.altitudeText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingPointZ1());
            this.xText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingPointX2());
            this.yText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingPointY2());
            this.zText = (TextView) view.findViewById(ViewIds.recyclerItemMatchingPointZ2());
            this.deleteButton = view.findViewById(ViewIds.recyclerItemMatchingPointDelete());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Context context = view.getContext();
                    // The position is read when the tap happens, not when the holder was built, so
                    // it matches the row's place after earlier deletions.
                    int position = MatchingPointViewHolder.this.getAdapterPosition();
                    Intent intent = new Intent(context, RtkMatchingPointsActivity.class);
                    // The target activity gets only the index into the pair list under the
                    // "position" extra, not the pair itself.
                    intent.putExtra("position", position);
                    context.startActivity(intent);
                }
            });
            this.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Nothing is removed until the user confirms in the dialog.
                    ConfirmDialogs.showConfirmDialog(MatchingPointAdapter.this.context, Rstring.confirm_delete(), new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            // The index is read again when the dialog is confirmed, and the pair
                            // at that index is removed from the coordinate system's own list.
                            MatchingPointAdapter.this.coordinateSystem.getPairs().remove(MatchingPointViewHolder.this.getAdapterPosition());
                            // Every row is rebound because each row after the removed one moves up
                            // by one index.
                            MatchingPointAdapter.this.notifyDataSetChanged();
                            // Report the changed coordinate system off the UI thread
                            ThreadPoolUtil.execute(new Runnable() {
                                @Override
                                public final void run() {
                                    // This runs after the removal, so the datasource always
                                    // receives the coordinate system with the pair already gone.
                                    MemoryCoordinateSystemDatasource.instance.onCoordinatorChanged(MatchingPointAdapter.this.coordinateSystem);
                                }
                            });
                        }
                    });
                }
            });
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new MatchingPointViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recyclerview_item_matching_point, viewGroup, false));
    }

    public MatchingPointAdapter(Context context, CoordinateSystem coordinateSystem) {
        this.context = context;
        this.coordinateSystem = coordinateSystem;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MatchingPointViewHolder matchingPointViewHolder = (MatchingPointViewHolder) viewHolder;
        // Positions past the end of the pair list are skipped, and such a holder keeps whatever it
        // showed before.
        if (i < this.coordinateSystem.getPairs().size()) {
            BlhCoordinatePair blhCoordinatePair = this.coordinateSystem.getPairs().get(i);
            matchingPointViewHolder.nameText.setText(blhCoordinatePair.getName());
            // The flags are set to empty text rather than left alone, so a recycled row never
            // keeps an earlier "horizontal" or "vertical" label.
            matchingPointViewHolder.horizontalText.setText(blhCoordinatePair.isUseH() ? this.context.getString(Rstring.horizontal()) : "");
            matchingPointViewHolder.verticalText.setText(blhCoordinatePair.isUseV() ? this.context.getString(Rstring.vertical()) : "");
            // The latitude is taken as degrees and converted to radians for radianToDmsString,
            // which is called with 6 and false. For example, 30.5 becomes about 0.53233 before
            // formatting.
            matchingPointViewHolder.latitudeText.setText(String.format("B:%s", new Object[]{Util.radianToDmsString(Math.toRadians(blhCoordinatePair.getBlh().getLatitude()), 6, false)}));
            matchingPointViewHolder.longitudeText.setText(String.format("L:%s", new Object[]{Util.radianToDmsString(Math.toRadians(blhCoordinatePair.getBlh().getLongitude()), 6, false)}));
            // Altitude and the planar X, Y, Z values are formatted as they stand, with no unit
            // conversion.
            matchingPointViewHolder.altitudeText.setText(String.format("H:%s", new Object[]{Util.formatDouble2String(blhCoordinatePair.getBlh().getAltitude())}));
            matchingPointViewHolder.xText.setText(String.format("X:%s", new Object[]{Util.formatDouble2String(blhCoordinatePair.getCoordinate().getX())}));
            matchingPointViewHolder.yText.setText(String.format("Y:%s", new Object[]{Util.formatDouble2String(blhCoordinatePair.getCoordinate().getY())}));
            matchingPointViewHolder.zText.setText(String.format("Z:%s", new Object[]{Util.formatDouble2String(blhCoordinatePair.getCoordinate().getZ())}));
        }
    }

    @Override
    public final int getItemCount() {
        // Because the count is read from the same list that delete shrinks, it drops by one right
        // after each confirmed removal.
        return this.coordinateSystem.getPairs().size();
    }
}
