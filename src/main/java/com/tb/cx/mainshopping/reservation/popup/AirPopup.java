/*
 * Full-screen popup that shows one ReservationItem's departure and arrival times, its two airports
 * and an image, with a slide-and-fade entrance and exit. The constructor keeps the item, then
 * iniCreate binds the text and image views from the inflated layout and fills them from the item.
 * Tapping popup_air_guanbi closes it, and popup_air_neirong is the view the animators move.
 */
package com.tb.cx.mainshopping.reservation.popup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tb.cx.R;
import com.tb.cx.mainjourney.OverShootInterpolator;
import com.tb.cx.mainshopping.reservation.bean.reservations.ReservationItem;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import razerdp.basepopup.BasePopupWindow;

public class AirPopup  extends BasePopupWindow {
    private Activity activity;
    private RelativeLayout dismiss;
    private View view;
    private TextView popup_air_chufashijian;//	出发时间
    private TextView popup_air_chufajichang;//	出发机场
    private TextView popup_air_daodashijian;//	到达时间
    private TextView popup_air_daodajichang;//	到达机场
    private ImageView popup_air_jipiaocoimg;//	图片
    /**
     * Must not be null: iniView reads it without a check.
     */
    private ReservationItem item;
    public AirPopup(Activity context, ReservationItem item) {
        super(context);
        activity=context;
        // Assigned before iniCreate, because iniView reads it during construction.
        this.item=item;
        setPopupWindowFullScreen(true);//全屏
        iniCreate();
    }
    @Override
    public Animator initShowAnimator() {
        AnimatorSet set = new AnimatorSet();
        // Slides up 250 px over 600 ms with overshoot while fading from 0.4 to full in 375 ms;
        // both start together.
        ObjectAnimator trans = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250f, 0f).setDuration(600);
        trans.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1.0f).setDuration(375);

        set.playTogether(trans,alpha);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        AnimatorSet set = new AnimatorSet();
        // The exit slides back down 250 px with OverShootInterpolator(-6) while fading out over
        // 800 ms, longer than the slide.
        ObjectAnimator trans = ObjectAnimator.ofFloat(mAnimaView, "translationY",  0f,250f).setDuration(600);
        trans.setInterpolator(new OverShootInterpolator(-6));
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1.0f,0f).setDuration(800);

        set.playTogether(trans,alpha);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        return null;
    }

    @Override
    public View getClickToDismissView() {
        dismiss = (RelativeLayout) view.findViewById(R.id.popup_air_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Stored in view, which every later lookup in this class depends on.
        view=LayoutInflater.from(getContext()).inflate(R.layout.popup_air,null);
        return view;
    }

    @Override
    public View initAnimaView() {
        return view.findViewById(R.id.popup_air_neirong);
    }


    private void iniCreate() {
        // If view was never inflated, the view fields stay null and iniView is not called.
        if (view!=null){
            popup_air_chufashijian = (TextView) view.findViewById(R.id.popup_air_chufashijian);
            popup_air_chufajichang = (TextView) view.findViewById(R.id.popup_air_chufajichang);
            popup_air_daodashijian = (TextView) view.findViewById(R.id.popup_air_daodashijian);
            popup_air_daodajichang = (TextView) view.findViewById(R.id.popup_air_daodajichang);
            popup_air_jipiaocoimg = (ImageView) view.findViewById(R.id.popup_air_jipiaocoimg);
            // Fills the views from item; it needs the lookups above to have run first.
            iniView();
            iniClick();
        }
    }

    private void iniView() {
        popup_air_chufashijian.setText(item.getChufashijian());
        popup_air_chufajichang.setText(item.getChufajichang());
        popup_air_daodashijian.setText(item.getDaodashijian());
        popup_air_daodajichang.setText(item.getDaodajichang());
        // A null image address shows the placeholder drawable directly. Any other value is parsed
        // as a Uri and loaded by Glide with rounded corners of radius 8.
        if (item.getJipiaocoimg() != null) {
            Uri uri= Uri.parse(item.getJipiaocoimg());
            Glide.with(activity)
                    .load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.RESULT)//设置缓存策略为默认缓存(DiskCacheStrategy.RESULT)
                    .placeholder(R.drawable.cs_negative)//在加载时显示图片
                    .skipMemoryCache(true)//设置无内存缓存(true)
                    .centerCrop()//设置显示格式
                    .bitmapTransform(new RoundedCornersTransformation(activity,8,0, RoundedCornersTransformation.CornerType.ALL))//裁剪
                    .into(popup_air_jipiaocoimg);
        }else{
            popup_air_jipiaocoimg.setImageResource(R.drawable.cs_negative);
        }
    }

    private void iniClick() {
    }
}
