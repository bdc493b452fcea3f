/*
 * Concrete binding for activity_edit_pet_msg. At construction it walks the inflated tree once and
 * puts each view with an id into a 45-slot array, using a static table from id to slot. It then
 * hands those slots to the base constructor. No view depends on a variable, so invalidateAll,
 * hasPendingBindings and executeBindings only set and clear dirty flags.
 */
package com.synerel.pet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.synerel.pet.R;

public class ActivityEditPetMsgBindingImpl extends ActivityEditPetMsgBinding {

	/**
	 * Null means mapBindings is told of no included layouts, so every id in the table, include
	 * among them, is collected as a plain view.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		// Maps each view id to its slot in the array. Slot 0 holds the root, so the table starts
		// at 1. Example: R.id.et_petNickName maps to 12, so that EditText lands in bindings[12]
		// and becomes etPetNickName.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.include, 1);
		sViewsWithIds.put(R.id.iv_left_back, 2);
		sViewsWithIds.put(R.id.tv_middle_title, 3);
		sViewsWithIds.put(R.id.iv_right_icon, 4);
		sViewsWithIds.put(R.id.tv_delete_pet, 5);
		sViewsWithIds.put(R.id.tv_saveMsg, 6);
		sViewsWithIds.put(R.id.sv, 7);
		sViewsWithIds.put(R.id.rl_head, 8);
		sViewsWithIds.put(R.id.civ_headIcon, 9);
		sViewsWithIds.put(R.id.tv_headTips, 10);
		sViewsWithIds.put(R.id.ll_nickName, 11);
		sViewsWithIds.put(R.id.et_petNickName, 12);
		sViewsWithIds.put(R.id.tv_textCount, 13);
		sViewsWithIds.put(R.id.ll_category, 14);
		sViewsWithIds.put(R.id.tv_category_cat, 15);
		sViewsWithIds.put(R.id.tv_category_dog, 16);
		sViewsWithIds.put(R.id.ll_sex, 17);
		sViewsWithIds.put(R.id.tv_category_male, 18);
		sViewsWithIds.put(R.id.tv_category_female, 19);
		sViewsWithIds.put(R.id.ll_breed, 20);
		sViewsWithIds.put(R.id.tv_breed, 21);
		sViewsWithIds.put(R.id.ll_petWeight, 22);
		sViewsWithIds.put(R.id.et_petWeight, 23);
		sViewsWithIds.put(R.id.ll_birthday, 24);
		sViewsWithIds.put(R.id.tv_birthday, 25);
		sViewsWithIds.put(R.id.ll_arriveTime, 26);
		sViewsWithIds.put(R.id.tv_arriveTime, 27);
		sViewsWithIds.put(R.id.ll_moreInfoParent, 28);
		sViewsWithIds.put(R.id.ll_moreInfo, 29);
		sViewsWithIds.put(R.id.ll_health, 30);
		sViewsWithIds.put(R.id.tv_health, 31);
		sViewsWithIds.put(R.id.ll_cleanBad, 32);
		sViewsWithIds.put(R.id.tv_cleanBad, 33);
		sViewsWithIds.put(R.id.ll_cutFinger, 34);
		sViewsWithIds.put(R.id.tv_cutFinger, 35);
		sViewsWithIds.put(R.id.ll_cleanEar, 36);
		sViewsWithIds.put(R.id.tv_cleanEar, 37);
		sViewsWithIds.put(R.id.ll_cleanTeeth, 38);
		sViewsWithIds.put(R.id.tv_cleanTeeth, 39);
		sViewsWithIds.put(R.id.ll_cleanAndChange, 40);
		sViewsWithIds.put(R.id.tv_cleanAndChange, 41);
		sViewsWithIds.put(R.id.ll_moreInfoAction, 42);
		sViewsWithIds.put(R.id.tv_moreInfoAction, 43);
		sViewsWithIds.put(R.id.iv_moreInfoAction, 44);
	}

	@NonNull
	private final RelativeLayout mboundView0;

	public ActivityEditPetMsgBindingImpl(@Nullable DataBindingComponent bindingComponent,
			@NonNull View root) {
		// The array has 45 slots: 44 mapped ids plus the root at slot 0. Every slot in the table
		// must stay below this count.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
	}

	private ActivityEditPetMsgBindingImpl(DataBindingComponent bindingComponent, View root,
			Object[] bindings) {
		// The casts follow the base constructor's parameter order, so the slot numbers jump; for
		// example, the sixth view argument, ivMoreInfoAction, is bindings[44]. A wrong slot either
		// throws ClassCastException or stores the wrong view in a field. The 0 means no observable
		// fields are watched.
		super(bindingComponent, root, 0
				, (org.raphets.roundimageview.RoundImageView) bindings[9]
				, (android.widget.EditText) bindings[12]
				, (android.widget.EditText) bindings[23]
				, (android.widget.LinearLayout) bindings[1]
				, (android.widget.ImageView) bindings[2]
				, (android.widget.ImageButton) bindings[44]
				, (android.widget.ImageView) bindings[4]
				, (android.widget.LinearLayout) bindings[26]
				, (android.widget.LinearLayout) bindings[24]
				, (android.widget.LinearLayout) bindings[20]
				, (android.widget.LinearLayout) bindings[14]
				, (android.widget.LinearLayout) bindings[40]
				, (android.widget.LinearLayout) bindings[32]
				, (android.widget.LinearLayout) bindings[36]
				, (android.widget.LinearLayout) bindings[38]
				, (android.widget.LinearLayout) bindings[34]
				, (android.widget.LinearLayout) bindings[30]
				, (android.widget.LinearLayout) bindings[29]
				, (android.widget.LinearLayout) bindings[42]
				, (android.widget.LinearLayout) bindings[28]
				, (android.widget.LinearLayout) bindings[11]
				, (android.widget.LinearLayout) bindings[22]
				, (android.widget.LinearLayout) bindings[17]
				, (android.widget.RelativeLayout) bindings[8]
				, (android.widget.ScrollView) bindings[7]
				, (android.widget.TextView) bindings[27]
				, (android.widget.TextView) bindings[25]
				, (android.widget.TextView) bindings[21]
				, (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[15]
				, (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[16]
				, (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[19]
				, (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[18]
				, (android.widget.TextView) bindings[41]
				, (android.widget.TextView) bindings[33]
				, (android.widget.TextView) bindings[37]
				, (android.widget.TextView) bindings[39]
				, (android.widget.TextView) bindings[35]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[31]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[43]
				, (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[6]
				, (android.widget.TextView) bindings[13]
		);
		this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
		// Clears the root's tag; setRootTag(root) then stores this binding on the root, so the
		// binding can later be found from the view.
		this.mboundView0.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0x2 is set here. Any nonzero value makes hasPendingBindings report true
			// until executeBindings clears it, and requestRebind schedules that pass.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Only id 3 is handled. Any other id returns false and changes nothing. For id 3, null is
		// accepted, and a non-BaseViewModel throws ClassCastException at the cast.
		boolean variableSet = true;
		// 3 is the generated id of the viewModel variable
		if (3 == variableId) {
			setViewModel((me.goldze.mvvmhabit.base.BaseViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable me.goldze.mvvmhabit.base.BaseViewModel ViewModel) {
		// Stores the reference only, with no dirty bit and no rebind request, because
		// executeBindings updates no view from the model.
		this.mViewModel = ViewModel;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are read and cleared under the same lock that invalidateAll uses. The
			// copied value is not used afterwards.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// With a local field count of 0, nothing is registered for observation, so no field change
		// can mark this binding dirty.
		return false;
	}

	// dirty flag
	private long mDirtyFlags = 0xffffffffffffffffL;
}
