/*
 * Two navigator helpers: one shows the share dialog over the navigator's current activity with the
 * given intents. The other packs a recipe step's bubble title, text, open-from value and optional
 * video into a map and routes it to the step-bubble path with no shared views.
 */
package com.solrilia.kitchenstories.feature.common.navigation;

import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.Step;
import com.solrilia.kitchenstories.repository.common.model.video.Video;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import android.app.Activity;
import android.content.Intent;

import com.solrilia.kitchenstories.feature.common.dialog.ShareDialogFragment;

import java.util.ArrayList;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CommonNavigationResolverKt {
    /**
     * The Fire flavour's share chooser: the apps' intents in the app's own share dialog. Nothing
     * opens without a current screen.
     */
    public static final void navigateToShareDialog(NavigatorMethods navigator, ArrayList<Intent> intents) {
        Activity activity = navigator.getActivity();
        if (activity != null) {
            ShareDialogFragment.showShareDialog(activity, intents);
        }
    }

    public static final void showStepBubble(NavigatorMethods navigator, Step step, TrackPropertyValue openFrom) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(openFrom, "openFrom");
        Map params = MapsKt.mutableMapOf(TuplesKt.to("EXTRA_BUBBLE_TITLE", step.getBubbleTitle()), TuplesKt.to("EXTRA_BUBBLE_TEXT", step.getBubbleText()), TuplesKt.to("extra_open_from", openFrom));
        Video videoBubble = step.getBubbleVideo();
        // The video entry is added only when the step has one, so the bubble screen finds no
        // EXTRA_BUBBLE_VIDEO key rather than a null value; this late put is why the map is
        // mutable.
        if (videoBubble != null) {
            params.put("EXTRA_BUBBLE_VIDEO", videoBubble);
        }
        navigator.navigate("common/step/bubble", params, null);
    }
}
