/*
 * Maps remote model types to local base models: names, pluralizable names, tags and calendar days.
 * Each mapper rejects a null receiver first and then copies the fields across.
 */
package com.solrilia.kitchenstories.repository.common.model.base;

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName;
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName;
import com.solrilia.kitchenstories.ultron.model.base.UltronTag;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BaseMapperKt {

  public static final IdentifiableName toIdentifiableName(RemoteIdentifiableName identifiableName) {
      Intrinsics.checkNotNullParameter(identifiableName, "<this>");
      return new IdentifiableName(identifiableName.getId(), identifiableName.getName());
  }
  
  public static final PluralizableName toPluralizableName(RemotePluralizableName pluralizableName) {
      Intrinsics.checkNotNullParameter(pluralizableName, "<this>");
      String one = pluralizableName.getOne();
      // Example: one is empty and rendered is Tomato, so the singular becomes Tomato; a non-empty
      // one is kept, and many is copied unchanged.
      if (one.length() == 0) {
          one = null;
      }
      // an empty singular form falls back to the rendered name
      return new PluralizableName(one == null ? pluralizableName.getRendered() : one,
              pluralizableName.getMany());
  }
  
  public static final Tag toTag(UltronTag ultronTag) {
      Intrinsics.checkNotNullParameter(ultronTag, "<this>");
      return new Tag(ultronTag.getId(), ultronTag.getSlug(), ultronTag.getType(),
              ultronTag.isHidden(), ultronTag.getTitle());
  }
  
  public static final SimpleDate toSimpleDate(Date date) {
      Intrinsics.checkNotNullParameter(date, "<this>");
      // The day is read in the default Calendar, so its time zone decides which day a Date falls
      // on. MONTH is zero-based, so January is stored as 0, the numbering SimpleDate.toDate
      // expects back.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime(date);
      return new SimpleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DAY_OF_MONTH));
  }
}
