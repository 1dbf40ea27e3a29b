package com.aemerse.slider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import slider.CarouselItem;

/**
 * Stand-in for the image carousel library: a horizontal row that scrolls and shows each item's
 * image.
 */
public class ImageCarousel extends HorizontalScrollView {
    public final LinearLayout row;

    public ImageCarousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        addView(row);
    }

    /**
     * Images sit in a plain scrolling row here, without the library carousel's paging, indicator
     * or auto-play.
     */
    public void setData(List<CarouselItem> items) {
        row.removeAllViews();
        for (CarouselItem item : items) {
            ImageView image = new ImageView(getContext());
            image.setAdjustViewBounds(true);
            row.addView(image, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(item.imageUrl).into(image);
        }
    }
}
