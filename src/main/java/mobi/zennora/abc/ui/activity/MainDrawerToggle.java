/*
 * Keeps the main activity's options menu and the analytics user id in step with the navigation
 * drawer being open or closed.
 */
package mobi.zennora.abc.ui.activity;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import mobi.zennora.toolboxlibrary.analytics2.ToolBoxAnalytics;

class MainDrawerToggle extends ActionBarDrawerToggle {
	final MainActivity activity;
	MainDrawerToggle(MainActivity instance, Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
		super(activity, drawerLayout, toolbar, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.activity=instance;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		// Rebuilds the options menu so it matches the drawer's new state; onDrawerClosed does the
		// same.
		activity.invalidateOptionsMenu();
		// While the drawer is open the analytics user id is "NavigationFragment", and it is
		// cleared again in onDrawerClosed.
		ToolBoxAnalytics.setUserId("NavigationFragment");
	}

	@Override
	public void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
		activity.invalidateOptionsMenu();
		ToolBoxAnalytics.clearUserId("NavigationFragment");
	}

}
