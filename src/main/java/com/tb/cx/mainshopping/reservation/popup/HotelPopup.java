/*
 * Fills a full-screen popup with one ReservationItem's hotel data and animates its content in and
 * out. The constructor stores the item and then calls iniCreate. iniCreate binds views only if
 * onCreatePopupView has already set view. When it has, it copies the item's texts into four
 * TextViews, loads the header image with Glide and wires two close views. The show and exit
 * animators both act on the inherited mAnimaView, while getClickToDismissView and initAnimaView
 * read view, so they also depend on onCreatePopupView having run first.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tb.cx.R;
import com.tb.cx.mainjourney.OverShootInterpolator;
import com.tb.cx.mainshopping.reservation.bean.reservations.ReservationItem;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import razerdp.basepopup.BasePopupWindow;

public class HotelPopup extends BasePopupWindow {


    private Activity activity;
    private View view;
    private TextView pop_hotel_chuang,pop_hotel_describe,pop_hotel_name,pop_hotel_tv4;
    private LinearLayout popup_hotel_guanbi2;
    private ScrollView popup_hotel_neirong;
    private RelativeLayout dismiss;
    private  ImageView pop_details_imageview;
    private LinearLayout pop_details_allyout;
    private ReservationItem item;
    public HotelPopup(Activity context, ReservationItem item) {
        super(context);
        activity = context;
        this.item = item;
        setPopupWindowFullScreen(true);
        iniCreate();
    }

    @Override
    public Animator initShowAnimator() {
        // Slides up from 250 px below with overshoot over 600 ms while fading from 0.4 to full
        // opacity in 375 ms; both start together, so the fade finishes first.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 250, 0)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator());
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 0.4f, 1f)
                .setDuration(375);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    public Animator initExitAnimator() {
        // Slides down 250 px over 600 ms with OverShootInterpolator(-6) while fading out over 800
        // ms; with playTogether the whole exit lasts 800 ms, the longer of the two.
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator transAnimator = ObjectAnimator.ofFloat(mAnimaView, "translationY", 0, 250)
                .setDuration(600);
        transAnimator.setInterpolator(new OverShootInterpolator(-6));
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(mAnimaView, "alpha", 1f, 0f)
                .setDuration(800);
        set.playTogether(transAnimator, alphaAnimator);
        return set;
    }

    @Override
    protected Animation initShowAnimation() {
        // Returns null, so no Animation-based show effect is supplied; the Animator above is the
        // only show effect defined here.
        return null;
    }

    @Override
    public View getClickToDismissView() {
        // Keeps the found layout in dismiss as well as returning it; it reads view, so
        // onCreatePopupView must already have run.
        dismiss = (RelativeLayout)view.findViewById(R.id.popup_hotel_guanbi);
        return dismiss;
    }

    @Override
    public View onCreatePopupView() {
        // Inflated with a null parent, so the root's XML layout params are not applied at
        // inflation; every later lookup in this class goes through this view.
        view = LayoutInflater.from(getContext()).inflate(R.layout.popup_hotel, null);
        return view;
    }

    @Override
    public View initAnimaView() {
        popup_hotel_neirong = (ScrollView)view.findViewById(R.id.popup_hotel_neirong);
        return popup_hotel_neirong;
    }

    private void iniCreate(){
        if (view !=null){
            // Unlike the lookups below, these two go through the popup's findViewById rather than
            // view.
            pop_details_allyout = (LinearLayout) findViewById(R.id.pop_details_allyout);
            popup_hotel_guanbi2 = (LinearLayout) findViewById(R.id.popup_hotel_guanbi2);
            pop_hotel_chuang = (TextView)view.findViewById(R.id.pop_hotel_chuang);
            pop_hotel_describe = (TextView)view.findViewById(R.id.pop_hotel_describe);
            pop_hotel_name = (TextView)view.findViewById(R.id.pop_hotel_name);
            pop_hotel_tv4 = (TextView)view.findViewById(R.id.pop_hotel_tv4);
            pop_details_imageview = (ImageView)view.findViewById(R.id.pop_details_imageview);
            // TextView shows empty text when a getter returns null; only the description and the
            // image get explicit null checks.
            pop_hotel_chuang.setText(item.getJiudianruzhujieshijian());
            if (item.getJiudianxiangqing()!=null){
                // The double break is replaced first, so each pair becomes a single newline. For
                // example, "a&lt;br&gt;&lt;br&gt;b&lt;br&gt;c" becomes "a\nb\nc"; in the other
                // order the pair would give two newlines.
                pop_hotel_describe.setText(item.getJiudianxiangqing().replace("&lt;br&gt;&lt;br&gt;","\n").replace("&lt;br&gt;","\n"));
            }
            pop_hotel_name.setText(item.getJiudianmingcheng());
            pop_hotel_tv4.setText(item.getJiudianzibiaoti());
            if (item.getJiudiantoutu()!=null){
                Uri uri = Uri.parse(item.getJiudiantoutu());
                // RESULT caches the transformed image on disk while skipMemoryCache skips the
                // memory cache; centerCrop runs before the rounded corners of radius 8 with margin
                // 0.
                Glide.with(activity)
                        .load(uri)
                        .diskCacheStrategy(DiskCacheStrategy. RESULT)
                        .placeholder(R.drawable.cs_negative)
                        .skipMemoryCache(true)
                        .centerCrop()
                        .bitmapTransform(new RoundedCornersTransformation(activity,8,0, RoundedCornersTransformation.CornerType.ALL))
                        .into(pop_details_imageview);
            }else {
                // A missing URL shows the same drawable that serves as the loading placeholder.
                pop_details_imageview.setImageResource(R.drawable.cs_negative);
            }
            // Listeners are attached last because both use views found earlier in this method.
            iniClick();
        }
    }

    private void iniClick(){
       pop_details_allyout.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                dismiss();
           }
       });
       popup_hotel_guanbi2.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               dismiss();
           }
       });
    }

}
