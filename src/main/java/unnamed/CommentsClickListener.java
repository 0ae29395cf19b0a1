/*
 * Routes clicks on the comments screen to CommentsFragment by the code given at construction: 0
 * goes back, 1 opens the navigation drawer and 2 opens the add-comment sheet.
 */
package unnamed;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;

public final class CommentsClickListener implements View.OnClickListener {
    public final Object fragment;
    public final int action;

    public CommentsClickListener(int action, Object obj) {
        this.action = action;
        this.fragment = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                ((CommentsFragment) this.fragment).navigateUp();
                return;
            case 1:
                ((CommentsFragment) this.fragment).openNavigationDrawer();
                return;
            case 2:
                CommentsFragment commentsFragment = (CommentsFragment) this.fragment;
                // parentComment is read at click time, so the sheet targets whatever parent the
                // fragment holds at that moment.
                commentsFragment.showAddCommentSheet(commentsFragment.parentComment);
                return;
            default:
                throw null;
        }
    }
}
