/*
 * Dispatches a click on the actor detail screen to one of three actions picked by the integer code
 * given at construction: 0 toggles the actor description between three lines and full length, 1
 * navigates up, and 2 opens the navigation drawer. Building the listener with different codes lets
 * one class serve several views on the same fragment.
 */
package unnamed;

import android.view.View;

import ir.zendetro.studio.cinema.view.fragments.ActorDetailFragment;
import ir.zendetro.studio.cinema.widget.CustomButton;
import ir.zendetro.studio.cinema.widget.CustomTextView;

import app.date.ViewUtils;

import taban.p.movies.android.R;

public final class ActorDetailClickListener implements View.OnClickListener {

    /**
     * Fixed action code; only 0, 1 and 2 are handled.
     */
    public final int action;
    /**
     * Held as Object and cast to ActorDetailFragment only inside onClick, so a target of another
     * type fails with ClassCastException on the first click, not at construction.
     */
    public final Object target;

    public ActorDetailClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                ActorDetailFragment fragment = (ActorDetailFragment) this.target;
                // A cut-off description opens in full, with the shadow hidden and "show less"
                // offered; a full one is cut back to three lines, with the shadow and "show full".
                // The view looked up is story_txt_shadow, the same id MovieDetailFragment uses.
                if (!ViewUtils.isEllipsized((CustomTextView) fragment.rootView.findViewById(R.id.actor_description_tv))) {
                    ((CustomTextView) fragment.rootView.findViewById(R.id.actor_description_tv)).setMaxLines(3);
                    ((CustomButton) fragment.rootView.findViewById(R.id.expand_actor_desc_btn)).setText(fragment.getString(R.string.ShowFull));
                    fragment.rootView.findViewById(R.id.story_txt_shadow).setVisibility(View.VISIBLE);
                } else {
                    ((CustomTextView) fragment.rootView.findViewById(R.id.actor_description_tv)).setMaxLines(Integer.MAX_VALUE);
                    ((CustomButton) fragment.rootView.findViewById(R.id.expand_actor_desc_btn)).setText(fragment.getString(R.string.ShowLess));
                    fragment.rootView.findViewById(R.id.story_txt_shadow).setVisibility(View.INVISIBLE);
                }
                break;
            case 1:
                ((ActorDetailFragment) target).navigateUp();
                break;
            case 2:
                ((ActorDetailFragment) target).openNavigationDrawer();
                break;
            default:
                // Any other action code ends here with a NullPointerException, since throwing null
                // throws that exception.
                throw null;
        }
    }
}
