/*
 * Job that a caller finishes directly. complete passes Kotlin's Unit and completeExceptionally
 * passes an exception wrapped in CompletedExceptionally, both to JobBase.completeInternal. Its
 * cancelled status is worked out on each call. It is true when this job is cancelled or when any
 * Job is cancelled along the chain reached by following ListNode states to their parent lists.
 */
package app.completion;

import kotlin.Unit;

public class CompletableDeferredImpl extends JobBase implements Completable {

    public CompletableDeferredImpl(final Job job) {
        super(true);
        initParent(job);
    }

    // 沿父节点链向上查找，是否有祖先 Job 的 isCancelled() 为 true
    private final boolean hasCancelledAncestor() {
        // Only a ListNode state links to a parent. Any other state, including null, ends the
        // search with false.
        final Object state = this.getState();
        final NodeBase changing = state instanceof ListNode ? (ListNode) state : null;
        if (changing == null) return false;
        JobBase parent = changing.getList();
        if (parent == null) return false;

        // The walk stops at the first cancelled ancestor, or at the first ancestor whose state is
        // not a ListNode or whose list is null.
        do {
            if (parent.isCancelled()) {
                return true;
            }
            final Object parentState = parent.getState();
            ListNode nextParent = parentState instanceof ListNode ? (ListNode) parentState : null;
            if (nextParent == null) {
                return false;
            }
            parent = nextParent.getList();
            if (parent == null) {
                return false;
            }
        } while (true);
    }

    @Override
    public boolean completeExceptionally(final Throwable exception) {
        return completeInternal(new CompletedExceptionally(exception, false, 2, null));
    }

    @Override
    public boolean complete() {
        return completeInternal(Unit.INSTANCE);
    }

    @Override
    public boolean isInternalCompletion() {
        return true;
    }

    @Override
    // 每次调用时按当前状态计算：自身或祖先 Job 已取消
    public boolean isCancelled() {
        return super.isCancelled() || hasCancelledAncestor();
    }
}
