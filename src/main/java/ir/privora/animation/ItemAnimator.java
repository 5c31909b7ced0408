package ir.privora.animation;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public abstract class ItemAnimator {

    public long mAddDuration;
    public long mRemoveDuration;
    public long mMoveDuration;
    public long mChangeDuration;

    public RecyclerViewCallback mListener;
    public ArrayList mFinishedListeners;

    public static void clearViewAnimation(ViewHolder viewHolder) {
        int flags = viewHolder.flags;
        if (viewHolder.isInvalid()) {
            return;
        }
        // the position is looked up, but its value is not used
        if ((flags & 4) == 0) {
            RecyclerView recyclerView = viewHolder.ownerRecyclerView;
            if (recyclerView != null) {
                recyclerView.indexOfHolder(viewHolder);
            }
        }
    }

    public abstract boolean animateChange(ViewHolder oldHolder, ViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo);

    public abstract void animateDisappearance(ViewHolder viewHolder);

    public void endAnimation(ViewHolder viewHolder) {
        endViewAnimation(viewHolder);
    }

    public final void endViewAnimation(ViewHolder viewHolder) {
        // Without a listener nothing is reset or detached.
        RecyclerViewCallback recyclerViewListener = this.mListener;
        if (recyclerViewListener != null) {
            viewHolder.setIsRecyclable(true);
            View view = viewHolder.itemView;
            // The shadowed holder is cleared only when the shadowing one is already null; the shadowing
            // one is cleared in every case.
            if (viewHolder.shadowedHolder != null && viewHolder.shadowingHolder == null) {
                viewHolder.shadowedHolder = null;
            }
            viewHolder.shadowingHolder = null;
            // With bit 0x10 set, the holder is reset but the view stays attached.
            if ((0x10 & viewHolder.flags) != 0) {
                return;
            }
            RecyclerView recyclerView = recyclerViewListener.recyclerView;
            // Every path after startInterceptRequestLayout reaches stopInterceptRequestLayout, so the
            // two calls stay paired; keep any new early return before the first.
            recyclerView.startInterceptRequestLayout();
            ChildHelper childHelper = recyclerView.childHelper;
            ViewGroup parent = childHelper.callback.recyclerView;
            boolean directly = true;
            int i = parent.indexOfChild(view);
            // A view that is not a child is still unhidden and counts as removed directly.
            if (i == -1) {
                childHelper.unhideView(view);
            } else {
                Bucket bucket = childHelper.bucket;
                // Only when the bucket reports index i is the entry cleared, the view unhidden and
                // the child at i removed; otherwise the view is left in place.
                if (bucket.get(i)) {
                    bucket.remove(i);
                    childHelper.unhideView(view);
                    childHelper.callback.removeViewAt(i);
                } else {
                    directly = false;
                }
            }
            if (directly) {
                ViewHolder holder = RecyclerView.getChildViewHolder(view);
                Recycler recyclerPool = recyclerView.recycler;
                recyclerPool.unscrapView(holder);
                recyclerPool.recycleViewHolder(holder);
            }
            recyclerView.stopInterceptRequestLayout(!directly);
            // The detached view is dropped only when the child was not removed above and the holder
            // is temporarily detached.
            if (!(!directly && viewHolder.isTmpDetached())) {
                return;
            }
            recyclerView.removeDetachedView(view, false);
        }
    }

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();
}
