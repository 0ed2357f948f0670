/*
 * Declares interfaces for opening a progress dialog with a maximum and two styles, and for
 * updating or closing it.
 */
package com.solravo.device;

public class ProgressDialog {
    public interface IBuilder {
        IDialog showNewProgressDialog(int max, int mainProgressStyle, int secondaryProgressStyle);
    }

    public interface IDialog {
        boolean isShowing();

        void setContent(String info);

        void incrementProgress(int value);

        void dismiss();
    }

}
