/*
 * Checks the comments flow on seed post 101: the three-comment preview on the film page, the paged
 * comments list, replies, likes, and posting as a guest or as a logged-in user. openComments goes
 * from the main screen to the post's page and then to its comments screen. shownComments reads the
 * adapter's items rather than the views, so rows off screen count too. Server faults are made with
 * failNext, and the stub server's stored comments are read back to check what reached it.
 */
package ir.zendetro.studio.cinema.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.host.AppHost;
import app.host.WithServer;
import ir.zendetro.studio.cinema.model.Comment;
import ir.zendetro.studio.cinema.view.activities.MainActivity;
import ir.zendetro.studio.cinema.view.fragments.CommentsFragment;
import ir.zendetro.studio.cinema.view.fragments.MovieDetailFragment;
import server.StubServer;
import taban.p.movies.android.R;

@RunWith(RobolectricTestRunner.class)
public class CommentsTest extends WithServer {
    private static CommentsFragment openComments(MainActivity main) {
        MovieDetailFragment detail = AppHost.openPost(main, 101);
        // Waits for the all-comments button to show, which it does once the post page has its
        // preview, before following it to the comments screen.
        AppHost.waitFor("the comment preview", () -> detail.rootView.findViewById(R.id.all_comments_btn).getVisibility() == View.VISIBLE);
        detail.rootView.findViewById(R.id.all_comments_btn).performClick();
        AppHost.waitFor("the comments screen", () -> AppHost.currentFragment(main) instanceof CommentsFragment);
        return (CommentsFragment) AppHost.currentFragment(main);
    }

    private static List<String> shownComments(CommentsFragment fragment) {
        RecyclerView list = fragment.getView().findViewById(R.id.comments_rv);
        List<String> texts = new ArrayList<>();
        // Items that are not Comment objects are skipped, so the result holds only comment texts
        // in adapter order.
        for (Object item : ((app.cinema.adapter.CommentAdapter) list.getAdapter()).getComments()) {
            if (item instanceof Comment) texts.add(((Comment) item).getCommentContent());
        }
        return texts;
    }

    @Test
    public void aFailedCommentsPageLoadsOnTheNextScroll() {
        MainActivity main = AppHost.startMain();
        // failNext is set before the comments screen opens and names the second page's query, so
        // the first page loads and the first request for the next page fails.
        server.failNext = "page=2";
        CommentsFragment comments = openComments(main);
        AppHost.waitFor("the first page", () -> shownComments(comments).size() == 3);
        RecyclerView list = comments.getView().findViewById(R.id.comments_rv);
        // scrollToEnd's small drag back and then far forward makes the list ask for the next page.
        AppHost.scrollToEnd(list);
        // failNext going back to null shows that the stub server has used up the failure, and the
        // item count must still be the first page's three.
        AppHost.waitFor("the failed page", () -> server.failNext == null && list.getAdapter().getItemCount() == 3);
        // A second scroll asks again, and this time the fourth comment arrives.
        AppHost.scrollToEnd(list);
        AppHost.waitFor("the second page", () -> shownComments(comments).size() == 4);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void filmPagePreviewsThreeCommentsAndTheListPagesAndOpensReplies() {
        MainActivity main = AppHost.startMain();
        MovieDetailFragment detail = AppHost.openPost(main, 101);
        // The film page holds its own three-comment preview before the full list is opened.
        AppHost.waitFor("the preview", () -> detail.comments.size() == 3);

        CommentsFragment comments = openComments(main);
        AppHost.waitFor("the first page", () -> shownComments(comments).size() == 3);
        // onRetry asks for the next page the way a scroll to the end would, taking the count from
        // three to four.
        comments.onRetry();
        AppHost.waitFor("the second page", () -> shownComments(comments).size() == 4);
        assertEquals(List.of("A great film", "Too long for me", "Good music", "Watch it twice"), shownComments(comments));

        RecyclerView list = comments.getView().findViewById(R.id.comments_rv);
        // Showing the first comment's replies puts a new CommentsFragment in the navigation host,
        // so the wait asks for one that is not the current list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.show_replies_btn).performClick();
        AppHost.waitFor("the replies", () -> AppHost.currentFragment(main) != comments
                && AppHost.currentFragment(main) instanceof CommentsFragment);
        CommentsFragment replies = (CommentsFragment) AppHost.currentFragment(main);
        AppHost.waitFor("the replies list", () -> shownComments(replies).size() == 2);
        assertEquals(List.of("I agree", "Me too"), shownComments(replies));
    }

    @Test
    public void aLikeIsCountedOnceOnTheServer() {
        MainActivity main = AppHost.startMain();
        CommentsFragment comments = openComments(main);
        AppHost.waitFor("the first page", () -> shownComments(comments).size() == 3);
        RecyclerView list = comments.getView().findViewById(R.id.comments_rv);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_btn).performClick();
        // Seed comment 1 starts with 3 likes, so one click should make 4 on the server.
        AppHost.waitFor("the like on the server", () -> server.comment("1").get("like").getAsInt() == 4);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.like_btn).performClick();
        // Even an already true condition runs the main looper for one 20 ms step, which gives a
        // second like time to reach the server.
        AppHost.waitFor("a moment", () -> true);
        assertEquals(4, server.comment("1").get("like").getAsInt());
    }

    @Test
    public void guestCommentWithoutEmailIsRefusedAndSendsNothing() {
        MainActivity main = AppHost.startMain();
        CommentsFragment comments = openComments(main);
        // The count is taken before the attempt, so any comment that got through would show as a
        // difference.
        int before = server.commentsOf(101).size();
        comments.getView().findViewById(R.id.add_comment_btn).performClick();
        // The add-comment button opens a bottom sheet; the guest fills in a name and text but no
        // e-mail.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.name_et)).setText("Guest");
        ((EditText) sheet.findViewById(R.id.comment_content_et)).setText("Nice");
        sheet.findViewById(R.id.add_cm_btn).performClick();
        String message = main.getString(R.string.fillAllFieldsWarn);
        AppHost.waitFor("the message", () -> AppHost.visibleTexts(main.getWindow().getDecorView()).contains(message));
        // The refusal happens in the app, so the server's comment count for post 101 stays the
        // same.
        assertEquals(before, server.commentsOf(101).size());
    }

    @Test
    public void loggedInCommentReachesTheServerUnderTheUsersName() {
        // Logging in before startMain stores the token and the login flag in the app's
        // preferences, so the app starts as that user.
        AppHost.login("ali", "secret");
        MainActivity main = AppHost.startMain();
        CommentsFragment comments = openComments(main);
        comments.getView().findViewById(R.id.add_comment_btn).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // For a logged-in user the name field is hidden, and only the text is typed.
        assertEquals(View.GONE, sheet.findViewById(R.id.name_input_lyt).getVisibility());
        ((EditText) sheet.findViewById(R.id.comment_content_et)).setText("Loved the ending");
        sheet.findViewById(R.id.add_cm_btn).performClick();
        AppHost.waitFor("the comment on the server", () -> server.commentsOf(101).stream()
                .anyMatch(c -> c.get("comment_content").getAsString().equals("Loved the ending")));
        // The server stores the comment under the profile's full name, not under the user name.
        assertTrue(server.commentsOf(101).stream().anyMatch(c -> c.get("comment_author").getAsString().equals("Ali Rezaei")));
    }
}
