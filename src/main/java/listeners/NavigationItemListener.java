/*
 * Drawer menu handler for MainActivity: the about and privacy items open their screens, and every
 * pick closes the drawer from the start edge.
 */
package listeners;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.soltenia.nagalandlotterysambad.AboutActivity;
import com.soltenia.nagalandlotterysambad.MainActivity;
import com.soltenia.nagalandlotterysambad.PrivacyActivity;
import com.soltenia.nagalandlotterysambad.R;

/**
 * Opens the screen of the picked drawer item, then closes the drawer.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final int index;
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any other item id opens nothing but still reaches the drawer close below.
        if (id == R.id.nav_about) {
            activity.startActivity(new Intent(activity, AboutActivity.class));
        } else if (id == R.id.nav_privacy) {
            activity.startActivity(new Intent(activity, PrivacyActivity.class));
        }
        // Runs after startActivity, so the drawer is already closed when the user comes back.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView the selection was handled, so it shows the item as
        // selected.
        return true;
    }
}
