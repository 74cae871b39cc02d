/*
 * Binds the inflated detail layout by walking its views once through mapBindings, which fills a
 * six-slot array indexed by the numbers in viewIds, then hands the typed views to the abstract
 * parent. dirtyFlags tracks whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings clears it, always under the instance lock.
 */
package com.lormelia.scarryicescreammcpe.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lormelia.scarryicescreammcpe.BR;
import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.viewmodel.DetailViewModel;

/**
 * The mapper's binding of activity_item_detail_lormelia. The layout binds no expression, so the view
 * model is only held.
 */
public class ActivityItemDetailBinding extends ActivityItemDetailLormeliaBinding {

	public static final SparseIntArray viewIds;

	/**
	 * Starts at -1 so the binding counts as pending even before invalidateAll narrows it to the
	 * single bit in use.
	 */
	public long dirtyFlags = -1L;

	static {
		viewIds = new SparseIntArray();
		// Slot 0 is the tagged root.
		viewIds.put(R.id.toolbar, 1);
		viewIds.put(R.id.item_image, 2);
		viewIds.put(R.id.btn_download, 3);
		viewIds.put(R.id.btn_open, 4);
		viewIds.put(R.id.banner_ad_container, 5);
	}

	public ActivityItemDetailBinding(DataBindingComponent bindingComponent, View root) {
		// Six is the highest view number plus one, so adding a view to viewIds means raising it.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIds));
	}

	private ActivityItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (FrameLayout) bindings[5], (Button) bindings[3], (Button) bindings[4],
				(ViewPager) bindings[2], (Toolbar) bindings[1]);
		((View) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setViewModel(DetailViewModel viewModel) {
		// Only stores the model and requests no rebind, because executeBindings writes nothing
		// from it.
		this.mViewModel = viewModel;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Any id other than BR.viewModel returns false and leaves the binding unchanged.
		if (BR.viewModel == variableId) {
			setViewModel((DetailViewModel) variable);
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Zero observable fields are passed to the parent, so there is never a change to report.
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0L;
		}
	}
}
