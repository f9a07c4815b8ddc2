/*
 * Builds analytics TrackEvent objects for the user-generated recipe editor: page views, button
 * taps, pickers, notifications about edits, errors and media, and the legal notice and submit
 * dialogs. Each factory method checks its required arguments and places values in fixed
 * constructor positions: the type in the eighth, the openFrom value in the fifth and a recipe in
 * the third. Any other details go as strings into the property map in the thirteenth position, and
 * optional details such as an id, status or status code are added only when non-null. Two static
 * $default helpers fill in Kotlin default arguments from a bit mask before delegating to the
 * instance method.
 */
package com.solrilia.kitchenstories.tracking.events;

import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.tracking.TrackEvent;
import com.solrilia.kitchenstories.tracking.constants.Event;
import com.solrilia.kitchenstories.tracking.constants.Page;
import com.solrilia.kitchenstories.tracking.constants.PropertyValue;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyName;
import com.solrilia.kitchenstories.tracking.constants.TrackPropertyValue;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UgcTrackEvent {
    /**
     * Stateless shared instance; both $default helpers take an instance as their first argument
     * and call back into it.
     */
    public static final UgcTrackEvent INSTANCE = new UgcTrackEvent();

    private UgcTrackEvent() {
    }

    /**
     * Only the event constant and the type position are set; no property map is attached.
     */
    public final TrackEvent ugcAddButton(PropertyValue type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new TrackEvent(Event.BUTTON_UGC_ADD, null, null, null, null, null, null, type, null, null, null, null, null, null);
    }

    /**
     * action travels as text in the map while type keeps its own constructor position, so the two
     * are read from different places of the event.
     */
    public final TrackEvent ugcAdvancedButton(PropertyValue type, PropertyValue action) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(action, "action");
        return new TrackEvent(Event.BUTTON_UGC_ADVANCED, null, null, null, null, null, null, type, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.ACTION, action.toString())), null);
    }

    public final TrackEvent ugcCheckIngredientButton(PropertyValue action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        return new TrackEvent(Event.BUTTON_UGC_CHECK_INGREDIENT, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.ACTION, action.toString())), null);
    }

    public final TrackEvent ugcCheckTypeButton(PropertyValue type, PropertyValue action) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(action, "action");
        return new TrackEvent(Event.BUTTON_UGC_CHECK_TYPE, null, null, null, null, null, null, type, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.ACTION, action.toString())), null);
    }

    /**
     * page is sent as decimal text, and openFrom is required here although ugcPage accepts it as
     * null.
     */
    public final TrackEvent ugcCloseButton(int page, TrackPropertyValue openFrom) {
        Intrinsics.checkParameterIsNotNull(openFrom, "openFrom");
        return new TrackEvent(Event.BUTTON_UGC_CLOSE, null, null, null, openFrom, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.PAGE, String.valueOf(page))), null);
    }

    /**
     * level is stored through its toString under LEVEL.
     */
    public final TrackEvent ugcDifficultyButton(PropertyValue level) {
        Intrinsics.checkParameterIsNotNull(level, "level");
        return new TrackEvent(Event.BUTTON_UGC_DIFFICULTY, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.LEVEL, level.toString())), null);
    }

    /**
     * Takes no input; this builder and the next two differ only in their constant.
     */
    public final TrackEvent ugcHowToButton() {
        return new TrackEvent(Event.BUTTON_UGC_HOWTO, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public final TrackEvent ugcLegalNoticeConfirmButton() {
        return new TrackEvent(Event.BUTTON_UGC_LEGAL_NOTICE_CONFIRM, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    public final TrackEvent ugcLegalNoticeRejectButton() {
        return new TrackEvent(Event.BUTTON_UGC_LEGAL_NOTICE_REJECT, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * name is mandatory while id may be null, so the map holds only NAME when id is null and NAME
     * plus ID otherwise; openFrom here is a PropertyValue rather than the TrackPropertyValue taken
     * by ugcCloseButton.
     */
    public final TrackEvent ugcPickerAdvancedButton(PropertyValue type, PropertyValue openFrom, String id, String name) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(openFrom, "openFrom");
        Intrinsics.checkParameterIsNotNull(name, "name");
        // Mutable because ID may be added on the next step.
        Map properties = MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.NAME, name));
        if (id != null) {
            properties.put(TrackPropertyName.ID, id);
        }
        return new TrackEvent(Event.BUTTON_UGC_PICKER_ADVANCED, null, null, null, openFrom, null, null, type, null, null, null, null, properties, null);
    }

    public final TrackEvent ugcPickerAmountButton(int amount, PropertyValue type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new TrackEvent(Event.BUTTON_UGC_PICKER_AMOUNT, null, null, null, null, null, null, type, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.AMOUNT, String.valueOf(amount))), null);
    }

    /**
     * minutes has no bounds check and becomes decimal text, for example 45 gives "45".
     */
    public final TrackEvent ugcPickerTimeButton(int minutes, PropertyValue type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new TrackEvent(Event.BUTTON_UGC_PICKER_TIME, null, null, null, null, null, null, type, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.MINUTES, String.valueOf(minutes))), null);
    }

    /**
     * source is recorded through its toString under SOURCE.
     */
    public final TrackEvent ugcPictureAddedNotification(TrackPropertyValue source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new TrackEvent(Event.NOTIFICATION_UGC_PICTURE_ADDED, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.SOURCE, source.toString())), null);
    }

    /**
     * Neither openFrom nor status is null-checked: a null openFrom goes into the fifth position as
     * it is, and a null status leaves STATUS out, so page 2 with no status sends only PAGE "2".
     */
    public final TrackEvent ugcPage(int page, TrackPropertyValue openFrom, TrackPropertyValue status) {
        Map properties = MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.PAGE, String.valueOf(page)));
        if (status != null) {
            properties.put(TrackPropertyName.STATUS, status.toString());
        }
        return new TrackEvent(Page.PAGE_UGC, null, null, null, openFrom, null, null, null, null, null, null, null, properties, null);
    }

    // Bits set in mask mark the parameters that fall back to their defaults.
    public static TrackEvent ugcPage$default(UgcTrackEvent ugcTrackEvent, int page, TrackPropertyValue openFrom, TrackPropertyValue status, int mask, Object marker) {
        // Bit 2 stands for the second parameter, openFrom, and bit 4 for the third, status; page
        // has no default, so mask 6 becomes ugcPage(page, null, null) while mask 4 keeps the
        // caller's openFrom.
        if ((mask & 2) != 0) {
            openFrom = null;
        }
        if ((mask & 4) != 0) {
            status = null;
        }
        return ugcTrackEvent.ugcPage(page, openFrom, status);
    }

    public final TrackEvent ugcLegalNoticePage() {
        return new TrackEvent(Page.PAGE_UGC_LEGAL_NOTICE, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * All three values are required; interaction and format go into the map as INTERACTION and
     * FORMAT, while type takes its constructor position.
     */
    public final TrackEvent ugcPictureButton(PropertyValue type, PropertyValue interaction, PropertyValue format) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(interaction, "interaction");
        Intrinsics.checkParameterIsNotNull(format, "format");
        return new TrackEvent(Event.BUTTON_UGC_PICTURE, null, null, null, null, null, null, type, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.INTERACTION, interaction.toString()), TuplesKt.to(TrackPropertyName.FORMAT, format.toString())), null);
    }

    // Bit 4 of mask makes the format fall back to UNKNOWN.
    public static TrackEvent ugcPictureButton$default(UgcTrackEvent ugcTrackEvent, PropertyValue type, PropertyValue interaction, PropertyValue format, int mask, Object marker) {
        // Only format has a default; a caller passing mask 4 gets PropertyValue.UNKNOWN, which
        // then passes the non-null check in ugcPictureButton.
        if ((mask & 4) != 0) {
            format = PropertyValue.UNKNOWN;
        }
        return ugcTrackEvent.ugcPictureButton(type, interaction, format);
    }

    /**
     * value is stored through its toString under VALUE.
     */
    public final TrackEvent ugcPopupBackButton(PropertyValue value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        return new TrackEvent(Event.BUTTON_UGC_POPUP_BACKBUTTON, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.VALUE, value.toString())), null);
    }

    public final TrackEvent ugcPopupBackButtonPage() {
        return new TrackEvent(Page.PAGE_UGC_POPUP_BACKBUTTON, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * page is sent as decimal text, as in ugcCloseButton.
     */
    public final TrackEvent ugcPreviewButton(int page) {
        return new TrackEvent(Event.BUTTON_UGC_PREVIEW, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.PAGE, String.valueOf(page))), null);
    }

    /**
     * missingParameters is a count sent as text, for example "0" when it is zero.
     */
    public final TrackEvent ugcPreviewPage(int missingParameters) {
        return new TrackEvent(Page.PAGE_UGC_PREVIEW, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.MISSING_PARAMETERS, String.valueOf(missingParameters))), null);
    }

    public final TrackEvent ugcStartTypingNotification(PropertyValue type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new TrackEvent(Event.NOTIFICATION_UGC_START_TYPING, null, null, null, null, null, null, type, null, null, null, null, null, null);
    }

    public final TrackEvent ugcSubmitCancelButton() {
        return new TrackEvent(Event.BUTTON_UGC_SUBMIT_CANCEL, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * The recipe fills the third constructor position, the same slot ShoppingListTrackEvent uses
     * for a feed item, and this is the only builder here that attaches one.
     */
    public final TrackEvent ugcSubmitConfirmButton(Recipe recipe) {
        Intrinsics.checkParameterIsNotNull(recipe, "recipe");
        return new TrackEvent(Event.BUTTON_UGC_SUBMIT_CONFIRM, null, recipe, null, null, null, null, null, null, null, null, null, null, null);
    }

    public final TrackEvent ugcSubmitPromptDialog() {
        return new TrackEvent(Event.DIALOG_UGC_SUBMIT_PROMPT, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Follows the same optional-id rule as ugcPickerAdvancedButton but passes no openFrom value.
     */
    public final TrackEvent ugcSuggestionButton(PropertyValue type, String name, String id) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Map properties = MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.NAME, name));
        if (id != null) {
            properties.put(TrackPropertyName.ID, id);
        }
        return new TrackEvent(Event.BUTTON_UGC_SUGGESTION, null, null, null, null, null, null, type, null, null, null, null, properties, null);
    }

    public final TrackEvent ugcUndoButton(PropertyValue type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new TrackEvent(Event.BUTTON_UGC_UNDO, null, null, null, null, null, null, type, null, null, null, null, null, null);
    }

    public final TrackEvent ugcChangeOrderNotification(PropertyValue type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new TrackEvent(Event.NOTIFICATION_UGC_CHANGE_ORDER, null, null, null, null, null, null, type, null, null, null, null, null, null);
    }

    /**
     * Unlike ugcNetworkErrorNotification, openFrom here must be non-null and is a PropertyValue.
     */
    public final TrackEvent ugcDeleteNotification(PropertyValue type, PropertyValue openFrom) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(openFrom, "openFrom");
        return new TrackEvent(Event.NOTIFICATION_UGC_DELETE, null, null, null, openFrom, null, null, type, null, null, null, null, null, null);
    }

    public final TrackEvent ugcEditNotification(PropertyValue type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return new TrackEvent(Event.NOTIFICATION_UGC_EDIT, null, null, null, null, null, null, type, null, null, null, null, null, null);
    }

    /**
     * location is written with name(), whereas most builders here call toString(); the two need
     * not give the same text, so swapping one call for the other may change the value sent, and
     * keyword is stored as given.
     */
    public final TrackEvent ugcKeywordNotification(String keyword, PropertyValue location) {
        Intrinsics.checkParameterIsNotNull(keyword, "keyword");
        Intrinsics.checkParameterIsNotNull(location, "location");
        return new TrackEvent(Event.NOTIFICATION_UGC_KEY, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.KEYWORD, keyword), TuplesKt.to(TrackPropertyName.LOCATION, location.name())), null);
    }

    /**
     * statusCode is a boxed Integer so it can be absent: null leaves STATUS_CODE out, while 404 is
     * stored as "404"; reason is always present and openFrom may be null.
     */
    public final TrackEvent ugcNetworkErrorNotification(PropertyValue type, String reason, Integer statusCode, TrackPropertyValue openFrom) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(reason, "reason");
        Map properties = MapsKt.mutableMapOf(TuplesKt.to(TrackPropertyName.REASON, reason));
        if (statusCode != null) {
            properties.put(TrackPropertyName.STATUS_CODE, statusCode.toString());
        }
        return new TrackEvent(Event.NOTIFICATION_UGC_NETWORK_ERROR, null, null, null, openFrom, null, null, type, null, null, null, null, properties, null);
    }

    /**
     * The two flags become YES or NO through name() rather than the toString used by the shopping
     * list builders, and both lengths are sent as plain decimal text without conversion, so the
     * map always holds five entries.
     */
    public final TrackEvent ugcVideoAddedNotification(boolean trimChanged, boolean thumbnailChanged, int originalVideoLength, int uploadedVideoLength, TrackPropertyValue source) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        return new TrackEvent(Event.NOTIFICATION_UGC_VIDEO_ADDED, null, null, null, null, null, null, null, null, null, null, null, MapsKt.mapOf(TuplesKt.to(TrackPropertyName.DEFAULT_TRIM_CHANGED, (trimChanged ? PropertyValue.YES : PropertyValue.NO).name()), TuplesKt.to(TrackPropertyName.DEFAULT_THUMBNAIL_CHANGED, (thumbnailChanged ? PropertyValue.YES : PropertyValue.NO).name()), TuplesKt.to(TrackPropertyName.ORIGINAL_VIDEO_LENGTH, String.valueOf(originalVideoLength)), TuplesKt.to(TrackPropertyName.UPLOADED_VIDEO_LENGTH, String.valueOf(uploadedVideoLength)), TuplesKt.to(TrackPropertyName.SOURCE, source.toString())), null);
    }
}
