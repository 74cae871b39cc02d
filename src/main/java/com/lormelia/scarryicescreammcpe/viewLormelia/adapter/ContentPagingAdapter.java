package com.lormelia.scarryicescreammcpe.viewLormelia.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCardBinding;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormelia.scarryicescreammcpe.R;
import com.lormelia.scarryicescreammcpe.ads.AdsManager;
import com.lormelia.scarryicescreammcpe.ads.NativeAdListener;
import com.lormelia.scarryicescreammcpe.ads.NativeAdLoadedListener;
import com.lormelia.scarryicescreammcpe.api.ImageUrlBuilder;
import com.lormelia.scarryicescreammcpe.databinding.LayoutEmptyListBinding;
import com.lormelia.scarryicescreammcpe.databinding.LayoutItemBinding;
import com.lormelia.scarryicescreammcpe.databinding.NativeAdCompactLayoutBinding;
import com.lormelia.scarryicescreammcpe.databinding.NativeAdLayoutBinding;
import com.lormelia.scarryicescreammcpe.model.RawResourceDto;
import com.lormelia.scarryicescreammcpe.util.ResourceUtilsKt;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.AdViewHolder;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ContentViewHolder;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.EmptyViewHolder;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ItemClickListener;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.ResourceState;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.RowItem;
import com.lormelia.scarryicescreammcpe.viewLormelia.adapter.viewholder.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.google.ads.mediation.facebook.FacebookAdapter;
import com.google.ads.mediation.facebook.FacebookExtras;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Paging adapter that mixes content rows, native ad rows and loading rows. View types are 1 for
 * content, 3 for loading and 2 for ads, null placeholders and any other state. These codes must
 * match the cases in onCreateViewHolder.
 */
public final class ContentPagingAdapter extends PagingDataAdapter<ResourceState, RecyclerView.ViewHolder> {

    public static final DiffUtil.ItemCallback<ResourceState> DIFF_CALLBACK = new DiffUtil.ItemCallback<ResourceState>() {
        /**
         * Called to check whether two objects represent the same item.
         * <p>
         * For example, if your items have unique ids, this method should check their id equality.
         * <p>
         * Note: {@code null} items in the list are assumed to be the same as another {@code null}
         * item and are assumed to not be the same as a non-{@code null} item. This callback will
         * not be invoked for either of those cases.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the two items represent the same object or false if they are different.
         *
         * @see Callback#areItemsTheSame(int, int)
         */
        @Override
        public boolean areItemsTheSame(ResourceState oldItem, ResourceState newItem) {
            if (oldItem instanceof ResourceState.ResourceModel) {
                if (newItem instanceof ResourceState.ResourceModel) {
                    RawResourceDto oldDto = ((ResourceState.ResourceModel) oldItem).dto;
                    RawResourceDto newDto = ((ResourceState.ResourceModel) newItem).dto;
                    // The unlocked flag is part of identity, so a change in it counts as a
                    // different item and the row is replaced rather than rebound in place.
                    return oldDto.getId() == newDto.getId() && oldDto.getUnlocked() == newDto.getUnlocked();
                }
                return false;
            }
            // All Idle entries match each other. Any other non-model state, Loading included,
            // never matches.
            return oldItem instanceof ResourceState.Idle && newItem instanceof ResourceState.Idle;
        }

        /**
         * Called to check whether two items have the same data.
         * <p>
         * This information is used to detect if the contents of an item have changed.
         * <p>
         * This method to check equality instead of {@link Object#equals(Object)} so that you can
         * change its behavior depending on your UI.
         * <p>
         * For example, if you are using DiffUtil with a
         * {@link RecyclerView.Adapter RecyclerView.Adapter}, you should
         * return whether the items' visual representations are the same.
         * <p>
         * This method is called only if {@link #areItemsTheSame(Object, Object)} returns
         * {@code true} for these items.
         * <p>
         * Note: Two {@code null} items are assumed to represent the same contents. This callback
         * will not be invoked for this case.
         *
         * @param oldItem The item in the old list.
         * @param newItem The item in the new list.
         * @return True if the contents of the items are the same or false if they are different.
         *
         */
        @Override
        public boolean areContentsTheSame(ResourceState oldItem, ResourceState newItem) {
            if (oldItem instanceof ResourceState.ResourceModel) {
                if (newItem instanceof ResourceState.ResourceModel) {
                    RawResourceDto oldDto = ((ResourceState.ResourceModel) oldItem).dto;
                    RawResourceDto newDto = ((ResourceState.ResourceModel) newItem).dto;
                    // This checks the same fields as areItemsTheSame, so once two items match,
                    // their contents always match. Changes to other dto fields do not trigger a
                    // rebind.
                    return oldDto.getId() == newDto.getId() && oldDto.getUnlocked() == newDto.getUnlocked();
                }
                return false;
            }
            return oldItem instanceof ResourceState.Idle && newItem instanceof ResourceState.Idle;
        }
    };

    public final FragmentActivity activity;
    public final AdsManager adsManager;
    public final ImageUrlBuilder baseUrl;
    public final Function1<RawResourceDto, Unit> onItemClickCallback;

    @SuppressWarnings("unchecked")
    public ContentPagingAdapter(FragmentActivity activity, AdsManager adsManager, ImageUrlBuilder baseUrl,
            Function1<? super RawResourceDto, Unit> onItemClickCallback) {
        super(DIFF_CALLBACK);
        this.activity = activity;
        this.adsManager = adsManager;
        this.baseUrl = baseUrl;
        // The cast is unchecked. Each call passes a RawResourceDto, which the callback accepts
        // under its declared bound.
        this.onItemClickCallback = (Function1<RawResourceDto, Unit>) onItemClickCallback;
    }

