/*
 * A Dialog whose content is a GIF dialog layout set up by its Builder. The Builder creates the
 * dialog with a fixed style, inflates the layout, adds it as content at full width and wrapped
 * height, and keeps references to its text views, GIF view, two buttons and divider. Clicks are
 * handled by separate listeners that hold the Builder: DismissClickListener dismisses
 * builder.dialog and then calls confirmListener, and CancelClickListener dismisses it and then
 * calls leftClickListener.
 */
package dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.droidsonroids.gif.GifImageView;

import app.resource.LayoutIds;
import app.resource.StyleIds;
import app.resource.ViewIds;

/**
 * 自定义GIF弹框
 */
public final class CustomDialog extends Dialog {

    public Builder builder;

    /**
     * The third argument is ignored; this only delegates to the two-argument constructor.
     */
    public CustomDialog(Context context, int themeResId, int extra) {
        this(context, themeResId);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static final class Builder {

        public final CustomDialog dialog;

        @SuppressLint("InflateParams")
        public Builder(Context context) {
            // The dialog exists before inflation, so listeners given this Builder can dismiss it
            // from construction on.
            this.dialog = new CustomDialog(context, StyleIds.gifDialogStyle(), 0);
            //获取LayoutInflater
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //将自定义布局转换为View对象
            View contentView = inflater.inflate(LayoutIds.layoutGifDialog(), null, false);
            this.contentView = contentView;
            // The layout was inflated without a parent, so these explicit params set its size:
            // full width and content height.
            dialog.addContentView(contentView,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // messageText refers to the view with ID tvTitle, and titleText to the view with ID
            // tvContent.
            this.messageText = contentView.findViewById(ViewIds.tvTitle());
            this.titleText = contentView.findViewById(ViewIds.tvContent());
            this.gifView = contentView.findViewById(ViewIds.gifImageView());
            // leftButton holds btnCancel and rightButton holds btnConfirm; findViewById returns
            // null for any ID the layout lacks.
            this.leftButton = contentView.findViewById(ViewIds.btnCancel());
            this.rightButton = contentView.findViewById(ViewIds.btnConfirm());
            this.divider = contentView.findViewById(ViewIds.verLine());

        }

        public final View contentView;

        public final TextView titleText;
        public final TextView messageText;

        public final GifImageView gifView;

        public final TextView leftButton;
        public final TextView rightButton;
        public final View divider;

        /**
         * Read by DismissClickListener at click time after it dismisses; null means the click only
         * dismisses.
         */
        public View.OnClickListener confirmListener;

        /** Read by CancelClickListener on each click, after it dismisses; null only dismisses. */
        public View.OnClickListener leftClickListener;

        /** 设置GIF */
        public Builder setGifResource(int resId) {
            // Returns this so calls can be chained.
            gifView.setImageResource(resId);
            return this;
        }
    }
}
