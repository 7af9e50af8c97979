// Stand-in for Karumi's HeaderRecyclerView adapter (com.karumi.headerrecyclerview), which no
// registry serves. Only what the app calls: a RecyclerView adapter that may carry one header
// object before its items and one footer object after them. Subclasses create and bind the views
// themselves.
package com.karumi.headerrecyclerview;

import android.support.v7.widget.RecyclerView;

public abstract class HeaderRecyclerViewAdapter<VH extends RecyclerView.ViewHolder, H, T, F>
        extends RecyclerView.Adapter<VH> {

    private H header;
    private F footer;

    public H getHeader() {
        return header;
    }

    public void setHeader(H header) {
        this.header = header;
    }

    public F getFooter() {
        return footer;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    public boolean hasHeader() {
        return header != null;
    }

    public boolean hasFooter() {
        return footer != null;
    }

    /**
     * With a header, the first row is the header.
     */
    protected boolean isHeaderPosition(int position) {
        return hasHeader() && position == 0;
    }

    /**
     * With a footer, the last row is the footer.
     */
    protected boolean isFooterPosition(int position) {
        return hasFooter() && position == getItemCount() - 1;
    }
}
