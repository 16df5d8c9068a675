/*
 * Fragment whose only job is to send the user to LonginActivity. Its view is built lazily in
 * onCreateViewLazy, which sets the fragment_no_login layout and attaches a tap handler to
 * no_fragment_login; each tap starts LonginActivity with a new Intent.
 */
package com.tb.cx.mainshopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.tb.cx.R;
import com.tb.cx.basis.LazyFragment;
import com.tb.cx.basis.NoDoubleClickListener;
import com.tb.cx.mainmine.register.LonginActivity;

/**
 * 说明：等你归来Fragment
 */
public class NoLoginFragment extends LazyFragment {

    private TextView no_fragment_login;
    private Intent intent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // findViewById only finds views once setContentView has run, so these two calls must stay
        // in this order.
        setContentView(R.layout.fragment_no_login);

        no_fragment_login = (TextView)findViewById(R.id.no_fragment_login);
        no_fragment_login.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                // intent is replaced on every tap, and the activity returned by getActivity() is
                // the context for the new screen.
                intent = new Intent(getActivity(), LonginActivity.class);
                startActivity(intent);
            }
        });

    }
}
