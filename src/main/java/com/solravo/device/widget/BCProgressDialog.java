/*
 * Builds a progress dialog whose content is an inflated layout holding a title view and a spinning
 * LVCircularRing. Instances come only through Builder, whose constructor creates the dialog with
 * the progress style, attaches the layout and starts the ring animation. The title methods fill in
 * the title and make it visible. build() links the builder back, sets the layout as content and
 * returns the dialog, which the caller still has to show.
 */
package com.solravo.device.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solravo.utils.ColorUtil;
import com.ldoublem.loadingviewlib.view.LVCircularRing;

import app.resource.LayoutIds;
import app.resource.StyleIds;
import app.resource.ViewIds;

public class BCProgressDialog extends Dialog {

    /**
     * Set by build(), so code holding the dialog can reach the builder that configured it.
     */
    public BCProgressDialog.Builder builder;

    private BCProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final BCProgressDialog mDialog;
        private final View mLayout;
        private final TextView tvTitle;
        private final LVCircularRing lvCircularRing;

        public Builder(Context context) {
            mDialog = new BCProgressDialog(context, StyleIds.progressDialogStyle());
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mLayout = inflater.inflate(LayoutIds.layoutProgressDialog(), null, false);
            mDialog.addContentView(mLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            tvTitle = (TextView) mLayout.findViewById(ViewIds.tvTitle());
            lvCircularRing = (LVCircularRing) mLayout.findViewById(ViewIds.progressLvcircularring());

            // The ring is light grey with the theme's primary colour for its bar. Its animation
            // starts as soon as the builder exists, before the dialog is shown.
            lvCircularRing.setViewColor(Color.LTGRAY);
            lvCircularRing.setBarColor(ColorUtil.getColorPrimary(context));
            lvCircularRing.startAnim();
        }

        public BCProgressDialog build() {
            mDialog.builder = this;
            mDialog.setContentView(mLayout);
            // Both the back key and a touch outside the dialog cancel it.
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(true);

            return mDialog;
        }

        /**
         * Either title overload makes the title visible; with no title call, tvTitle keeps
         * whatever visibility the layout gives it.
         */
        public Builder title(String title) {
            tvTitle.setText(title);
            tvTitle.setVisibility(View.VISIBLE);

            return this;
        }

        public Builder title(int resTitle) {
            tvTitle.setText(resTitle);
            tvTitle.setVisibility(View.VISIBLE);

            return this;
        }
    }
}
