package ir.privora.animation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import P.l_2;
import P.q_2;
import ir.privora.animation.N_2;
import ir.privora.animation.W_2;
import ir.privora.animation.y_2;
import x1.b_2;

import java.util.ArrayList;

public abstract class ItemAnimator {

    public long mAddDuration;
    public long mRemoveDuration;
    public long mMoveDuration;
    public long mChangeDuration;

    public y_2 mListener;
    public ArrayList mFinishedListeners;

    public static void clearViewAnimation(W_2 viewHolder) {
        int flags = viewHolder.j;
        if (viewHolder.g()) {
            return;
        }
        // the position is looked up, but its value is not used
        if ((flags & 4) == 0) {
            RecyclerView recyclerView = viewHolder.r;
            if (recyclerView != null) {
                recyclerView.F(viewHolder);
            }
        }
    }

    public abstract boolean animateChange(W_2 oldHolder, W_2 newHolder, q_2 preInfo, q_2 postInfo);

    public abstract void animateDisappearance(W_2 viewHolder);

    public void endAnimation(W_2 viewHolder) {
        endViewAnimation(viewHolder);
    }

    public final void endViewAnimation(W_2 viewHolder) {
        // Without a listener nothing is reset or detached.
        y_2 recyclerViewListener = this.mListener;
        if (recyclerViewListener != null) {
            viewHolder.o(true);
            View view = viewHolder.a;
            // h is cleared only when i is already null; i is cleared in every case.
            if (viewHolder.h != null && viewHolder.i == null) {
                viewHolder.h = null;
            }
            viewHolder.i = null;
            // With bit 0x10 set, the holder is reset but the view stays attached.
            if ((0x10 & viewHolder.j) != 0) {
                return;
            }
            RecyclerView recyclerView = recyclerViewListener.a;
            // Every path after c0 reaches d0, so the two calls stay paired; keep any new early
            // return before c0.
            recyclerView.c0();
            l_2 childHelper = recyclerView.g;
            ViewGroup parent = ((y_2) childHelper.d_2).a;
            boolean directly = true;
            int i = parent.indexOfChild(view);
            // A view that is not a child still goes through H and counts as removed directly.
            if (i == -1) {
                childHelper.H(view);
            } else {
                b_2 bucket = (b_2) childHelper.e;
                // Only when the bucket reports index i is the entry cleared, the view passed to H
                // and index i passed to h; otherwise the view is left in place.
                if (bucket.e(i)) {
                    bucket.j(i);
                    childHelper.H(view);
                    ((y_2) childHelper.d_2).h(i);
                } else {
                    directly = false;
                }
            }
            if (directly) {
                W_2 holder = RecyclerView.I(view);
                N_2 recyclerPool = recyclerView.d_2;
                recyclerPool.j(holder);
                recyclerPool.g(holder);
            }
            recyclerView.d0(!directly);
            // The detached view is dropped only when the child was not removed above and k() is
            // true.
            if (!(!directly && viewHolder.k() == true)) {
                return;
            }
            recyclerView.removeDetachedView(view, false);
        }
    }

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
