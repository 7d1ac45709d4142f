/*
 * Binds sectioned file lists to rows: header entries show their day or folder text, and file
 * entries show the file name with its size and change time.
 */
package com.brivinor.jieya.adapter;

import android.text.format.Formatter;

import com.brivinor.jieya.R;
import com.brivinor.jieya.fileHelper.FileInfoSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CateSectionAdapter extends BaseSectionQuickAdapter<FileInfoSection, BaseViewHolder> {

    public CateSectionAdapter(List<FileInfoSection> data) {
        super(R.layout.item_file, R.layout.item_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FileInfoSection item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoSection item) {
        helper.setText(R.id.tv_name, item.t.getName());
        // The info line joins the formatted size and the local change time to the minute, with two
        // spaces between; Locale.US keeps the date digits Western whatever the device locale.
        helper.setText(R.id.tv_info, Formatter.formatFileSize(helper.itemView.getContext(), item.t.length()) + "  "
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(item.t.lastModified())));
    }
}
