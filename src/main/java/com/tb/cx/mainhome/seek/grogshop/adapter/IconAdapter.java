/*
 * Shows one image per URL string in a RecyclerView: onCreateViewHolder inflates the item layout
 * and caches its ImageView in the holder, and onBindViewHolder loads the URL at that position with
 * Glide or shows a local drawable when it is null or empty.
 */
package com.tb.cx.mainhome.seek.grogshop.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tb.cx.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class IconAdapter extends RecyclerView.Adapter<IconAdapter.IconHodler> {
    private Context context;
    /**
     * Kept as the caller's own list; a null list gives a count of zero, so no bind reads it.
     */
    private List<String> images;

    public IconAdapter(Context context,  List<String> images) {
        this.context = context;
        this.images = images;
        LogUtils.e(images);
    }

    @Override
    public IconHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(context, R.layout.item_icon,null);
        IconHodler hodler = new IconHodler(view);
        // imageView is set here after construction, so a holder made anywhere else would have it
        // null.
        hodler.imageView = (ImageView) view.findViewById(R.id.item_icon);
        return hodler;
    }

    @Override
    public void onBindViewHolder(IconHodler holder, int position) {
        if(images.get(position)!=null && !images.get(position).isEmpty()){
            Uri uri = Uri.parse(images.get(position));
            Glide.with(context)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)
                    .into(holder.imageView);
        }
        else{
            holder.imageView.setImageResource(R.drawable.cs_negative);
        }
        // Logs the whole list on every bind, as the constructor does once.
        LogUtils.e(images);
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    class IconHodler extends RecyclerView.ViewHolder {
        ImageView imageView;
        public IconHodler(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
        }

    }
}
