/*
 * Shows the detail page for one kitchen essential: its image, title, description and, when
 * present, a link to a partner. onCreate requires a title and a type in the arguments, looks up
 * the first matching KitchenEssential in Realm and copies its values into string fields.
 * onCreateView builds the layout from those fields only. A click on the link opens it with an
 * ACTION_VIEW intent and posts a tracking event. onResume puts the title in the activity title bar
 * unless the layout shows list and detail side by side.
 */
package com.solrilia.kitchenstories.ui.essentials;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.event.TrackEvent;
import com.solrilia.kitchenstories.model.realm.KitchenEssential;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

public class EssentialDetailFragment extends BaseFragment implements TrackEvent.TrackablePage {

    public static final String TAG = EssentialDetailFragment.class.getSimpleName();
    public static final String ARG_TITLE = "arg_title";
    public static final String ARG_TYPE = "arg_type";
    /**
     * Read from a boolean resource, so its value depends on the device configuration the resources
     * resolve to.
     */
    private boolean isInMultipaneLayout;
    private String mDescription;
    private String mLink;
    private String mPartnerName;
    private String mImage;
    private String mTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Missing arguments, or an empty title or type, stop creation with an exception before any
        // query runs.
        if (args == null || TextUtils.isEmpty(args.getString(ARG_TITLE)) || TextUtils.isEmpty(args.getString(ARG_TYPE))) {
            throw new IllegalStateException("Should provide title and uid arguments");
        }
        isInMultipaneLayout = getResources().getBoolean(R.bool.show_master_detail_multiplane);

        final String title = args.getString(ARG_TITLE);
        final String type = args.getString(ARG_TYPE);
        // Title and type together select the record; if several match, the first one found is
        // used, and no match throws.
        final KitchenEssential mItem = getRealm().where(KitchenEssential.class)
                .equalTo("title", title)
                .equalTo("type", type)
                .findFirst();
        if (mItem == null) {
            throw new IllegalStateException(String.format("No KitchenEssential found for title and type: %s, %s", title, type));
        }
        mDescription = mItem.getDesc();
        mLink = mItem.getPartnerLink();
        mPartnerName = mItem.getPartnerName();
        mImage = mItem.getImage();
        mTitle = mItem.getTitle();
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.fragment_essentials_details, container, false);
        final TextView title = (TextView) ret.findViewById(R.id.fragment_essentials_details_title);
        final TextView link = (TextView) ret.findViewById(R.id.fragment_essentials_details_link);
        final TextView description = (TextView) ret.findViewById(R.id.fragment_essentials_details_description);
        final ImageView image = (ImageView) ret.findViewById(R.id.fragment_essentials_details_image);
        ImageLoaderWrapper.smartLoadIfUrlChanged(mImage, null, image,
                "small", "original");
        title.setText(mTitle);
        description.setText(mDescription);

        final String availableAt = getString(R.string.available_at);
        // Puts a leading "> " marker, then the available_at string, then the partner name.
        final String text = String.format("> %s %s", availableAt, mPartnerName);
        link.setText(text);
        final String linkUrl = mLink;
        // Without a URL, the link row is hidden and gets no click listener.
        if (TextUtils.isEmpty(linkUrl)) {
            link.setVisibility(View.GONE);
        } else {
            link.setVisibility(View.VISIBLE);
            final Uri uri = Uri.parse(linkUrl);
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracking event is posted only after startActivity returns. If no
                    // installed app can handle the URI, the exception is swallowed and nothing is
                    // tracked.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        startActivity(intent);
                        TrackEvent.event("BUTTON_PARTNERLINK").add("LINK", uri.toString()).post();
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });
        }

        return ret;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In the side-by-side layout, the activity title is left unchanged.
        if (!isInMultipaneLayout) {
            getActivity().setTitle(mTitle);
        }
    }

    /**
     * Both values must be non-empty, or onCreate throws when the fragment is created.
     */
    public static EssentialDetailFragment createNew(String title, String type) {
        final EssentialDetailFragment ret = new EssentialDetailFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TYPE, type);
        ret.setArguments(args);

        return ret;
    }

    @Override
    public String getPageName() {
        return "PAGE_KITCHEN_ESSENTIALS";
    }

    @Override
    public String getOpenFrom() {
        return null;
    }
}
