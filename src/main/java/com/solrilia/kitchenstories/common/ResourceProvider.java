/*
 * Wraps the application Context to format dates and resolve dimensions, plurals and strings by
 * resource id. Callers depend on ResourceProviderApi rather than on Context. The single context
 * field is set once in the constructor and read by every method.
 */
package com.solrilia.kitchenstories.common;

import android.content.Context;

import com.solrilia.kitchenstories.common.di.ApplicationContext;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceProvider implements ResourceProviderApi {
    private final Context appContext;

    public ResourceProvider(@ApplicationContext Context context) {
        Intrinsics.checkNotNullParameter(context, "appContext");
        this.appContext = context;
    }

    @Override // com.solrilia.kitchenstories.common.ResourceProviderApi
    public String formatDate(Date date, int dateStyle, Integer timeStyle) {
        Intrinsics.checkNotNullParameter(date, "date");
        // A null timeStyle selects a date-only format, and otherwise a date-and-time format. Both
        // use the default locale at call time, so a locale change affects later calls.
        DateFormat dateInstance = timeStyle == null ? DateFormat.getDateInstance(dateStyle, Locale.getDefault()) : DateFormat.getDateTimeInstance(dateStyle, timeStyle.intValue(), Locale.getDefault());
        String formattedDate = dateInstance.format(date);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "dateFormatter.format(date)");
        return formattedDate;
    }

    @Override // com.solrilia.kitchenstories.common.ResourceProviderApi
    public int getDimensionPixelSize(int resourceId) {
        // Converts the dimension to whole pixels for the current display density.
        return this.appContext.getResources().getDimensionPixelSize(resourceId);
    }

    @Override // com.solrilia.kitchenstories.common.ResourceProviderApi
    public String getQuantityString(int resourceId, int quantity, String quantityFormatted) {
        Intrinsics.checkNotNullParameter(quantityFormatted, "quantityFormatted");
        // quantity selects the plural form, and quantityFormatted fills its placeholder. This lets
        // a caller show, for example, "2.5" while choosing the form by an integer.
        String quantityString = this.appContext.getResources().getQuantityString(resourceId, quantity, quantityFormatted);
        Intrinsics.checkNotNullExpressionValue(quantityString, "appContext.resources.getQuantityString(resourceId, quantity, quantityFormatted)");
        return quantityString;
    }

    @Override // com.solrilia.kitchenstories.common.ResourceProviderApi
    public String getQuantityStringByCount(int resourceId, int quantity) {
        // The same count both selects the plural form and fills the placeholder. For example,
        // quantity 3 picks the "other" form in English and inserts 3.
        String quantityString = this.appContext.getResources().getQuantityString(resourceId, quantity, Integer.valueOf(quantity));
        Intrinsics.checkNotNullExpressionValue(quantityString, "appContext.resources.getQuantityString(resourceId, quantity, quantity)");
        return quantityString;
    }

    @Override // com.solrilia.kitchenstories.common.ResourceProviderApi
    public String getString(int resourceId, Object... formats) {
        Intrinsics.checkNotNullParameter(formats, "formats");
        // The varargs array is copied and spread as format arguments. An empty array returns the
        // string unformatted.
        String text = this.appContext.getString(resourceId, Arrays.copyOf(formats, formats.length));
        Intrinsics.checkNotNullExpressionValue(text, "appContext.getString(resourceId, *formats)");
        return text;
    }
}
