package ui;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.Toolbar;

/**
 * Puts the drawer toggle's icon and its description on the toolbar's navigation button.
 */
public final class DrawerToggleDelegate {
    public final Toolbar toolbar;

    public DrawerToggleDelegate(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * A toolbar always shows its navigation button once it has an icon.
     */
    public final boolean isNavigationVisible() {
        return true;
    }

    public final void setNavigationIcon(Drawable icon, int contentDescription) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescription);
    }
}
