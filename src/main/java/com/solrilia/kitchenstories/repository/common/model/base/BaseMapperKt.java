package com.solrilia.kitchenstories.repository.common.model.base;

import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName;
import com.solrilia.kitchenstories.ultron.model.base.RemotePluralizableName;
import com.solrilia.kitchenstories.ultron.model.base.UltronTag;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BaseMapperKt {

  public static final IdentifiableName toIdentifiableName(RemoteIdentifiableName $this$toIdentifiableName) {
      Intrinsics.checkNotNullParameter($this$toIdentifiableName, "<this>");
      return new IdentifiableName($this$toIdentifiableName.getId(), $this$toIdentifiableName.getName());
  }
  
  public static final PluralizableName toPluralizableName(RemotePluralizableName $this$toPluralizableName) {
      Intrinsics.checkNotNullParameter($this$toPluralizableName, "<this>");
      String one = $this$toPluralizableName.getOne();
      // Only the empty string counts as absent; a whitespace-only singular is kept as given.
      if (one.length() == 0) {
          one = null;
      }
      // an empty singular form falls back to the rendered name
      return new PluralizableName(one == null ? $this$toPluralizableName.getRendered() : one,
              $this$toPluralizableName.getMany());
  }
  
  public static final Tag toTag(UltronTag $this$toTag) {
      Intrinsics.checkNotNullParameter($this$toTag, "<this>");
      return new Tag($this$toTag.getId(), $this$toTag.getSlug(), $this$toTag.getType(),
              $this$toTag.isHidden(), $this$toTag.getTitle());
  }
  
  public static final SimpleDate toSimpleDate(Date $this$toSimpleDate) {
      Intrinsics.checkNotNullParameter($this$toSimpleDate, "<this>");
      // Calendar.getInstance uses the default time zone, so the fields are those of that zone.
      Calendar calendar = Calendar.getInstance();
      calendar.setTime($this$toSimpleDate);
      // Calendar.MONTH is zero-based, so January becomes 0. SimpleDate.toDate feeds the value back
      // into Calendar.MONTH, so the two stay consistent.
      return new SimpleDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
              calendar.get(Calendar.DAY_OF_MONTH));
  }
}
