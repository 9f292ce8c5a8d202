package ui;

import android.app.Activity;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.soltenia.nagalandlotterysambad.R;

import graphics.ArrowDrawable;

/**
 * Drawer toggle on the toolbar: its navigation button opens and closes the drawer, and the arrow
 * icon follows the drawer's slide.
 */
public final class DrawerToggle extends ActionBarDrawerToggle {
    public final DrawerLayout drawerLayout;
    public final ArrowDrawable arrowDrawable;
    public final DrawerToggleDelegate delegate;
    public final int openDescription = R.string.drawer_open;
    public final int closeDescription = R.string.drawer_close;
    public boolean warnedNoIcon;

    public DrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        super(activity, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        this.drawerLayout = drawerLayout;
        this.arrowDrawable = new ArrowDrawable(toolbar.getContext());
        setDrawerArrowDrawable(arrowDrawable);
        this.delegate = new DrawerToggleDelegate(toolbar);
    }

    /**
     * 0 shows the hamburger and 1 the arrow; the ends also set which way the arrow points.
     */
    public final void setPosition(float position) {
        if (position == 1.0f) {
            arrowDrawable.setVerticalMirror(true);
        } else if (position == 0.0f) {
            arrowDrawable.setVerticalMirror(false);
        }
        arrowDrawable.setProgress(position);
    }
}
