/*
 * Hosts the two history pages in a ViewPager, with a RadioGroup of tabs and a TabIndicatorView
 * kept in step with the pager. Scrolling the pager moves the indicator and checks the matching
 * radio button, and checking a button moves the pager; onPageSelected detaches the radio listener
 * briefly so the two don't feed back into each other. The clean-up button shows a lazily built
 * confirmation dialog whose positive button clears both pages, reaching them through the
 * package-visible pagerAdapter field.
 */
package com.rendalia.filetransfer.modules.history;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.rendalia.filetransfer.FileTransferLayoutIds;
import com.rendalia.filetransfer.FileTransferViewIds;
import com.rendalia.filetransfer.ResourceIds;
import com.rendalia.filetransfer.stat.StatEvents;
import com.rendalia.filetransfer.widget.TabIndicatorView;

public class HistoryActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {
	private ViewPager viewPager;
	private TabIndicatorView tabIndicator;
	private RadioGroup radioGroup;
	private AlertDialog clearDialog = null;
	/**
	 * Read by ClearConfirmListener to reach the page fragments.
	 */
	HistoryPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(FileTransferLayoutIds.ft_history_activity_layout);
		setupViews();
	}


	private void setupViews() {
		pagerAdapter = new HistoryPagerAdapter(getSupportFragmentManager());

		TabIndicatorView tab = (TabIndicatorView) findViewById(FileTransferViewIds.tab_indicator);
		// Two pages, matching HistoryPagerAdapter.getCount.
		tab.setPageSize(2);
		this.tabIndicator = tab;

		this.radioGroup = (RadioGroup) findViewById(FileTransferViewIds.radio_group_tab);
		this.radioGroup.setOnCheckedChangeListener(this);

		ViewPager pager = (ViewPager) findViewById(FileTransferViewIds.view_pager);
		// With a limit of 2 and only two pages, both fragments stay alive when off screen, so
		// their lists and loaded items are kept.
		pager.setOffscreenPageLimit(2);
		pager.setAdapter(this.pagerAdapter);
		pager.addOnPageChangeListener(this);
		viewPager = pager;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		Log.d("demo", "position:" + position + " " + positionOffset);
		// position plus positionOffset gives a fractional page index, e.g. halfway from page 0 to
		// page 1 is 0.5, which the indicator takes as its offset.
		this.tabIndicator.setOffset(position + positionOffset);
	}

	@Override
	public void onPageSelected(int position) {
		// Detach the listener so checking the tab does not move the pager again
		this.radioGroup.setOnCheckedChangeListener(null);
		// Requires the radio buttons to be direct children of the group in page order, inbox
		// first.
		RadioButton btn = (RadioButton) radioGroup.getChildAt(position);
		btn.setChecked(true);
		this.radioGroup.setOnCheckedChangeListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	public void onActionBack(View v) {
		finish();
	}

	public void onCleanup(View v) {
		// Nothing is cleared here; clearing happens only in ClearConfirmListener after the user
		// confirms.
		getClearDialog().show();
		StatEvents.trackDeferred("FTClearHistoryButtonClicked", null, null);
	}

	private AlertDialog getClearDialog() {
		// Built on first use and reused on later calls.
		if (clearDialog == null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(ResourceIds.ft_cleanall_tips));
			builder.setPositiveButton(getString(ResourceIds.ft_clean_confirm), new ClearConfirmListener(this));
			builder.setNegativeButton(getString(ResourceIds.ft_clean_cancel), new ClearCancelListener(this));
			clearDialog = builder.create();
		}

		return clearDialog;
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// An unknown id falls back to page 0.
		int page = 0;
		if (checkedId == FileTransferViewIds.inbox_page) {
			page = 0;
		} else if (checkedId == FileTransferViewIds.outbox_page) {
			page = 1;
		}

		// Animate only between adjacent pages; otherwise jump directly
		if (Math.abs(viewPager.getCurrentItem() - page) == 1) {
			// The smooth scroll drives onPageScrolled, which moves the indicator, so no explicit
			// indicator call is needed here.
			this.viewPager.setCurrentItem(page, true);
		} else {
			// With only two pages the difference is 0 or 1, so this branch runs when the checked
			// tab is already the current page, e.g. current item 1 and page 1; the indicator is
			// still moved to that page with setOffsetSmooth.
			tabIndicator.setOffsetSmooth(page);
			this.viewPager.setCurrentItem(page, false);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
