/*
 * Robolectric tests for four small helpers, each built directly against the application from
 * RuntimeEnvironment. An item animator ends animations and hands its views back to a RecyclerView
 * through a callback. An input-content handler forwards committed keyboard content to a view's
 * receive-content listener. A splash navigator and an activity provider each pick their behaviour
 * from an int kind given to the constructor, and the tests walk those kinds and check what comes
 * out.
 */
package ir.privora;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.ClipDescription;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.FullyDrawnReporter;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.RecyclerView;



import ir.privora.animation.ItemAnimator;
import ir.privora.animation.ItemHolderInfo;
import ir.privora.animation.RecyclerViewCallback;
import ir.privora.animation.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transition.StateListener;
import transition.StateSource;

import update.ComponentActivityProvider;
import update.InputContentHandler;
import update.SplashNavigator;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    /**
     * Application context shared by every view built in these tests.
     */
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void endingAnAnimationRecyclesTheHiddenViewUnlessItIsKept() {
        RecyclerView recyclerView = new RecyclerView(app);
        // Only the inherited endAnimation is exercised, so the abstract members get inert bodies
        // that never start anything.
        ItemAnimator animator = new ItemAnimator() {
            public boolean animateChange(ViewHolder o, ViewHolder n, ItemHolderInfo pre, ItemHolderInfo post) { return false; }
            public void animateDisappearance(ViewHolder holder) { }
            public boolean isRunning() { return false; }
            public void runPendingAnimations() { }
        };
        // Routes the animator's end-of-animation callback into this recyclerView, which is where
        // removal and recycling show up for the asserts.
        animator.mListener = new RecyclerViewCallback(recyclerView);
        ViewHolder kept = new ViewHolder(new View(app));
        ViewHolder hidden = new ViewHolder(new View(app));
        recyclerView.addView(kept.itemView);
        recyclerView.addView(hidden.itemView);
        // Index 1 is the hidden holder's position, so the bucket bit and hiddenViews together
        // record hidden as a hidden child; the last two asserts expect both entries to be cleared.
        recyclerView.childHelper.bucket.set(1);
        recyclerView.childHelper.hiddenViews.add(hidden.itemView);
        // kept is made unrecyclable twice and hidden once; after both animations end, the asserts
        // expect kept to stay a child and only hidden to reach the pool.
        kept.setIsRecyclable(false);
        kept.setIsRecyclable(false);
        hidden.setIsRecyclable(false);

        animator.endAnimation(kept);
        animator.endAnimation(hidden);
        // Two children went in, so exactly one was removed, and the next line shows it was not
        // kept.
        assertEquals(1, recyclerView.getChildCount());
        assertSame(kept.itemView, recyclerView.getChildAt(0));
        assertEquals(Arrays.asList(hidden), recyclerView.recycler.pool);
        assertTrue(recyclerView.childHelper.hiddenViews.isEmpty());
        assertFalse(recyclerView.childHelper.bucket.get(1));
    }

    @Test
    public void committedContentReachesTheView() {
        EditText view = new EditText(app);
        List<ContentInfoCompat> received = new ArrayList<>();
        // Returning null tells ViewCompat that the whole payload was consumed, and returning the
        // payload means nothing was consumed: the first delivery is consumed and any later one is
        // handed back.
        ViewCompat.setOnReceiveContentListener(view, new String[] {"image/*"}, (v, payload) -> {
            received.add(payload);
            return received.size() == 1 ? null : payload;
        });
        InputContentInfoCompat info = new InputContentInfoCompat(Uri.parse("content://images/1"),
                new ClipDescription("photo", new String[] {"image/png"}), Uri.parse("https://site.example/1"));
        // The listener consumes this first commit, and the handler answers true.
        assertTrue(new InputContentHandler(view).commitContent(info, 1, null));
        ContentInfoCompat content = received.get(0);
        assertEquals(Uri.parse("content://images/1"), content.getClip().getItemAt(0).getUri());
        assertEquals(Uri.parse("https://site.example/1"), content.getLinkUri());
        assertEquals(2, content.getSource());
        // The extras carry the original InputContentInfoCompat under this key as well as the clip
        // and link built from it.
        assertNotNull(content.getExtras().getParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO"));
        // A second commit now gets its payload handed back unconsumed, and the handler reports
        // false.
        assertFalse(new InputContentHandler(view).commitContent(info, 0, null));
    }

    @Test
    public void navigatorKeepsTheSplashAndDispatchesEachKind() {
        // Kind 0 keeps the splash on screen; kind 4 releases it.
        assertTrue(new SplashNavigator(0).shouldKeepOnScreen());
        assertFalse(new SplashNavigator(4).shouldKeepOnScreen());
        List<String> calls = new ArrayList<>();
        StateSource source = new StateSource() { };
        StateListener listener = new StateListener() {
            public void onStart(StateSource s) { calls.add("start " + (s == source)); }
            public void onEnd(StateSource s) { calls.add("end " + (s == source)); }
            public void onCancel(StateSource s) { calls.add("cancel " + (s == source)); }
            public void onPause() { calls.add("pause"); }
            public void onResume() { calls.add("resume"); }
        };
        // Kinds 4 to 8 each reach exactly one listener method, in the order start, end, cancel,
        // pause, resume. The "true" suffix proves the same source object was passed through.
        for (int kind = 4; kind <= 8; kind++) {
            new SplashNavigator(kind).dispatch(listener, source, false);
        }
        assertEquals(Arrays.asList("start true", "end true", "cancel true", "pause", "resume"), calls);
    }

    @Test
    public void activityProvidersGiveTheActivitysParts() {
        // setup() drives the activity through create, start and resume, so its view-model store
        // and back dispatcher exist before the provider reads them.
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // kind takes only 0 and 3, so kinds 0–2 and 3–5 each give the factory, the store and
        // CreationExtras in that order.
        for (int kind = 0; kind <= 3; kind += 3) {
            assertSame(activity.getDefaultViewModelProviderFactory(), new ComponentActivityProvider(activity, kind).invoke());
            assertSame(activity.getViewModelStore(), new ComponentActivityProvider(activity, kind + 1).invoke());
            assertTrue(new ComponentActivityProvider(activity, kind + 2).invoke() instanceof CreationExtras);
        }
        assertTrue(new ComponentActivityProvider(activity, 6).invoke() instanceof SavedStateViewModelFactory);
        // Kind 8 returns the activity's FullyDrawnReporter; reporting through it shows up as
        // reported.
        FullyDrawnReporter reporter = (FullyDrawnReporter) new ComponentActivityProvider(activity, 8).invoke();
        reporter.fullyDrawnReported();
        assertTrue(reporter.isFullyDrawnReported());
        // Kind 9 gives the back dispatcher. With no callback registered, onBackPressed falls back
        // to the activity's default, which finishes it.
        OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) new ComponentActivityProvider(activity, 9).invoke();
        dispatcher.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
