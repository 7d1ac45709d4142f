/*
 * Shows picture entries as fixed-height thumbnails under full section headers, decoding each file
 * twice: once for its size, then at a reduced scale.
 */
package com.brivinor.jieya.adapter;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.brivinor.jieya.R;
import com.brivinor.jieya.fileHelper.FileInfoSection;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PictureAdapter extends BaseSectionQuickAdapter<FileInfoSection, BaseViewHolder> {

    public PictureAdapter(List<FileInfoSection> data) {
        super(R.layout.item_picture, R.layout.item_header, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FileInfoSection item) {
        helper.setText(R.id.tv_header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileInfoSection item) {
        ImageView iv = helper.getView(R.id.iv);
        // Height is a quarter of the screen width, e.g. 270 px on a 1080 px wide screen.
        iv.getLayoutParams().height = iv.getResources().getDisplayMetrics().widthPixels / 4;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.t.getPath(), options);
        // The larger side is divided by 200 and kept at least 1, e.g. 4000x3000 gives 20. A file
        // that cannot be decoded leaves the sizes at -1, which gives 0 and so 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 200);
        options.inJustDecodeBounds = false;
        iv.setImageBitmap(BitmapFactory.decodeFile(item.t.getPath(), options));
    }
}
