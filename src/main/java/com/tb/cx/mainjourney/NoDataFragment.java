/*
 * A lazily built fragment for when there are no trips. It shows a fixed list of two sample
 * destinations, each with a title, a caption and an image. It also has an add button that opens
 * the JourneyPopup. In onCreateViewLazy, the layout must be set before initView looks up its
 * views. The list must exist before the adapter is built on it. Sample data is added to that same
 * list only after the adapter is attached.
 */
package com.tb.cx.mainjourney;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.mainjourney.adapter.JourneyImageAdapter;
import com.tb.cx.mainjourney.bean.JoueneyImage;

import java.util.ArrayList;
import java.util.List;

public class NoDataFragment extends LazyFragment {
    private RecyclerView recyclerViewTwo;
    private List<JoueneyImage> joueneyImages;
    private JoueneyImage joueneyImage;
    private JourneyImageAdapter journeyImageAdapter;
    private JourneyPopup journeyPopup;
    private Button joueneyAdd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        // Must precede initView, whose findViewById calls need this layout to be in place.
        setContentView(R.layout.fragment_no_data);

        // Created before initView because the adapter is built on this very list object and later
        // sees what Data2 adds to it.
        joueneyImages = new ArrayList<>();

        initView();

        Data2();

        onClick();

    }

    private void initView() {

        joueneyAdd = (Button) findViewById(R.id.joueney_add);
        recyclerViewTwo = (RecyclerView) findViewById(R.id.joueney_recyclerview_two);
        LinearLayoutManager linearLayoutManagers = new LinearLayoutManager(getActivity());
        journeyImageAdapter = new JourneyImageAdapter(R.layout.item_journey_three, joueneyImages);
        recyclerViewTwo.setLayoutManager(linearLayoutManagers);
        // Turns off nested scrolling so this list does not scroll on its own inside a scrolling
        // parent.
        recyclerViewTwo.setNestedScrollingEnabled(false);
        recyclerViewTwo.setAdapter(journeyImageAdapter);

    }

    private void onClick() {

        joueneyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new popup is built on every tap, so no state carries over from an earlier
                // opening.
                journeyPopup = new JourneyPopup(getActivity());
                journeyPopup.showPopupWindow();
            }
        });

    }

    private void Data2() {
        // A new JoueneyImage is created for each entry; reusing one object would put two
        // references to the same item in the list.
        joueneyImage = new JoueneyImage();
        joueneyImage.setText("桂  林");
        joueneyImage.setTexts("桂林山水甲天下!看不看?看还是不看!");
        joueneyImage.setImage("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1492583578&di=aba8aa1898521b2029776f675ae2f455&imgtype=jpg&er=1&src=http%3A%2F%2Fh.hiphotos.baidu.com%2Flvpics%2Fh%3D800%2Fsign%3D5c5e6d075dafa40f23c6c3dd9b65038c%2F03087bf40ad162d9dd7db82916dfa9ec8a13cd70.jpg");
        joueneyImages.add(joueneyImage);
        joueneyImage = new JoueneyImage();
        joueneyImage.setText("杭  州");
        joueneyImage.setTexts("杭州西施美不美?美不美你瞄一眼就知道了!");
        joueneyImage.setImage("https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=3710548756,3154463339&fm=23&gp=0.jpg");
        joueneyImages.add(joueneyImage);

        // Needed because the items were added straight to the list the adapter already holds,
        // after the adapter was attached.
        journeyImageAdapter.notifyDataSetChanged();

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
