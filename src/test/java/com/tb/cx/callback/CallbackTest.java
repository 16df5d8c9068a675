/*
 * Exercises the app's OkGo callbacks against the server replacement under Robolectric. Each test
 * posts a form to Site.Login and executes it with an anonymous callback subclass. The subclass
 * records what arrives into AtomicReferences. Screens.awaitValue then runs the main looper until
 * the recorded value appears, so callbacks posted to the main thread get to run. One test checks
 * the error path and the DialogCallback's dialog, the other the parsing of a success answer into
 * UserAppResponse<UserMore>.
 */
package com.tb.cx.callback;

import android.app.Activity;
import android.app.Dialog;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.tb.cx.Screens;
import com.tb.cx.basis.Site;
import com.tb.cx.mainmine.register.info.UserMore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The app's request callbacks against the server replacement: a refused answer (Results false)
 * reaches onError as an IllegalStateException carrying the Reason, with DialogCallback's loading
 * dialog shown while the request runs and closed after; a success answer is parsed into the
 * generic type the subclass names.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbackTest {

    @BeforeClass
    public static void startServer() throws Exception {
        Screens.startServer();
    }

    @Test
    public void refusedAnswerReachesOnErrorWithTheReasonAndClosesTheDialog() throws Exception {
        // A bare Activity is enough, since DialogCallback only needs an activity to show its
        // loading dialog over.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final AtomicReference<Exception> error = new AtomicReference<>();
        final AtomicReference<Boolean> success = new AtomicReference<>();
        HttpParams params = new HttpParams();
        // The server does not handle type 9, so it answers with Results false and a Reason naming
        // the type.
        params.put("type", "9");
        params.put("phone", "13800138000");
        OkGo.post(Site.Login).tag(this).params(params)
                .execute(new DialogCallback<UserAppResponse<UserMore>>(activity) {
                    @Override
                    public void onSuccess(UserAppResponse<UserMore> answer, Call call, Response response) {
                        success.set(true);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        error.set(e);
                    }
                });
        // The dialog is read straight after execute, before the looper has run, so it must already
        // be showing when the request starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // Blocks until onError has stored an exception; awaitValue fails the test after about ten
        // seconds.
        Screens.awaitValue(error::get);
        assertTrue(error.get() instanceof IllegalStateException);
        assertEquals("未知操作: type=9", error.get().getMessage());
        // A refused answer must not also reach onSuccess.
        assertNull(success.get());
        // The same dialog must be closed by the time onError has run.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void successAnswerIsParsedIntoTheNamedType() throws Exception {
        final AtomicReference<UserAppResponse<UserMore>> answer = new AtomicReference<>();
        HttpParams params = new HttpParams();
        params.put("type", "1");
        params.put("phone", "13800138000");
        params.put("pwd", "123456");
        // StringCallback shows no dialog, so no activity is needed; the anonymous subclass's type
        // argument is what the answer gets parsed into.
        OkGo.post(Site.Login).tag(this).params(params)
                .execute(new StringCallback<UserAppResponse<UserMore>>() {
                    @Override
                    public void onSuccess(UserAppResponse<UserMore> data, Call call, Response response) {
                        answer.set(data);
                    }
                });
        Screens.awaitValue(answer::get);
        assertTrue(answer.get().isResults());
        assertEquals("登录成功", answer.get().getReason());
        // The user sits in the first element of Allcalist.More; for this phone the server's Name
        // is the phone itself.
        assertEquals("13800138000", answer.get().getAllcalist().getMore().get(0).getName());
        assertEquals("旅客8000", answer.get().getAllcalist().getMore().get(0).getNameNone());
    }
}
