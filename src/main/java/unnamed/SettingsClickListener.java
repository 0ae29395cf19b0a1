/*
 * One listener instance is made per settings control, each built with an action number. For
 * actions 0 to 4, the activity's Intent must carry the ExternalPages under the extra "data".
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ir.zendetro.studio.cinema.model.ExternalPages;
import ir.zendetro.studio.cinema.view.activities.SettingsActivity;

/**
 * Click handler for SettingsActivity: 0 about us, 1 contact us, 2 faq, 3 privacy and 4 terms open
 * that page in the browser; 5 closes the screen.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(int action, SettingsActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The pages are read from the Intent again on every click, even for an action that only
        // closes the screen.
        ExternalPages pages = (ExternalPages) activity.getIntent().getSerializableExtra("data");
        String link;
        switch (action) {
            case 0:
                link = pages.getAboutUs();
                break;
            case 1:
                link = pages.getContactUs();
                break;
            case 2:
                link = pages.getFaq();
                break;
            case 3:
                link = pages.getPrivacy();
                break;
            case 4:
                link = pages.getTerms();
                break;
            // Any action outside 0 to 4, not only 5, finishes the activity without reading a link.
            default:
                activity.finish();
                return;
        }
        // The link opens with ACTION_VIEW, so the system picks an app that handles that URI.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
