/*
 * Declares the five views and the view model slot that the concrete binding fills. Subclasses
 * supply the views in a fixed constructor order and decide how setViewModel reacts.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel;

/**
 * Data binding of activity_item_detail_lormelia (abstract half, as the data binding compiler would
 * generate it; ActivityItemDetailBinding is the mapper's implementation).
 */
public abstract class ActivityItemDetailLormeliaBinding extends ViewDataBinding {
	public final FrameLayout bannerAdContainer;
	public final Button btnDownload;
	public final Button btnOpen;
	public final ViewPager itemImage;
	public final Toolbar toolbar;

	/**
	 * Protected so the subclass writes it directly; it is read back through getViewModel.
	 */
	protected DetailViewModel mViewModel;

	/**
	 * localFieldCount is the number of observable fields the subclass tracks; the views are then
	 * passed in the same order as the fields above.
	 */
	protected ActivityItemDetailLormeliaBinding(Object bindingComponent, View root, int localFieldCount,
			FrameLayout bannerAdContainer, Button btnDownload, Button btnOpen, ViewPager itemImage, Toolbar toolbar) {
		super(bindingComponent, root, localFieldCount);
		this.bannerAdContainer = bannerAdContainer;
		this.btnDownload = btnDownload;
		this.btnOpen = btnOpen;
		this.itemImage = itemImage;
		this.toolbar = toolbar;
	}

	public abstract void setViewModel(DetailViewModel viewModel);

	public DetailViewModel getViewModel() {
		return mViewModel;
	}

	/**
	 * Inflates with no parent, with attachToParent false, and with the default binding component,
	 * so the caller has to place the root in a hierarchy itself.
	 */
	public static ActivityItemDetailLormeliaBinding inflate(LayoutInflater inflater) {
		return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_detail_lormelia, null, false,
				DataBindingUtil.getDefaultComponent());
	}
}
