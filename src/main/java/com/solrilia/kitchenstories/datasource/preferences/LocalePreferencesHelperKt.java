/*
 * Reads the app locale from a SharedPreferences instance under the key "locale". The first time,
 * when nothing is stored yet, it writes the system locale's code there, so every later read gives
 * the same value even if the system locale changes.
 */
package com.solrilia.kitchenstories.datasource.preferences;

import android.content.SharedPreferences;

import com.solrilia.kitchenstories.common.LocaleHelperKt;
import com.solrilia.kitchenstories.common.model.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocalePreferencesHelperKt {
   // Returns the stored locale; on first access the system locale is stored and returned.
   public static final Locale getOrInitLocale(SharedPreferences preferences) {
      // Fails at once on a null receiver, before any preference is read.
      Intrinsics.checkNotNullParameter(preferences, "<this>");
      // A null result means the key has never been written, which is the only case that triggers
      // seeding.
      String localCode = preferences.getString("locale", null);
      if (localCode == null) {
         Locale systemLocale = LocaleHelperKt.getSystemLocale();
         SharedPreferences.Editor editor = preferences.edit();
         Intrinsics.checkNotNullExpressionValue(editor, "editor");
         editor.putString("locale", systemLocale.getCode());
         // apply() updates the in-memory preferences at once and writes to disk later, so a second
         // call right after this one already sees the stored code.
         editor.apply();
         return systemLocale;
      } else {
         // The code written on the first call is read back here on every later call.
         return Locale.Companion.fromIsoLanguage(localCode);
      }
   }
}