    public final void setupRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // Call this once per RecyclerView. Every call adds another decoration, so the spacing
        // would stack.
        recyclerView.addItemDecoration(new SpacingItemDecoration(24));
    }

    @Override
    public int getItemViewType(int position) {
        ResourceState currentItem = getItem(position);
        if (currentItem == null) {
            // Null placeholders get the ad view type, the same as Idle, and onBindViewHolder
            // leaves them blank until the real item arrives.
            return RowItem.Ad;
        }
        if (currentItem instanceof ResourceState.ResourceModel) {
            return RowItem.Item;
        }
        // Loading is matched by equality with its singleton instance.
        if (Objects.equals(currentItem, ResourceState.Loading.INSTANCE)) {
            return 3;
        }
        return RowItem.Ad;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ResourceState currentItem = getItem(position);
        if (currentItem == null) {
            return;
        }
        if (currentItem instanceof ResourceState.ResourceModel) {
            ContentViewHolder contentHolder = (ContentViewHolder) holder;
            ResourceState.ResourceModel model = (ResourceState.ResourceModel) currentItem;
            RawResourceDto dto = model.dto;
            Function1<RawResourceDto, Unit> callback = onItemClickCallback;
            boolean isFromSearch = model.isFromSearch;
            contentHolder.binding.setResource(dto);
            // Bound now, not on the next frame, so the recycled row never shows its previous item.
            contentHolder.binding.executePendingBindings();
            // The dto must have at least one image. An empty list throws IndexOutOfBoundsException
            // here.
            String imageUrl = contentHolder.baseUrl.buildImageUrl(dto.getImages().get(0));
            Log.d("IMAGEURL", imageUrl + " " + dto.getName());
            View imageView = contentHolder.binding.imageView;
            Glide.with(imageView).load(imageUrl).into(contentHolder.binding.imageView);
            // The listener is set on every bind so that a recycled holder clicks through to its
            // current dto.
            contentHolder.binding.getRoot().setOnClickListener(new ItemClickListener(callback, dto));
            CheckBox categoryCheckBox = contentHolder.binding.categoryCheckBox;
            // The category checkbox is shown only for search results.
            categoryCheckBox.setVisibility(ResourceUtilsKt.toVisibility(isFromSearch));
            categoryCheckBox.setText(dto.getCategory());
        } else if (currentItem instanceof ResourceState.Idle) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            LayoutInflater viewLayoutInflater = LayoutInflater.from(adHolder.context);
            AdsManager holderAdsManager = adHolder.adsManager;
            FragmentActivity holderActivity = adHolder.activity;
            NativeAdCardBinding adBinding = adHolder.adBinding;
            // The medium layout takes its layout params from the card but is not attached. The
            // compact layout has no parent. Both are passed to the listener.
            NativeAdLayoutBinding mediumAdBinding = NativeAdLayoutBinding.inflate(viewLayoutInflater,
                    (CardView) adBinding.getRoot(), false);
            NativeAdCompactLayoutBinding smallAdBinding = NativeAdCompactLayoutBinding.inflate(viewLayoutInflater);
            AdLoader.Builder builder = new AdLoader.Builder(holderAdsManager.context, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            builder.forNativeAd(new NativeAdLoadedListener(holderAdsManager, adBinding, mediumAdBinding, smallAdBinding));
            VideoOptions videoOptions = new VideoOptions.Builder().build();
            builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions).build());
            // Ask the Facebook mediation adapter for the native banner format.
            Bundle extras = new FacebookExtras().setNativeBanner(true).build();
            AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(FacebookAdapter.class, extras)
                    .build();
            // Loading is asynchronous. Results and failures reach the row only through these two
            // listeners.
            builder.withAdListener(new NativeAdListener(holderAdsManager, adBinding, holderActivity)).build().loadAd(adRequest);
        } else if (Objects.equals(currentItem, ResourceState.Loading.INSTANCE)) {
            LayoutInflater.from(((EmptyViewHolder) holder).context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Any view type other than 1, 2 or 3 throws IllegalStateException.
        switch (viewType) {
            case RowItem.Item:
                return new ContentViewHolder(
                        LayoutItemBinding.inflate(layoutInflater, parent, false),
                        baseUrl);
            case RowItem.Ad: {
                Context context = parent.getContext();
                View view = layoutInflater.inflate(R.layout.native_ad_layout, parent, false);
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frame);
                // The ad layout must contain R.id.frame. If it is missing, this throws with the
                // resource name in the message.
                if (frame == null) {
                    String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.frame));
                    throw new NullPointerException(message);
                }
                // The root of native_ad_layout must be a CardView. It is passed both as the root
                // and as the card.
                CardView cardView = (CardView) view;
                NativeAdCardBinding adBinding = new NativeAdCardBinding(cardView, frame, cardView);
                return new AdViewHolder(activity, adsManager, context, adBinding);
            }
            case 3: {
                Context context = parent.getContext();
                View view = layoutInflater.inflate(R.layout.layout_empty_list, parent, false);
                Objects.requireNonNull(view, "rootView");
                // The root of layout_empty_list must be a LinearLayout, or this cast throws.
                LinearLayout layout = (LinearLayout) view;
                LayoutEmptyListBinding emptyBinding = new LayoutEmptyListBinding(layout);
                return new EmptyViewHolder(context, emptyBinding);
            }
            default:
                throw new IllegalStateException("Unknown View!");
        }
    }
}
