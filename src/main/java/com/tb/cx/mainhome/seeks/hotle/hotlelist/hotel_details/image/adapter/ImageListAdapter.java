/*
 * Binds each HotelinfoImgList entry to a list cell: a caption, a photo count shown only for type
 * "1" entries, and a rounded photo loaded by Glide behind a placeholder. Entries without an image
 * URL get only the placeholder image.
 */
package com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.adapter;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tb.cx.R;
import com.tb.cx.mainhome.seeks.hotle.hotlelist.hotel_details.image.bean.HotelinfoImgList;
import com.tb.cx.tool.GlideRoundTransform;

import java.util.List;

public class ImageListAdapter extends BaseQuickAdapter<HotelinfoImgList, BaseViewHolder> {

    public ImageListAdapter(int layoutResId, List<HotelinfoImgList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotelinfoImgList item) {
        if (item.getIMAGEURL() != null) {
            // Type "1" entries reveal the count layout and fill it with the size of their room
            // list, so three rooms show "3"; any other type hides the layout.
            if (item.getImgtype().equals("1")) {
                helper.setVisible(R.id.image_list_lyout, true)
                        .setText(R.id.image_list_zhangshu, item.getRoom().size() + "");
            } else {
                helper.setVisible(R.id.image_list_lyout, false);
            }
            helper.setText(R.id.image_list_name, item.getName());
            RequestManager glideRequest = Glide.with(mContext);
            Uri url = Uri.parse(item.getIMAGEURL());
            // Both the disk and the memory cache are bypassed, so every bind fetches the image
            // again; the rounding transform is given 7.
            glideRequest.load(url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(R.drawable.cs_negative)
                    .skipMemoryCache(true)
                    .transform(new GlideRoundTransform(mContext, 7))
                    .into((ImageView) helper.getView(R.id.image_list_item));
        } else {
            // With a null URL no Glide load starts; only the placeholder is set.
            helper.setImageResource(R.id.image_list_item, R.drawable.cs_negative);
        }
    }
}
